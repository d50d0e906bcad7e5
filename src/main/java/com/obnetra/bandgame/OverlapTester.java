package com.obnetra.bandgame;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for the screens' touch areas, in world units.
 */
public class OverlapTester {

    /**
     * A point on an edge counts as inside.
     */
    public static boolean pointInRectangle(Rectangle r, float x, float y) {
        return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
    }
}
