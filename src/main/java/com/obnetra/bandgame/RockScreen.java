/*
 * Runs a 480x800 portrait screen with four rows of three toggle pads (orange, yellow, red and
 * green) and a top bar of app-of-the-day, reset, back and exit buttons. Each frame, render calls
 * update and then draw. update checks the back key, maps a new touch into camera coordinates and
 * tests it against every bounds rectangle. Each pad's boolean flag tracks whether its Assets sound
 * was last given an audible volume, and draw uses those flags to pick On or Off sprites. Turning a
 * pad on mutes the other two in its row, so at most one pad per row is on.
 */
package com.obnetra.bandgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Implements both Screen and ApplicationListener, but only Screen's render(float) and hide do any
 * work.
 */
public class RockScreen implements Screen, ApplicationListener {
    /**
     * Seconds summed from frame deltas. handleInput adds to it and so does draw. handleInput
     * compares it against .5 before it acts on the back key.
     */
    float time = 0;
    float time2 = 0;
    float time3 = 0;
    Game game;
    /**
     * Fixed 480x800 virtual viewport. All bounds and draw coordinates use these units whatever the
     * device resolution, because touches are unprojected through this camera.
     */
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Bounds use libGDX Rectangle(x, y, width, height) with x,y as the bottom-left corner and y
     * pointing up, so the top bar spans roughly y 700 to 800.
     */
    Rectangle appOfTheDayBounds;
    Rectangle resetBounds;
    Rectangle backBounds;
    Rectangle exitBounds;
    /**
     * Pad rectangles are 118x118, in columns starting at x 60, 200 and 338 and rows starting at y
     * 555, 421, 287 and 154.
     */
    Rectangle orange1Bounds;
    Rectangle orange2Bounds;
    Rectangle orange3Bounds;
    Rectangle yellow1Bounds;
    Rectangle yellow2Bounds;
    Rectangle yellow3Bounds;
    Rectangle red1Bounds;
    Rectangle red2Bounds;
    Rectangle red3Bounds;
    Rectangle green1Bounds;
    Rectangle green2Bounds;
    Rectangle green3Bounds;
    /**
     * Reused for every touch instead of being allocated each frame; unproject overwrites it in
     * place.
     */
    Vector3 touchPoint;
    /**
     * May be null, and every call through it in this class is guarded by a null check.
     */
    BandGame.DialogListener callback;
    Random rand;
    
    /**
     * True means that pad's sound was last set to a nonzero volume. The flags are written only by
     * update and read by draw.
     */
    boolean orange1;
    boolean orange2;
    boolean orange3;
    boolean yellow1;
    boolean yellow2;
    boolean yellow3;
    boolean red1;
    boolean red2;
    boolean red3;
    boolean green1;
    boolean green2;
    boolean green3;
    
    public RockScreen(Game game, BandGame.DialogListener callback) {
        this.game = game;
        this.guiCam = new OrthographicCamera(480, 800);
        // Centring the camera at (240, 400) puts world (0,0) at the bottom-left corner and makes
        // the visible area span 0..480 by 0..800.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        this.batcher = new SpriteBatch();
        appOfTheDayBounds = new Rectangle(0, 700, 200, 99);
        resetBounds = new Rectangle(209, 707, 77, 84);
        backBounds = new Rectangle(299, 710, 77, 84);
        exitBounds = new Rectangle(389, 710, 77, 84);
        orange1Bounds = new Rectangle(60, 555, 118, 118);
        orange2Bounds = new Rectangle(200, 555, 118, 118);
        orange3Bounds = new Rectangle(338, 555, 118, 118);
        yellow1Bounds = new Rectangle(60, 421, 118, 118);
        yellow2Bounds = new Rectangle(200, 421, 118, 118);
        yellow3Bounds = new Rectangle(338, 421, 118, 118);
        red1Bounds = new Rectangle(60, 287, 118, 118);
        red2Bounds = new Rectangle(200, 287, 118, 118);
        red3Bounds = new Rectangle(338, 287, 118, 118);
        green1Bounds = new Rectangle(60, 154, 118, 118);
        green2Bounds = new Rectangle(200, 154, 118, 118);
        green3Bounds = new Rectangle(338, 154, 118, 118);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key lets it reach isKeyPressed in handleInput, instead of the system
        // handling it by default.
        Gdx.input.setCatchBackKey(true);
        this.rand = new Random();
        // All flags start false, which matches the Off sprites and no volume having been raised
        // yet.
        orange1 = false;
        orange2 = false;
        orange3 = false;
        yellow1 = false;
        yellow2 = false;
        yellow3 = false;
        red1 = false;
        red2 = false;
        red3 = false;
        green1 = false;
        green2 = false;
        green3 = false;
    }
    
