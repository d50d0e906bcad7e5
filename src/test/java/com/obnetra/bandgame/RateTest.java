/*
 * Opens the rating prompt, which a second launch shows, and checks its three ways out. The rate
 * strip starts a VIEW intent for the store listing, stores "done" and shows the menu, also when no
 * app resolves that intent. Taps above and below the panel, and BACK, return to the menu, and BACK
 * neither opens the store nor stores "done".
 */
package com.obnetra.bandgame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /** A second launch, where the rating prompt shows. */
    private static AppRun ratePrompt() {
        // The first launch is closed at once so that this launch is the second, where the prompt
        // shows.
        AppRun.launch().close();
        AppRun run = AppRun.launch();
        assertTrue(run.screen() instanceof RateScreen);
        return run;
    }

    private static boolean done() {
        // Reads the same ".bandgame" preferences that AppRun points Settings.prefs at.
        return Gdx.app.getPreferences(".bandgame").getBoolean("done");
    }

    private static boolean storeOpened(AppRun run) {
        // getNextStartedActivity removes what it returns, so this walks the queue once and a later
        // call sees only later starts.
        for (Intent started; (started = shadowOf(run.activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())
                    && "market://details?id=com.obnetra.bandgame".equals(started.getDataString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rateStripOpensStoreStoresDoneAndShowsMenu() {
        AppRun run = ratePrompt();
        run.tap(200, 420);

        assertTrue(storeOpened(run));
        assertTrue(done());
        assertTrue(run.screen() instanceof MainScreen);
    }

    @Test
    public void rateStripWithNoStoreAppStillStoresDoneAndShowsMenu() {
        AppRun run = ratePrompt();
        // With checks on, Robolectric's startActivity throws when no activity resolves the intent,
        // so the strip must still store "done" and show the menu then.
        shadowOf(run.activity.getApplication()).checkActivities(true);
        run.tap(200, 420);

        assertTrue(done());
        assertTrue(run.screen() instanceof MainScreen);
    }

    @Test
    public void tapsAroundThePanelAndBackReturnToMenuLeavingDoneAlone() {
        // Points above and below the panel, clear of the rate strip at y 420.
        float[][] around = {{240, 600}, {240, 200}};
        for (float[] point : around) {
            AppRun run = ratePrompt();
            run.tap(point[0], point[1]);
            assertTrue(run.screen() instanceof MainScreen);
            // Closed so the next prompt's two launches start from a finished activity.
            run.close();
        }
        AppRun run = ratePrompt();
        run.back();
        assertTrue(run.screen() instanceof MainScreen);
        assertFalse(storeOpened(run));
        assertFalse(done());
    }
}
