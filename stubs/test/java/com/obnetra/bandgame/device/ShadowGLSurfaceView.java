/*
 * Stand-in for the device's GL thread, which Robolectric lacks: a shadow of GLSurfaceView that
 * starts no thread but runs the renderer on the main Looper. Once the view is attached and sized
 * it creates and sizes the surface once, then draws a frame every 16 ms. Its GL10 reports
 * OpenGL ES 2.0 and draws nothing.
 */
package com.obnetra.bandgame.device;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
    static final long FRAME_MILLIS = 16;

    @RealObject
    private GLSurfaceView realView;
    private GLSurfaceView.Renderer renderer;
    private boolean surfaceCreated;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == String.class) {
                    return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                }
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            });

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        mainHandler.postDelayed(this::frame, FRAME_MILLIS);
    }

    private void frame() {
        int width = realView.getWidth();
        int height = realView.getHeight();
        if (realView.isAttachedToWindow() && width > 0 && height > 0) {
            if (!surfaceCreated) {
                surfaceCreated = true;
                renderer.onSurfaceCreated(gl, null);
                renderer.onSurfaceChanged(gl, width, height);
            } else {
                renderer.onDrawFrame(gl);
            }
        }
        mainHandler.postDelayed(this::frame, FRAME_MILLIS);
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }
}
