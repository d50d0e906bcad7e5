/*
 * Stand-in for the device's EGL context, which Robolectric lacks (the real one loads native GL):
 * it takes the place of android-all's EGLContextImpl on the test class path and holds no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    final long handle;

    public EGLContextImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
