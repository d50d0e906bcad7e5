/*
 * Plays each genre screen's pads as a user would and reads every stem's volume from the left
 * channel of its shadowed MediaPlayer. In the looping genres each row of three acts as a radio
 * group: the lit pad plays at that row's volume and the others at zero. The stop control mutes
 * every row. The back control, BACK and exit each end the genre; the first two return to the menu
 * with the screen's ad call and the stems' players gone. Dubstep's orange and red rows fire
 * one-shot sounds whose pad stays lit for fewer than 20 frames.
 */
package com.obnetra.bandgame;

import static com.obnetra.bandgame.AppRun.player;
import static com.obnetra.bandgame.AppRun.plays;
import static com.obnetra.bandgame.AppRun.volume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PadTest {
    /** Pad centres in world units: columns, then rows from the top (orange, yellow, red, green). */
    private static final float[] COLUMN_X = {119, 259, 397};
    /**
     * World y grows upward, so the top (orange) row has the largest y.
     */
    private static final float[] ROW_Y = {614, 480, 346, 213};

    /** Each genre's loaded stems, a row of three per pad colour. */
    static Music[][] rockStems() {
        // The Assets fields are read at each call, so a call made after a genre is reopened sees
        // the stems loaded then.
        return new Music[][] {{Assets.orange1, Assets.orange2, Assets.orange3}, {Assets.yellow1, Assets.yellow2, Assets.yellow3},
                {Assets.red1, Assets.red2, Assets.red3}, {Assets.green1, Assets.green2, Assets.green3}};
    }

    static Music[][] electronicStems() {
        return new Music[][] {{Assets.orange1b, Assets.orange2b, Assets.orange3b},
                {Assets.yellow1b, Assets.yellow2b, Assets.yellow3b}, {Assets.red1b, Assets.red2b, Assets.red3b},
                {Assets.green1b, Assets.green2b, Assets.green3b}};
    }

    static Music[][] acousticStems() {
        return new Music[][] {{Assets.orange1c, Assets.orange2c, Assets.orange3c},
                {Assets.yellow1c, Assets.yellow2c, Assets.yellow3c}, {Assets.red1c, Assets.red2c, Assets.red3c},
                {Assets.green1c, Assets.green2c, Assets.green3c}};
    }

    private static void tapPad(AppRun run, int row, int column) {
        run.tap(COLUMN_X[column], ROW_Y[row]);
    }

    /**
     * The tolerance absorbs float rounding on levels such as 0.6 and 0.7.
     */
    private static void assertRow(Music[] row, float... volumes) {
        for (int i = 0; i < 3; i++) {
            assertEquals(volumes[i], volume(row[i]), 0.001f);
        }
    }

    /** A row of looping stems: a tap on an off pad lights it alone, a tap on a lit pad mutes it. Leaves pad 3 lit. */
    private static void playRow(AppRun run, int row, Music[] stems, float on) {
        // Trace with on = 0.6: pad 1 gives (0.6, 0, 0), pad 2 gives (0, 0.6, 0), pad 2 again gives
        // (0, 0, 0), and the last tap lights pad 3, checked by the caller.
        tapPad(run, row, 0);
        assertRow(stems, on, 0, 0);
        tapPad(run, row, 1);
        assertRow(stems, 0, on, 0);
        tapPad(run, row, 1);
        assertRow(stems, 0, 0, 0);
        tapPad(run, row, 2);
    }

    /**
     * Opens a genre from the menu and plays its pads: the rules of jobs 5 to 7, then the back
     * button, BACK and exit.
     */
    private static void playGenre(float tileX, float tileY, Class<?> screen, Supplier<Music[][]> stems,
            float[] rowVolumes, String ad) {
        AppRun run = AppRun.launch();
        run.tap(tileX, tileY);
        assertTrue(screen.isInstance(run.screen()));
        Music[][] rows = stems.get();
        // rowVolumes gives each row's lit level, top row first; e.g. acoustic's red row plays at
        // 0.6.
        for (int row = 0; row < 4; row++) {
            playRow(run, row, rows[row], rowVolumes[row]);
        }
        for (int row = 0; row < 4; row++) {
            // Lighting a later row leaves the earlier rows playing, so all four third pads are
            // still on.
            assertRow(rows[row], 0, 0, rowVolumes[row]);
        }
        // The stop control silences every row without leaving the screen.
        run.tap(247, 749);
        for (Music[] row : rows) {
            assertRow(row, 0, 0, 0);
        }

        run.tap(337, 752);
        assertTrue(run.screen() instanceof MainScreen);
        // AppRun's proxy records each DialogListener call, so the last one must be this genre's ad
        // call.
        assertEquals(ad, run.calls.get(run.calls.size() - 1));
        for (Music[] row : rows) {
            for (Music stem : row) {
                // Leaving the genre must leave every stem's player field null.
                assertNull(player(stem));
            }
        }

        run.tap(tileX, tileY);
        // Read again after reopening, because the earlier rows hold the stems of the first visit.
        rows = stems.get();
        run.back();
        assertTrue(run.screen() instanceof MainScreen);
        assertEquals(ad, run.calls.get(run.calls.size() - 1));
        // Only the first stem is checked after BACK.
        assertNull(player(rows[0][0]));

        run.tap(tileX, tileY);
        run.tap(427, 752);
        // From a genre screen the exit control finishes within the tap's own two frames, with no
        // delay as on the menu.
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void rockPads() {
        // Rock's orange row plays at 0.6 and the other rows at full volume.
        playGenre(130, 525, RockScreen.class, PadTest::rockStems,
                new float[] {0.6f, 1f, 1f, 1f}, "RockAd");
    }

    @Test
    public void electronicPads() {
        playGenre(350, 525, ElectronicScreen.class, PadTest::electronicStems,
                new float[] {0.6f, 1f, 1f, 1f}, "ElectronicAd");
    }

    @Test
    public void acousticPads() {
        playGenre(132, 304, AcousticScreen.class, PadTest::acousticStems,
                new float[] {0.6f, 1f, 0.6f, 0.7f}, "AcousticAd");
    }

    @Test
    public void dubstepPads() {
        AppRun run = AppRun.launch();
        // Counted on the menu, before the genre screen builds its own batch.
        int batches = ShaderProgram.getNumManagedShaderPrograms();
        run.tap(351, 304);
        DubstepScreen screen = (DubstepScreen) run.screen();

        Sound[] shots = {Assets.orange1d, Assets.orange2d, Assets.orange3d, Assets.red1d, Assets.red2d, Assets.red3d};
        String[] lit = {"orange1d", "orange2d", "orange3d", "red1d", "red2d", "red3d"};
        for (int pad = 0; pad < 6; pad++) {
            // Pads 0 to 2 are the orange row and 3 to 5 the red row; e.g. pad 4 is row 2, column
            // 1, which fires red2d.
            tapPad(run, pad < 3 ? 0 : 2, pad % 3);
            // plays counts the stream ids the Sound has handed out, so each tap fires exactly
            // once.
            assertEquals(1, plays(shots[pad]));
            // The lit flag is read by field name; the tap sets it and 20 frames (320 ms) must
            // clear it.
            assertTrue(ReflectionHelpers.<Boolean>getField(screen, lit[pad]));
            run.frames(20);
            assertFalse(ReflectionHelpers.<Boolean>getField(screen, lit[pad]));
        }

        Music[][] loops = {{Assets.yellow1d, Assets.yellow2d, Assets.yellow3d}, {Assets.green1d, Assets.green2d, Assets.green3d}};
        // Yellow and green loop like the other genres' rows, both at full volume.
        playRow(run, 1, loops[0], 1);
        playRow(run, 3, loops[1], 1);
        assertRow(loops[0], 0, 0, 1);
        assertRow(loops[1], 0, 0, 1);
        run.tap(247, 749);
        assertRow(loops[0], 0, 0, 0);
        assertRow(loops[1], 0, 0, 0);

        run.tap(337, 752);
        assertTrue(run.screen() instanceof MainScreen);
        assertEquals("DubstepAd", run.calls.get(run.calls.size() - 1));
        assertNull(player(loops[0][0]));
        // The batches of the screens left behind are let go: only the new menu's is held.
        assertEquals(batches, ShaderProgram.getNumManagedShaderPrograms());
    }
}
