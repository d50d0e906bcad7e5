/*
 * Shows a rating prompt over the main artwork and sends any tap in its rectangles, or a back
 * press, to a new MainScreen. Each render runs update, which reads input, then draw, and both
 * advance the shared time counter. A tap inside rateBounds first calls the listener's rate, when
 * one is set, and records Settings.setDone(true) before switching. Taps in the cross, left, top or
 * bottom rectangles switch without either step. The same listener is passed on to every MainScreen
 * created here.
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

public class RateScreen implements Screen, ApplicationListener {
    SpriteBatch batcher;
    Rectangle bottomBounds;
    /**
     * May be null; only the rate call is guarded against that here, while each MainScreen receives
     * it as is.
     */
    BandGame.DialogListener callback;
    Rectangle crossBounds;
    boolean exit;
    Game game;
    OrthographicCamera guiCam;
    Rectangle leftBounds;
    Random rand;
    Rectangle rateBounds;
    Rectangle topBounds;
    Vector3 touchPoint;
    float time = 0.0f;
    float time2 = 0.0f;
    float time3 = 0.0f;
    Rectangle appOfTheDayBounds = new Rectangle(0.0f, 700.0f, 200.0f, 99.0f);
    Rectangle backBounds = new Rectangle(299.0f, 710.0f, 77.0f, 84.0f);
    Rectangle exitBounds = new Rectangle(389.0f, 710.0f, 77.0f, 84.0f);

    public RateScreen(Game game, BandGame.DialogListener callback) {
        this.game = game;
        // A fixed 480 by 800 camera centred on (240, 400) gives world coordinates from (0, 0) to
        // (480, 800) whatever the device resolution, and every bound and draw position is in those
        // units.
        this.guiCam = new OrthographicCamera(480.0f, 800.0f);
        this.guiCam.position.set(240.0f, 400.0f, 0.0f);
        this.batcher = new SpriteBatch();
        this.rateBounds = new Rectangle(65.0f, 350.0f, 318.0f, 135.0f);
        this.crossBounds = new Rectangle(384.0f, 350.0f, 130.0f, 135.0f);
        this.leftBounds = new Rectangle(0.0f, 350.0f, 64.0f, 135.0f);
        this.topBounds = new Rectangle(0.0f, 485.0f, 480.0f, 210.0f);
        this.bottomBounds = new Rectangle(0.0f, 135.0f, 480.0f, 214.0f);
        this.touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key keeps Android from closing the app, so handleInput can turn the
        // key into a return to MainScreen.
        Gdx.input.setCatchBackKey(true);
        this.rand = new Random();
        this.exit = false;
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
    }

    @Override
    public void create() {
    }

    @Override
    public void render() {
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

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // Unprojecting maps the pixel touch, whose y grows downward, into camera units with y
            // growing upward; a tap at the screen's vertical middle lands at y 400, inside
            // rateBounds if x is between 65 and 383.
            this.guiCam.unproject(this.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            if (OverlapTester.pointInRectangle(this.rateBounds, this.touchPoint.x, this.touchPoint.y)) {
                if (this.callback != null) {
                    this.callback.rate();
                }
                Settings.setDone(true);
                this.game.setScreen(new MainScreen(this.game, this.callback));
            }
            if (OverlapTester.pointInRectangle(this.crossBounds, this.touchPoint.x, this.touchPoint.y)) {
                this.game.setScreen(new MainScreen(this.game, this.callback));
            }
            if (OverlapTester.pointInRectangle(this.leftBounds, this.touchPoint.x, this.touchPoint.y)) {
                this.game.setScreen(new MainScreen(this.game, this.callback));
            }
            if (OverlapTester.pointInRectangle(this.topBounds, this.touchPoint.x, this.touchPoint.y)) {
                this.game.setScreen(new MainScreen(this.game, this.callback));
            }
            if (OverlapTester.pointInRectangle(this.bottomBounds, this.touchPoint.x, this.touchPoint.y)) {
                this.game.setScreen(new MainScreen(this.game, this.callback));
            }
        }
    }

    private void handleInput(float delta) {
        this.time += delta;
        this.time2 += delta;
        this.time3 += delta;
        // Because draw also adds delta to time, at 60 frames per second time passes 0.5 after
        // about 15 frames, a quarter second; until then a held back key is ignored.
        if (this.time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
            this.game.setScreen(new MainScreen(this.game, this.callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        this.time += delta;
        gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.guiCam.update();
        this.batcher.setProjectionMatrix(this.guiCam.combined);
        // The background is opaque and fills the view, so it is drawn with blending off; blending
        // comes back on for the overlays, each drawn over the ones before it.
        this.batcher.disableBlending();
        this.batcher.begin();
        this.batcher.draw(Assets.main, 0.0f, 0.0f, 480.0f, 800.0f);
        this.batcher.end();
        this.batcher.enableBlending();
        this.batcher.begin();
        this.batcher.draw(Assets.grey, 294.0f, 700.0f);
        this.batcher.draw(Assets.rock, 30.0f, 430.0f);
        this.batcher.draw(Assets.electronic, 250.0f, 430.0f);
        this.batcher.draw(Assets.acoustic, 30.0f, 210.0f);
        this.batcher.draw(Assets.dubstep, 258.0f, 213.0f);
        // Spans x from -10 to 490 and y from 130 to 695, wider than the view, over the four genre
        // images; stars is then drawn on top.
        this.batcher.draw(Assets.dark, -10.0f, 130.0f, 500.0f, 565.0f);
        this.batcher.draw(Assets.stars, 60.0f, 340.0f);
        this.batcher.end();
    }
}
