/*
 * Checks which screen each launch opens from the ".bandgame" preferences: the first shows the menu
 * and stores "secondRun" without "done", the next shows the rating prompt, and once "done" is
 * stored launches go to the menu.
 */
package com.obnetra.bandgame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Test
    public void firstLaunchShowsMenuThenRatePromptUntilDone() {
        AppRun first = AppRun.launch();
        assertTrue(first.screen() instanceof MainScreen);
        Preferences prefs = Gdx.app.getPreferences(".bandgame");
        assertTrue(prefs.getBoolean("secondRun"));
        assertFalse(prefs.contains("done"));
        first.close();

        AppRun second = AppRun.launch();
        assertTrue(second.screen() instanceof RateScreen);
        second.close();

        // Flushed before the next launch so it reads the stored "done".
        Gdx.app.getPreferences(".bandgame").putBoolean("done", true).flush();
        AppRun third = AppRun.launch();
        assertTrue(third.screen() instanceof MainScreen);
    }
}
