/*
 * Checks that every screen keeps drawing through its SpriteBatch and that all texture regions
 * share one atlas. It covers the rating prompt, the menu after BACK, and each genre screen both
 * before and after one pad per row is lit. Each genre is left by the control at (337, 752) before
 * the next tile is tapped.
 */
package com.obnetra.bandgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    /** Runs frames on the current screen and checks that its batch drew them. */
    private static void assertDraws(AppRun run) {
        // The batch is read by reflection from the screen's "batcher" field, so any screen under
        // test must keep a SpriteBatch under that name.
        SpriteBatch batcher = ReflectionHelpers.getField(run.screen(), "batcher");
        int before = batcher.totalRenderCalls;
        run.frames(5);
        // totalRenderCalls only grows, so the check asks for at least two render calls a frame on
        // average over the five frames; e.g. from 40 it must reach 50.
        assertTrue(batcher.totalRenderCalls >= before + 10);
    }

    @Test
    public void everyScreenDrawsFromTheAtlasInEachPadState() throws IllegalAccessException {
        // The first launch is closed at once so that this second launch opens on the rating
        // prompt, which is checked before BACK leads to the menu.
        AppRun.launch().close();
        AppRun run = AppRun.launch();
        assertDraws(run);
        run.back();
        assertDraws(run);

        assertEquals(1024, Assets.Atlas.getWidth());
        // getFields gives only public fields, and get(null) works because they are static; the
        // field name is the failure message, so a region cut from another texture is named.
        for (Field field : Assets.class.getFields()) {
            if (field.getType() == TextureRegion.class) {
                assertSame(field.getName(), Assets.Atlas, ((TextureRegion) field.get(null)).getTexture());
            }
        }

        // The four genre tiles on the menu: rock, electronic, acoustic, dubstep.
        float[][] tiles = {{130, 525}, {350, 525}, {132, 304}, {351, 304}};
        for (float[] tile : tiles) {
            run.tap(tile[0], tile[1]);
            assertDraws(run);
            // The middle pad of each of the four rows, top to bottom, so every row has a lit pad
            // when the batch is checked again.
            for (float y : new float[] {614, 480, 346, 213}) {
                run.tap(259, y);
            }
            assertDraws(run);
            run.tap(337, 752);
        }
    }
}
