/*
 * Stand-in for the AdinCube ad SDK, which no registry serves: only the members the app calls.
 * No ad network is reached; each ad that would be shown is written to the log under "AdinCube".
 */
package com.adincube.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AdinCube {
    static final String TAG = "AdinCube";
    static String appKey;

    private AdinCube() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static final class Interstitial {
        private Interstitial() {
        }

        public static void init(Activity activity) {
            Log.i(TAG, "interstitial ready for " + activity.getClass().getSimpleName());
        }

        public static void show(Activity activity) {
            Log.i(TAG, "interstitial shown");
        }
    }

    public static final class Banner {
        private Banner() {
        }

        public enum Size {
            BANNER_AUTO
        }

        public static BannerView createView(Context context, Size size) {
            return new BannerView(context);
        }

        public static void load(BannerView banner) {
            Log.i(TAG, "banner loaded");
        }
    }
}
