/*
 * Runs a 480x800 touch screen with twelve sound pads in four coloured rows of three, plus header
 * buttons for app of the day, reset, back and exit. Each frame, render calls update and then draw.
 * Update clears short-lived highlights, polls the back key and hit-tests any new touch against
 * every rectangle. Draw then paints the background and each pad's lit or unlit sprite from the
 * shared boolean flags. Orange and red pads fire one-shot sounds whose highlight clears on a
 * timer, while the yellow and green rows are one-of-three toggles that only change track volumes.
 * Leaving goes through Assets.disposeDubstep, the listener's DubstepAd and a new MainScreen.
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
 * Implements both the libgdx Screen that Game drives and ApplicationListener; only render(float)
 * and hide do work, and the remaining lifecycle methods are empty.
 */
public class DubstepScreen implements Screen, ApplicationListener {

    /**
     * Used only to swap to a new MainScreen when leaving.
     */
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Seconds since construction, advanced in both handleInput and draw, so it gains twice the
     * frame delta each frame; at 60 fps it passes the 0.5 back-key gate after roughly sixteen
     * frames.
     */
    float time = 0;
    float time2 = 0;
    float time3 = 0;
    /**
     * Highlight timer for the orange and red pads: once it passes 0.3, update zeroes it and
     * unlights them, so a tap stays lit only until the next clear, anywhere from one frame to
     * about 0.3 s.
     */
    float time4 = 0;

    public DubstepScreen(Game game, BandGame.DialogListener callback) {
        this.game = game;
        // World space is 480x800 with the camera centred at (240, 400), so (0, 0) is the
        // bottom-left corner and every rectangle and draw offset below uses y growing upward.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();

        // Header hit areas sit in the top strip from y 700; their x ranges do not overlap each
        // other.
        appOfTheDayBounds = new Rectangle(0, 700, 200, 99);

        resetBounds = new Rectangle(209, 707, 77, 84);
        backBounds = new Rectangle(299, 710, 77, 84);
        exitBounds = new Rectangle(389, 710, 77, 84);

        // Pad grid: columns start at x 60, 200 and 338, and rows at y 555 (orange), 421 (yellow),
        // 287 (red) and 154 (green), all 118 square, with gaps between them, so a touch falls in
        // at most one pad.
        orange1dBounds = new Rectangle(60, 555, 118, 118);
        orange2dBounds = new Rectangle(200, 555, 118, 118);
        orange3dBounds = new Rectangle(338, 555, 118, 118);
        yellow1dBounds = new Rectangle(60, 421, 118, 118);
        yellow2dBounds = new Rectangle(200, 421, 118, 118);
        yellow3dBounds = new Rectangle(338, 421, 118, 118);
        red1dBounds = new Rectangle(60, 287, 118, 118);
        red2dBounds = new Rectangle(200, 287, 118, 118);
        red3dBounds = new Rectangle(338, 287, 118, 118);
        green1dBounds = new Rectangle(60, 154, 118, 118);
        green2dBounds = new Rectangle(200, 154, 118, 118);
        green3dBounds = new Rectangle(338, 154, 118, 118);

        // Touch point
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key keeps the platform from handling it, so handleInput can route it
        // to MainScreen.
        Gdx.input.setCatchBackKey(true);

        //Set up Randomizer
        rand = new Random();

        // All pads start unlit; the yellow and green track volumes are not set here, only on a tap
        // or reset.
        orange1d = false;
        orange2d = false;
        orange3d = false;
        yellow1d = false;
        yellow2d = false;
        yellow3d = false;
        red1d = false;
        red2d = false;
        red3d = false;
        green1d = false;
        green2d = false;
        green3d = false;


    }