    /**
     * Example: a tap that unprojects to (250, 600) falls inside orange2Bounds (x 200..318, y
     * 555..673), so only the orange2 block runs and toggles that pad.
     */
    public void update(float deltaTime) {
        handleInput(deltaTime);
        // justTouched is true only on the frame a touch begins, so holding a finger down does not
        // toggle a pad again every frame.
        if(Gdx.input.justTouched()) {
            // Converts screen pixels, where y grows downward, into camera units, where y grows
            // upward, and writes the result back into touchPoint.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if(OverlapTester.pointInRectangle(appOfTheDayBounds, touchPoint.x, touchPoint.y)) {
                if (callback != null) {
                    callback.appOfTheDay();
                }
            }
            // Reset clears all twelve flags and sets every pad sound to volume 0, which returns
            // the grid to its starting look.
            if(OverlapTester.pointInRectangle(resetBounds, touchPoint.x, touchPoint.y)) {
                orange1 = false;
                orange2 = false;
                orange3 = false;
                yellow1 = false;
                yellow2 = false;
                yellow3 = false;
                red1 = false;
                red2 = false;
                red3 = false;
                green1 = false;
                green2 = false;
                green3 = false;
                Assets.orange1.setVolume(0f);
                Assets.orange2.setVolume(0f);
                Assets.orange3.setVolume(0f);
                Assets.yellow1.setVolume(0f);
                Assets.yellow2.setVolume(0f);
                Assets.yellow3.setVolume(0f);
                Assets.red1.setVolume(0f);
                Assets.red2.setVolume(0f);
                Assets.red3.setVolume(0f);
                Assets.green1.setVolume(0f);
                Assets.green2.setVolume(0f);
                Assets.green3.setVolume(0f);
            }
            // Releases the rock assets before switching screens. setScreen then makes libGDX call
            // hide on this screen.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                Assets.disposeRock();
                if (callback != null) {
                    callback.RockAd();
                }
                game.setScreen(new MainScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
                Gdx.app.exit();
            }
            // Orange toggle: if the pad is off, its sound goes to 0.6 and the other two orange
            // pads are cleared and muted; if it is on, only this pad is muted. Example: with
            // orange1 on, tapping orange3 sets orange3 to 0.6 and leaves orange1 and orange2 false
            // at volume 0.
            if(OverlapTester.pointInRectangle(orange1Bounds, touchPoint.x, touchPoint.y)) {
                if (orange1 == false) {
                    Assets.orange1.setVolume(0.6f);
                    orange1 = true;
                    orange2 = false;
                    Assets.orange2.setVolume(0f);
                    orange3 = false;
                    Assets.orange3.setVolume(0f);
                } else {
                    Assets.orange1.setVolume(0f);
                    orange1 = false;
                }
            }
            if(OverlapTester.pointInRectangle(orange2Bounds, touchPoint.x, touchPoint.y)) {
                if (orange2 == false) {
                    Assets.orange2.setVolume(0.6f);
                    orange2 = true;
                    orange1 = false;
                    Assets.orange1.setVolume(0f);
                    orange3 = false;
                    Assets.orange3.setVolume(0f);
                } else {
                    Assets.orange2.setVolume(0f);
                    orange2 = false;
                }
            }
            if(OverlapTester.pointInRectangle(orange3Bounds, touchPoint.x, touchPoint.y)) {
                if (orange3 == false) {
                    Assets.orange3.setVolume(0.6f);
                    orange3 = true;
                    orange2 = false;
                    Assets.orange2.setVolume(0f);
                    orange1 = false;
                    Assets.orange1.setVolume(0f);
                } else {
                    Assets.orange3.setVolume(0f);
                    orange3 = false;
                }
            }
            // The yellow, red and green rows follow the same one-per-row rule, but they turn a pad
            // on at volume 1 instead of 0.6.
            if(OverlapTester.pointInRectangle(yellow1Bounds, touchPoint.x, touchPoint.y)) {
                if (yellow1 == false) {
                    Assets.yellow1.setVolume(1f);
                    yellow1 = true;
                    yellow2 = false;
                    Assets.yellow2.setVolume(0f);
                    yellow3 = false;
                    Assets.yellow3.setVolume(0f);
                } else {
                    Assets.yellow1.setVolume(0f);
                    yellow1 = false;
                }
            }
            if(OverlapTester.pointInRectangle(yellow2Bounds, touchPoint.x, touchPoint.y)) {
                if (yellow2 == false) {
                    Assets.yellow2.setVolume(1f);
                    yellow2 = true;
                    yellow1 = false;
                    Assets.yellow1.setVolume(0f);
                    yellow3 = false;
                    Assets.yellow3.setVolume(0f);
                } else {
                    Assets.yellow2.setVolume(0f);
                    yellow2 = false;
                }
            }
            if(OverlapTester.pointInRectangle(yellow3Bounds, touchPoint.x, touchPoint.y)) {
                if (yellow3 == false) {
                    Assets.yellow3.setVolume(1f);
                    yellow3 = true;
                    yellow2 = false;
                    Assets.yellow2.setVolume(0f);
                    yellow1 = false;
                    Assets.yellow1.setVolume(0f);
                } else {
                    Assets.yellow3.setVolume(0f);
                    yellow3 = false;
                }
            }
            // Red row, with the same exclusive toggle as above.
            if(OverlapTester.pointInRectangle(red1Bounds, touchPoint.x, touchPoint.y)) {
                if (red1 == false) {
                    Assets.red1.setVolume(1f);
                    red1 = true;
                    red2 = false;
                    Assets.red2.setVolume(0f);
                    red3 = false;
                    Assets.red3.setVolume(0f);
                } else {
                    Assets.red1.setVolume(0f);
                    red1 = false;
                }
            }
            if(OverlapTester.pointInRectangle(red2Bounds, touchPoint.x, touchPoint.y)) {
                if (red2 == false) {
                    Assets.red2.setVolume(1f);
                    red2 = true;
                    red1 = false;
                    Assets.red1.setVolume(0f);
                    red3 = false;
                    Assets.red3.setVolume(0f);
                } else {
                    Assets.red2.setVolume(0f);
                    red2 = false;
                }
            }
            if(OverlapTester.pointInRectangle(red3Bounds, touchPoint.x, touchPoint.y)) {
                if (red3 == false) {
                    Assets.red3.setVolume(1f);
                    red3 = true;
                    red2 = false;
                    Assets.red2.setVolume(0f);
                    red1 = false;
                    Assets.red1.setVolume(0f);
                } else {
                    Assets.red3.setVolume(0f);
                    red3 = false;
                }
            }
            // Green row, with the same exclusive toggle as above.
            if(OverlapTester.pointInRectangle(green1Bounds, touchPoint.x, touchPoint.y)) {
                if (green1 == false) {
                    Assets.green1.setVolume(1f);
                    green1 = true;
                    green2 = false;
                    Assets.green2.setVolume(0f);
                    green3 = false;
                    Assets.green3.setVolume(0f);
                } else {
                    Assets.green1.setVolume(0f);
                    green1 = false;
                }
            }
            if(OverlapTester.pointInRectangle(green2Bounds, touchPoint.x, touchPoint.y)) {
                if (green2 == false) {
                    Assets.green2.setVolume(1f);
                    green2 = true;
                    green1 = false;
                    Assets.green1.setVolume(0f);
                    green3 = false;
                    Assets.green3.setVolume(0f);
                } else {
                    Assets.green2.setVolume(0f);
                    green2 = false;
                }
            }
            if(OverlapTester.pointInRectangle(green3Bounds, touchPoint.x, touchPoint.y)) {
                if (green3 == false) {
                    Assets.green3.setVolume(1f);
                    green3 = true;
                    green2 = false;
                    Assets.green2.setVolume(0f);
                    green1 = false;
                    Assets.green1.setVolume(0f);
                } else {
                    Assets.green3.setVolume(0f);
                    green3 = false;
                }
            }
        }
    }
    
    /**
     * Called first in every update, so the back key is checked before any touch in the same frame.
     */
    private void handleInput(float delta) {
        time += delta;
        time2 += delta;
        time3 += delta;
        // Ignore the back key for a short moment after the screen opens
        if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            // Same exit path as the back button: dispose the rock assets, notify the callback,
            // then show MainScreen.
            Assets.disposeRock();
            if (callback != null) {
                callback.RockAd();
            }
            game.setScreen(new MainScreen(game, callback));
        }
    }

    /**
     * Draws in two batches. The first draws the full-screen background with blending off; the
     * second draws pads and instrument icons with blending on, so their transparent areas show the
     * background.
     */
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        time += delta;
        
        // The red clear colour only shows where nothing is drawn, and the background covers the
        // whole 480x800 area.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.main, 0, 0, 480, 800);
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        // On and Off sprites use different origins, for example orange1 On at (53,544) and Off at
        // (55,547). If a pad moves, keep both origins in step with its bounds rectangle, here
        // (60,555).
        if (orange1) {
            batcher.draw(Assets.orangeOn, 53, 544);
        } else {
            batcher.draw(Assets.orangeOff, 55, 547);
        }
        if (orange2) {
            batcher.draw(Assets.orangeOn, 193, 544);
        } else {
            batcher.draw(Assets.orangeOff, 195, 547);
        }
        if (orange3) {
            batcher.draw(Assets.orangeOn, 333, 544);
        } else {
            batcher.draw(Assets.orangeOff, 335, 547);
        }
        if (yellow1) {
            batcher.draw(Assets.yellowOn, 53, 409);
        } else {
            batcher.draw(Assets.yellowOff, 55, 415);
        }
        if (yellow2) {
            batcher.draw(Assets.yellowOn, 193, 409);
        } else {
            batcher.draw(Assets.yellowOff, 195, 415);
        }
        if (yellow3) {
            batcher.draw(Assets.yellowOn, 333, 409);
        } else {
            batcher.draw(Assets.yellowOff, 335, 415);
        }
        if (red1) {
            batcher.draw(Assets.redOn, 53, 273);
        } else {
            batcher.draw(Assets.redOff, 55, 280);
        }
        if (red2) {
            batcher.draw(Assets.redOn, 193, 273);
        } else {
            batcher.draw(Assets.redOff, 195, 280);
        }
        if (red3) {
            batcher.draw(Assets.redOn, 333, 273);
        } else {
            batcher.draw(Assets.redOff, 335, 280);
        }
        if (green1) {
            batcher.draw(Assets.greenOn, 53, 141);
        } else {
            batcher.draw(Assets.greenOff, 55, 148);
        }
        if (green2) {
            batcher.draw(Assets.greenOn, 193, 141);
        } else {
            batcher.draw(Assets.greenOff, 195, 148);
        }
        if (green3) {
            batcher.draw(Assets.greenOn, 333, 141);
        } else {
            batcher.draw(Assets.greenOff, 335, 148);
        }
        // Icons are drawn after the pads so they sit on top. The row order guitar, piano, bass,
        // drums matches orange, yellow, red, green from top to bottom.
        batcher.draw(Assets.guitar, 60, 530);
        batcher.draw(Assets.guitar, 200, 530);
        batcher.draw(Assets.guitar, 340, 530);
        batcher.draw(Assets.piano, 53, 430);
        batcher.draw(Assets.piano, 193, 430);
        batcher.draw(Assets.piano, 333, 430);
        batcher.draw(Assets.bass, 43, 269);
        batcher.draw(Assets.bass, 183, 269);
        batcher.draw(Assets.bass, 323, 269);
        batcher.draw(Assets.drums, 43, 132);
        batcher.draw(Assets.drums, 183, 132);
        batcher.draw(Assets.drums, 323, 132);
        batcher.end();
    }

    /**
     * The ApplicationListener callbacks are empty; this screen is driven through
     * Screen.render(float).
     */
    @Override
    public void create() {
    }

    @Override
    public void render() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(float delta) {
        // update runs before draw, so a toggle made this frame shows in this frame's sprites. draw
        // still runs once after update has switched screens.
        update(delta);
        draw(delta);        
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
        // hide runs in update, before this screen's last draw: its batch goes on the next frame.
        Gdx.app.postRunnable(batcher::dispose);
    }
}
