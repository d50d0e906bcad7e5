/*
 * Runs the 480x800 menu screen. Four genre buttons each load that genre's assets and switch to its
 * screen, and a top strip offers app-of-the-day, the EULA and exit. Each frame, render calls
 * update and then draw, which paints the background, a grey overlay on the toolbar and the four
 * genre images. Exiting, by button or back key, first calls showWall, resets time to zero and sets
 * the exit flag; update then ends the application once time passes 2.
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

public class MainScreen implements Screen, ApplicationListener {
	
	/**
	 * time is advanced in both handleInput and draw, about twice the frame delta per frame. It
	 * gates the back key and the delayed exit.
	 */
	float time = 0;

	Game game;

	OrthographicCamera guiCam;

	SpriteBatch batcher;
	Rectangle appOfTheDayBounds;
	Rectangle resetBounds;
	Rectangle eulaBounds;
	Rectangle exitBounds;

	Rectangle rockBounds;
	Rectangle electronicBounds;
	Rectangle acousticBounds;
	Rectangle dubstepBounds;

	Vector3 touchPoint;

	BandGame.DialogListener callback;

	Random rand;
	
	/**
	 * Set once the wall has been shown. Afterwards, update exits once time exceeds 2: at 60 frames
	 * per second time grows by about 0.033 a frame, so the exit follows roughly one second later.
	 */
	boolean exit;

	public MainScreen(Game game, BandGame.DialogListener callback) {
		
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		appOfTheDayBounds = new Rectangle(0, 700, 200, 99);
		resetBounds = new Rectangle(209, 707, 77, 84);
		eulaBounds = new Rectangle(299, 710, 77, 84);
		exitBounds = new Rectangle(389, 710, 77, 84);
		
		rockBounds = new Rectangle(45, 440, 170, 170);
		electronicBounds = new Rectangle(265, 440, 170, 170);
		acousticBounds = new Rectangle(47, 219, 170, 170);
		dubstepBounds = new Rectangle(266, 219, 170, 170);
		
		touchPoint = new Vector3();
		this.callback = callback;

		Gdx.input.setCatchBackKey(true);

		rand = new Random();
		
		exit = false;
	}

	public void update(float deltaTime) {
		// This check runs before input is read, so the delayed exit happens without any further
		// touch.
		if(time>2 && exit)
			Gdx.app.exit();
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(appOfTheDayBounds, touchPoint.x,
					touchPoint.y)) {
				if (callback != null) {
					callback.appOfTheDay();
				}

			}
			if (OverlapTester.pointInRectangle(eulaBounds, touchPoint.x,
					touchPoint.y)) {
				if (callback != null) {
					callback.showEULA();
				}

			}
			// Each genre loads its assets before its screen is built. ElectronicScreen's back path
			// disposes of them again before returning here.
			if (OverlapTester.pointInRectangle(rockBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.loadRock();
				game.setScreen(new RockScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(electronicBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.loadElectronic();
				game.setScreen(new ElectronicScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(acousticBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.loadAcoustic();
				game.setScreen(new AcousticScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(dubstepBounds, touchPoint.x,
					touchPoint.y)) {
				Assets.loadDubstep();
				game.setScreen(new DubstepScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {
				callback.showWall();
				time = 0;
				exit = true;
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// The delay of 1, counted from when this screen was created, keeps a back key still held
		// from a genre screen from triggering an exit here at once. Each press also resets time,
		// which restarts the countdown to exit.
		if (time > 1 && Gdx.input.isKeyPressed(Keys.BACK)) {
			callback.showWall();
			time = 0;
			exit = true;
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		time += delta;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		
		// Uses the same two passes as the genre screens: the full-view background with blending
		// off, then the overlays with blending on.
		batcher.disableBlending();
		
		batcher.begin();
		batcher.draw(Assets.main, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		//Draw menu
		batcher.draw(Assets.grey, 294, 700);
		batcher.draw(Assets.rock, 30, 430);
		batcher.draw(Assets.electronic, 250, 430);
		batcher.draw(Assets.acoustic, 30, 210);
		batcher.draw(Assets.dubstep, 258, 213);		
		batcher.end();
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
		update(delta);
		draw(delta);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// hide runs in update, before this screen's last draw: its batch goes on the next frame.
		Gdx.app.postRunnable(batcher::dispose);
	}

	@Override
	public void show() {

	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

}
