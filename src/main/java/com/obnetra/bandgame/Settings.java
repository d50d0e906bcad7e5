/*
 * Stores two boolean flags in static fields that mirror a preferences store. load copies the
 * stored values into the fields, with false as the default, and each setter updates its field,
 * then writes and flushes at once. prefs is created when the class loads, so Gdx.app must exist by
 * then.
 */
package com.obnetra.bandgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    static Preferences prefs = Gdx.app.getPreferences(".bandgame");

    public static boolean secondRun = false;
    public static boolean done = false;

    public static void load () {
        secondRun = prefs.getBoolean("secondRun", false);
        done = prefs.getBoolean("done", false);
    }

    public static void setSecondRun(boolean secondRun) {
        Settings.secondRun = secondRun;
        prefs.putBoolean("secondRun", secondRun);
        prefs.flush();
    }
    
    public static void setDone(boolean done) {
        Settings.done = done;
        prefs.putBoolean("done", done);
        prefs.flush();
    }
}