    public void update(float deltaTime) {
        // Checked before handleInput adds this frame's delta. Yellow and green flags are left
        // alone because they are persistent toggles, not highlights.
        if (time4 > 0.3) {
            time4 = 0;
            orange1d = false;
            orange2d = false;
            orange3d = false;
            red1d = false;
            red2d = false;
            red3d = false;
        }

        // handleInput may already have switched to MainScreen; the touch checks below still run
        // for this frame.
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // unproject maps window pixels (y down) into world units (y up); on a 480x800 window,
            // a tap at pixel (100, 200) becomes world (100, 600), inside orange1dBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Each rectangle is tested separately rather than with else-if; since no two areas
            // overlap, one touch triggers at most one action.
            if (OverlapTester.pointInRectangle(appOfTheDayBounds, touchPoint.x, touchPoint.y)) {
                if (callback != null) {
                    callback.appOfTheDay();
                }
            }

            // Reset unlights every pad and mutes all six yellow and green tracks; orange and red
            // sounds already playing are not stopped.
            if (OverlapTester.pointInRectangle(resetBounds, touchPoint.x, touchPoint.y)) {
                orange1d = false;
                orange2d = false;
                orange3d = false;
                yellow1d = false;
                yellow2d = false;
                yellow3d = false;
                red1d = false;
                red2d = false;
                red3d = false;
                green1d = false;
                green2d = false;
                green3d = false;
                Assets.yellow1d.setVolume(0);
                Assets.yellow2d.setVolume(0);
                Assets.yellow3d.setVolume(0);
                Assets.green1d.setVolume(0);
                Assets.green2d.setVolume(0);
                Assets.green3d.setVolume(0);
            }

            // The assets are released and the listener notified before setScreen, which calls hide
            // on this screen; this render call's draw still follows.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                Assets.disposeDubstep();
                if (callback != null) {
                    callback.DubstepAd();
                }
                game.setScreen(new MainScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
                Gdx.app.exit();
            }
            // Orange and red pads play a one-shot sound and light until the next time4 clear;
            // repeated taps simply replay the sound.
            if (OverlapTester.pointInRectangle(orange1dBounds, touchPoint.x, touchPoint.y)) {
                Assets.orange1d.play();
                orange1d = true;
            }
            if (OverlapTester.pointInRectangle(orange2dBounds, touchPoint.x, touchPoint.y)) {
                Assets.orange2d.play();
                orange2d = true;
            }
            if (OverlapTester.pointInRectangle(orange3dBounds, touchPoint.x, touchPoint.y)) {
                Assets.orange3d.play();
                orange3d = true;
            }
            // The yellow row is a one-of-three selector. Tapping an unselected pad raises its
            // volume to 1 and mutes the other two; tapping the selected pad mutes it, leaving none
            // on. Example: with yellow1 on, a tap on yellow2 puts it at 1 and the others at 0, and
            // a second tap on yellow2 leaves all three at 0. These tracks are never started here,
            // only muted and unmuted.
            if (OverlapTester.pointInRectangle(yellow1dBounds, touchPoint.x, touchPoint.y)) {
                if (!yellow1d) {
                    Assets.yellow1d.setVolume(1);
                    yellow1d = true;
                    yellow2d = false;
                    Assets.yellow2d.setVolume(0);
                    yellow3d = false;
                    Assets.yellow3d.setVolume(0);
                }
                else {
                    Assets.yellow1d.setVolume(0);
                    yellow1d = false;
                }
            }
            if (OverlapTester.pointInRectangle(yellow2dBounds, touchPoint.x, touchPoint.y)) {
                if (!yellow2d) {
                    Assets.yellow2d.setVolume(1);
                    yellow2d = true;
                    yellow1d = false;
                    Assets.yellow1d.setVolume(0);
                    yellow3d = false;
                    Assets.yellow3d.setVolume(0);
                }
                else {
                    Assets.yellow2d.setVolume(0);
                    yellow2d = false;
                }
            }
            if (OverlapTester.pointInRectangle(yellow3dBounds, touchPoint.x, touchPoint.y)) {
                if (!yellow3d) {
                    Assets.yellow3d.setVolume(1);
                    yellow3d = true;
                    yellow2d = false;
                    Assets.yellow2d.setVolume(0);
                    yellow1d = false;
                    Assets.yellow1d.setVolume(0);
                }
                else {
                    Assets.yellow3d.setVolume(0);
                    yellow3d = false;
                }
            }
            if (OverlapTester.pointInRectangle(red1dBounds, touchPoint.x, touchPoint.y)) {
                Assets.red1d.play();
                red1d = true;
            }
            if (OverlapTester.pointInRectangle(red2dBounds, touchPoint.x, touchPoint.y)) {
                Assets.red2d.play();
                red2d = true;
            }
            if (OverlapTester.pointInRectangle(red3dBounds, touchPoint.x, touchPoint.y)) {
                Assets.red3d.play();
                red3d = true;
            }
            // The green row follows the same exclusive toggle as the yellow row, independently of
            // it.
            if (OverlapTester.pointInRectangle(green1dBounds, touchPoint.x, touchPoint.y)) {
                if (!green1d) {
                    Assets.green1d.setVolume(1);
                    green1d = true;
                    green2d = false;
                    Assets.green2d.setVolume(0);
                    green3d = false;
                    Assets.green3d.setVolume(0);
                }
                else {
                    Assets.green1d.setVolume(0);
                    green1d = false;
                }
            }
            if (OverlapTester.pointInRectangle(green2dBounds, touchPoint.x, touchPoint.y)) {
                if (!green2d) {
                    Assets.green2d.setVolume(1);
                    green2d = true;
                    green1d = false;
                    Assets.green1d.setVolume(0);
                    green3d = false;
                    Assets.green3d.setVolume(0);
                }
                else {
                    Assets.green2d.setVolume(0);
                    green2d = false;
                }
            }
            if (OverlapTester.pointInRectangle(green3dBounds, touchPoint.x, touchPoint.y)) {
                if (!green3d) {
                    Assets.green3d.setVolume(1);
                    green3d = true;
                    green2d = false;
                    Assets.green2d.setVolume(0);
                    green1d = false;
                    Assets.green1d.setVolume(0);
                }
                else {
                    Assets.green3d.setVolume(0);
                    green3d = false;
                }
            }
        }
    }

    /**
     * Advances all four timers every frame, including time4, which update reads at the start of
     * the next frame.
     */
    private void handleInput(float delta) {
        time += delta;
        time2 += delta;
        time3 += delta;
        time4 += delta;

        // Back key returns to the main screen
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            // isKeyPressed reports a held key rather than a new press, so the time gate keeps it
            // from firing during this screen's first frames.
            Assets.disposeDubstep();
            callback.DubstepAd();
            game.setScreen(new MainScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        // Shared with handleInput's back-key gate, see the field.
        time += delta;
        // The clear colour is hidden at once by the full-size background drawn below.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background covers the whole 480x800 view, so it is drawn with blending off; the
        // batch is then restarted with blending on for the sprites drawn over it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.main, 0, 0, 480, 800);
        batcher.end();
        batcher.enableBlending();
        batcher.begin();

        // Each pad draws its On sprite when lit, or its Off sprite a few units higher and to the
        // right. For example, the first orange On lands at (240-187, 400+144) = (53, 544), just
        // below and left of orange1dBounds at (60, 555).
        if (orange1d) {
            batcher.draw(Assets.orangeOn, 480 / 2 - 187, 800 / 2 + 144);
        }
        else {
            batcher.draw(Assets.orangeOff, 480 / 2 - 185, 800 / 2 + 147);
        }
        if (orange2d) {
            batcher.draw(Assets.orangeOn, 480 / 2 - 47, 800 / 2 + 144);
        }
        else {
            batcher.draw(Assets.orangeOff, 480 / 2 - 45, 800 / 2 + 147);
        }
        if (orange3d) {
            batcher.draw(Assets.orangeOn, 480 / 2 + 93, 800 / 2 + 144);
        }
        else {
            batcher.draw(Assets.orangeOff, 480 / 2 + 95, 800 / 2 + 147);
        }
        if (yellow1d) {
            batcher.draw(Assets.yellowOn, 480 / 2 - 187, 800 / 2 + 9);
        }
        else {
            batcher.draw(Assets.yellowOff, 480 / 2 - 185, 800 / 2 + 15);
        }
        if (yellow2d) {
            batcher.draw(Assets.yellowOn, 480 / 2 - 47, 800 / 2 + 9);
        }
        else {
            batcher.draw(Assets.yellowOff, 480 / 2 - 45, 800 / 2 + 15);
        }
        if (yellow3d) {
            batcher.draw(Assets.yellowOn, 480 / 2 + 93, 800 / 2 + 9);
        }
        else {
            batcher.draw(Assets.yellowOff, 480 / 2 + 95, 800 / 2 + 15);
        }
        if (red1d) {
            batcher.draw(Assets.redOn, 480 / 2 - 187, 800 / 2 - 127);
        }
        else {
            batcher.draw(Assets.redOff, 480 / 2 - 185, 800 / 2 - 120);
        }
        if (red2d) {
            batcher.draw(Assets.redOn, 480 / 2 - 47, 800 / 2 - 127);
        }
        else {
            batcher.draw(Assets.redOff, 480 / 2 - 45, 800 / 2 - 120);
        }
        if (red3d) {
            batcher.draw(Assets.redOn, 480 / 2 + 93, 800 / 2 - 127);
        }
        else {
            batcher.draw(Assets.redOff, 480 / 2 + 95, 800 / 2 - 120);
        }
        if (green1d) {
            batcher.draw(Assets.greenOn, 480 / 2 - 187, 800 / 2 - 259);
        }
        else {
            batcher.draw(Assets.greenOff, 480 / 2 - 185, 800 / 2 - 252);
        }
        if (green2d) {
            batcher.draw(Assets.greenOn, 480 / 2 - 47, 800 / 2 - 259);
        }
        else {
            batcher.draw(Assets.greenOff, 480 / 2 - 45, 800 / 2 - 252);
        }
        if (green3d) {
            batcher.draw(Assets.greenOn, 480 / 2 + 93, 800 / 2 - 259);
        }
        else {
            batcher.draw(Assets.greenOff, 480 / 2 + 95, 800 / 2 - 252);
        }
        //mic
        batcher.draw(Assets.mic, 480 / 2 - 162, 800 / 2 + 170);
        // One icon per column, 140 units apart from centre x 240 (-162, -22, +118), following the
        // pad columns.
        batcher.draw(Assets.mic, 480 / 2 - 22, 800 / 2 + 170);
        batcher.draw(Assets.mic, 480 / 2 + 118, 800 / 2 + 170);
        //drums
        batcher.draw(Assets.drums, 480 / 2 - 197, 800 / 2 - 0);
        batcher.draw(Assets.drums, 480 / 2 - 57, 800 / 2 - 0);
        batcher.draw(Assets.drums, 480 / 2 + 83, 800 / 2 - 0);
        //boom
        batcher.draw(Assets.boom, 480 / 2 - 160, 800 / 2 - 96);
        batcher.draw(Assets.boom, 480 / 2 - 20, 800 / 2 - 96);
        batcher.draw(Assets.boom, 480 / 2 + 120, 800 / 2 - 96);
        //synth
        batcher.draw(Assets.synth, 480 / 2 - 195, 800 / 2 - 238);
        batcher.draw(Assets.synth, 480 / 2 - 55, 800 / 2 - 238);
        batcher.draw(Assets.synth, 480 / 2 + 85, 800 / 2 - 238);
        // This single end flushes pads and icons in draw order, so the icons appear over the pad
        // sprites.
        batcher.end();
    }

    /**
     * Resize is ignored; the fixed 480x800 camera is stretched over whatever window size the
     * projection and unproject use.
     */
    public void resize(int width, int height) {


    }

    public void pause() {

    }

    public void resume() {

    }

    /**
     * Does nothing; the batch is released in hide instead.
     */
    public void dispose() {

    }

    /**
     * Runs update before draw, so a tap's flag change is drawn in the same frame.
     */
    public void render(float delta) {
        update(delta);
        draw(delta);
    }
    /**
     * Hit rectangles in camera world units, all set in the constructor.
     */
    Rectangle appOfTheDayBounds;
    Rectangle resetBounds;
    Rectangle backBounds;
    Rectangle exitBounds;
    Rectangle orange1dBounds;
    Rectangle orange2dBounds;
    Rectangle orange3dBounds;
    Rectangle yellow1dBounds;
    Rectangle yellow2dBounds;
    Rectangle yellow3dBounds;
    Rectangle red1dBounds;
    Rectangle red2dBounds;
    Rectangle red3dBounds;
    Rectangle green1dBounds;
    Rectangle green2dBounds;
    Rectangle green3dBounds;
    /**
     * Reused for every touch and overwritten by each unproject.
     */
    Vector3 touchPoint;
    /**
     * Passed on unchanged to each new MainScreen.
     */
    BandGame.DialogListener callback;
    Random rand;

    @Override
    public void create() {

    }

    /**
     * Empty; Game drives this screen through render(float), not this ApplicationListener overload.
     */
    @Override
    public void render() {

    }

    @Override
    public void hide() {
        // hide runs in update, before this screen's last draw: its batch goes on the next frame.
        Gdx.app.postRunnable(batcher::dispose);
    }

    @Override
    public void show() {

    }
    /**
     * Per-pad lit or selected state, written by update and read by draw; for yellow and green, a
     * true flag matches the one track set to volume 1.
     */
    boolean orange1d;
    boolean orange2d;
    boolean orange3d;
    boolean yellow1d;
    boolean yellow2d;
    boolean yellow3d;
    boolean red1d;
    boolean red2d;
    boolean red3d;
    boolean green1d;
    boolean green2d;
    boolean green3d;
}
