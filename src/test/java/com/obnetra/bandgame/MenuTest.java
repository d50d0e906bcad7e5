/*
 * Taps the menu's tiles and buttons and checks what each leads to. Each genre tile opens its
 * screen with every looping stem started but silent, and dubstep's one-shot sounds unplayed. The
 * app-of-the-day button shows one interstitial and the EULA button shows the EULA over the menu.
 * The exit button and BACK each show an interstitial and finish the activity roughly a second
 * later.
 */
package com.obnetra.bandgame;

import static com.obnetra.bandgame.AppRun.interstitials;
import static com.obnetra.bandgame.AppRun.plays;
import static com.obnetra.bandgame.AppRun.started;
import static com.obnetra.bandgame.AppRun.volume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Takes any number of rows, so both the four rows of three and dubstep's two looping rows fit;
     * started at volume zero means the stem runs muted.
     */
    private static void assertLoaded(Music[]... rows) {
        for (Music[] row : rows) {
            for (Music stem : row) {
                assertTrue(started(stem));
                // A delta of zero demands exactly zero volume.
                assertEquals(0f, volume(stem), 0f);
            }
        }
    }

    @Test
    public void genreTilesLoadTheirStemsAndOpenTheirScreens() {
        AppRun run = AppRun.launch();
        run.tap(130, 525);
        assertTrue(run.screen() instanceof RockScreen);
        assertLoaded(PadTest.rockStems());

        // On a genre screen this point goes back to the menu, so each tile is tapped from the
        // menu.
        run.tap(337, 752);
        run.tap(350, 525);
        assertTrue(run.screen() instanceof ElectronicScreen);
        assertLoaded(PadTest.electronicStems());

        run.tap(337, 752);
        run.tap(132, 304);
        assertTrue(run.screen() instanceof AcousticScreen);
        assertLoaded(PadTest.acousticStems());

        run.tap(337, 752);
        run.tap(351, 304);
        assertTrue(run.screen() instanceof DubstepScreen);
        assertLoaded(new Music[] {Assets.yellow1d, Assets.yellow2d, Assets.yellow3d},
                new Music[] {Assets.green1d, Assets.green2d, Assets.green3d});
        // Dubstep's orange and red pads are one-shot Sounds; opening the screen must not fire any
        // of them.
        for (Sound shot : new Sound[] {Assets.orange1d, Assets.orange2d, Assets.orange3d, Assets.red1d, Assets.red2d,
                Assets.red3d}) {
            assertEquals(0, plays(shot));
        }
    }

    @Test
    public void appOfTheDayShowsAnInterstitialAndEulaButtonTheEula() {
        AppRun run = AppRun.launch();
        run.tap(100, 750);
        // The AdinCube stub logs one line per show call, so one line means one interstitial.
        assertEquals(1, interstitials());

        // On the menu this same point is the EULA button, while on genre screens it goes back.
        run.tap(337, 752);
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals(run.activity.getString(R.string.EULAtext), shadowOf(eula).getMessage().toString());
        assertTrue(run.screen() instanceof MainScreen);
    }

    @Test
    public void exitButtonAndBackShowTheWallThenQuitAboutASecondLater() {
        AppRun run = AppRun.launch();
        run.tap(427, 752);
        assertEquals(1, interstitials());
        // The tap's own two frames have run; after 50 more (800 ms) the app must still be open and
        // after 20 beyond that (1120 ms in all) finishing, so the quit lands between those.
        run.frames(50);
        assertFalse(run.activity.isFinishing());
        run.frames(20);
        assertTrue(run.activity.isFinishing());
        run.close();

        run = AppRun.launch();
        // back() waits 40 frames first, which lets the rating prompt of this second launch settle
        // before BACK.
        run.back(); // from the rating prompt to the menu
        run.back();
        // ShadowLog keeps the first launch's line too, so two means this BACK showed one more.
        assertEquals(2, interstitials());
        // After back() returns, 45 frames (720 ms) must pass without finishing and 65 (1040 ms)
        // must see it finishing.
        run.frames(45);
        assertFalse(run.activity.isFinishing());
        run.frames(20);
        assertTrue(run.activity.isFinishing());
    }
}
