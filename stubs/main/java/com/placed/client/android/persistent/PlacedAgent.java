/*
 * Stand-in for the Placed SDK, which no registry serves: a registration reaches no server and is
 * written to the log under "PlacedAgent".
 */
package com.placed.client.android.persistent;

import android.content.Context;
import android.util.Log;

public final class PlacedAgent {
    private PlacedAgent() {
    }

    public static void registerUser(Context context) {
        Log.i("PlacedAgent", "registered " + context.getPackageName());
    }
}
