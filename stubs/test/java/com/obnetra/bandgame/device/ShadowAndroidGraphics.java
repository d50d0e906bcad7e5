/*
 * Stand-in for the device's GL thread at shutdown: libGDX's AndroidGraphics.destroy() waits for
 * that thread to run a last frame, so this shadow runs the frame itself. Being instrumented, the
 * class also reads Robolectric's clock, so frames are 16 ms apart.
 */
package com.obnetra.bandgame.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @RealObject
    private AndroidGraphics realGraphics;

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(realGraphics, "running", false);
        ReflectionHelpers.setField(realGraphics, "destroy", true);
        realGraphics.onDrawFrame(null);
    }
}
