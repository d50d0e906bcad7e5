/*
 * Runs a 480x800 touch screen with a four-by-three grid of pads, one row per colour, where each
 * pad mutes or unmutes a sound held in Assets. Each frame, render calls update, which polls the
 * back key and any new touch, and then draw, which paints the background, a lit or unlit light for
 * each pad, and the instrument images. The twelve booleans are the state the two share: update
 * sets each one together with its sound's volume, and draw reads them. Within a row at most one
 * pad is on at a time. Reset turns every pad off, and the back button or back key releases the
 * screen's sounds and returns to MainScreen.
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

public class ElectronicScreen implements Screen, ApplicationListener {
	
	/**
	 * time is advanced in both handleInput and draw, so it grows by about twice the frame delta
	 * each frame. Only handleInput reads it, to ignore the back key for a short moment after the
	 * screen opens.
	 */
	float time = 0;
	float time2 = 0;
	float time3 = 0;

	Game game;

	OrthographicCamera guiCam;

	SpriteBatch batcher;
	/**
	 * Hit areas are in the camera's world units, with the origin at the bottom left. The strip
	 * from y 700 upward holds the four toolbar buttons.
	 */
	Rectangle appOfTheDayBounds;
	Rectangle resetBounds;
	Rectangle backBounds;
	Rectangle exitBounds;

	/**
	 * Each pad is a 118-unit square. The columns start at x 60, 200 and 338, and the rows run from
	 * orange at y 555 at the top down to green at y 154.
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
	
	Vector3 touchPoint;

	BandGame.DialogListener callback;

	Random rand;

	/**
	 * Pad flags, which draw reads to choose the lit or unlit light. update changes each flag only
	 * together with the volume of its matching sound, so the two stay in step.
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

	public ElectronicScreen(Game game, BandGame.DialogListener callback) {
		
		this.game = game;

		// A fixed 480x800 view centred on (240,400) covers world coordinates 0..480 by 0..800
		// whatever the device size, so every rectangle and draw position here uses those units.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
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

		// Keeps the back key from leaving the app, so handleInput can send it back to the menu
		// instead.
		Gdx.input.setCatchBackKey(true);

		rand = new Random();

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
	 * Handles one frame of input. A new touch is converted to world units and then tested against
	 * every rectangle in turn. Each test is a separate if, so nothing stops the later tests after
	 * one matches.
	 */
	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject scales from pixels and flips the y axis, so touchPoint ends up in the same
			// bottom-left-origin units as the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(appOfTheDayBounds, touchPoint.x,
					touchPoint.y)) {
				if (callback != null) {
					callback.appOfTheDay();
				}

			}
			if (OverlapTester.pointInRectangle(resetBounds, touchPoint.x,
					touchPoint.y)) {
				// Clears every flag and sets every volume to zero without stopping any sound, so
				// the grid returns to its starting all-off state.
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
				Assets.orange1b.setVolume(0);
				Assets.orange2b.setVolume(0);
				Assets.orange3b.setVolume(0);
				Assets.yellow1b.setVolume(0);
				Assets.yellow2b.setVolume(0);
				Assets.yellow3b.setVolume(0);
				Assets.red1b.setVolume(0);
				Assets.red2b.setVolume(0);
				Assets.red3b.setVolume(0);
				Assets.green1b.setVolume(0);
				Assets.green2b.setVolume(0);
				Assets.green3b.setVolume(0);
			}
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				// Releases this screen's sounds, which MainScreen loaded before opening it.
				// setScreen then calls hide on this screen, and hide queues disposal of the batch.
				Assets.disposeElectronic();
				if (callback != null)
					callback.ElectronicAd();
				game.setScreen(new MainScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(exitBounds, touchPoint.x,
					touchPoint.y)) {
				Gdx.app.exit();
			}
			// The same toggle runs for all twelve pads. Tapping a pad that is off raises its
			// volume and switches off the other two pads in its row, while tapping a pad that is
			// on only mutes it. For example, with orange2 on, tapping orange1 sets orange1 true at
			// 0.6 and orange2 false at 0; tapping orange1 again leaves the whole orange row
			// silent.
			if (OverlapTester.pointInRectangle(orange1Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!orange1) {
					// The orange row plays at 0.6, while the other three rows play at 1.0.
					Assets.orange1b.setVolume(0.6f);
					orange1 = true;
					orange2 = false;
					Assets.orange2b.setVolume(0);
					orange3 = false;
					Assets.orange3b.setVolume(0);
				}

				else {
					Assets.orange1b.setVolume(0f);
					orange1 = false;
				}
			}
			if (OverlapTester.pointInRectangle(orange2Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!orange2) {
					Assets.orange2b.setVolume(0.6f);
					orange2 = true;
					orange1 = false;
					Assets.orange1b.setVolume(0);
					orange3 = false;
					Assets.orange3b.setVolume(0);
				}

				else {
					Assets.orange2b.setVolume(0f);
					orange2 = false;
				}
			}
			if (OverlapTester.pointInRectangle(orange3Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!orange3) {
					Assets.orange3b.setVolume(0.6f);
					orange3 = true;
					orange2 = false;
					Assets.orange2b.setVolume(0);
					orange1 = false;
					Assets.orange1b.setVolume(0);
				}

				else {
					Assets.orange3b.setVolume(0f);
					orange3 = false;
				}
			}
			if (OverlapTester.pointInRectangle(yellow1Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!yellow1) {
					Assets.yellow1b.setVolume(1f);
					yellow1 = true;
					yellow2 = false;
					Assets.yellow2b.setVolume(0);
					yellow3 = false;
					Assets.yellow3b.setVolume(0);
				}

				else {
					Assets.yellow1b.setVolume(0f);
					yellow1 = false;
				}
			}
			if (OverlapTester.pointInRectangle(yellow2Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!yellow2) {
					Assets.yellow2b.setVolume(1.0f);
					yellow2 = true;
					yellow1 = false;
					Assets.yellow1b.setVolume(0);
					yellow3 = false;
					Assets.yellow3b.setVolume(0);
				}

				else {
					Assets.yellow2b.setVolume(0f);
					yellow2 = false;
				}
			}
			if (OverlapTester.pointInRectangle(yellow3Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!yellow3) {
					Assets.yellow3b.setVolume(1.0f);
					yellow3 = true;
					yellow2 = false;
					Assets.yellow2b.setVolume(0);
					yellow1 = false;
					Assets.yellow1b.setVolume(0);
				}

				else {
					Assets.yellow3b.setVolume(0f);
					yellow3 = false;
				}
			}
			if (OverlapTester.pointInRectangle(red1Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!red1) {
					Assets.red1b.setVolume(1.0f);
					red1 = true;
					red2 = false;
					Assets.red2b.setVolume(0);
					red3 = false;
					Assets.red3b.setVolume(0);
				}

				else {
					Assets.red1b.setVolume(0f);
					red1 = false;
				}
			}
			if (OverlapTester.pointInRectangle(red2Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!red2) {
					Assets.red2b.setVolume(1.0f);
					red2 = true;
					red1 = false;
					Assets.red1b.setVolume(0);
					red3 = false;
					Assets.red3b.setVolume(0);
				}

				else {
					Assets.red2b.setVolume(0f);
					red2 = false;
				}
			}
			if (OverlapTester.pointInRectangle(red3Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!red3) {
					Assets.red3b.setVolume(1.0f);
					red3 = true;
					red2 = false;
					Assets.red2b.setVolume(0);
					red1 = false;
					Assets.red1b.setVolume(0);
				}

				else {
					Assets.red3b.setVolume(0f);
					red3 = false;
				}
			}
			if (OverlapTester.pointInRectangle(green1Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!green1) {
					Assets.green1b.setVolume(1.0f);
					green1 = true;
					green2 = false;
					Assets.green2b.setVolume(0);
					green3 = false;
					Assets.green3b.setVolume(0);
				}

				else {
					Assets.green1b.setVolume(0f);
					green1 = false;
				}
			}
			if (OverlapTester.pointInRectangle(green2Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!green2) {
					Assets.green2b.setVolume(1.0f);
					green2 = true;
					green1 = false;
					Assets.green1b.setVolume(0);
					green3 = false;
					Assets.green3b.setVolume(0);
				}

				else {
					Assets.green2b.setVolume(0f);
					green2 = false;
				}
			}
			if (OverlapTester.pointInRectangle(green3Bounds, touchPoint.x,
					touchPoint.y)) {
				if (!green3) {
					Assets.green3b.setVolume(1.0f);
					green3 = true;
					green2 = false;
					Assets.green2b.setVolume(0);
					green1 = false;
					Assets.green1b.setVolume(0);
				}

				else {
					Assets.green3b.setVolume(0f);
					green3 = false;
				}
			}
		}
	}

	/**
	 * Accumulates frame time and, once time exceeds 0.5, treats a held back key like the back
	 * button. Because draw also adds delta, at 60 frames per second time grows by about 0.033 a
	 * frame and passes 0.5 after roughly 16 frames. isKeyPressed reports a key for as long as it
	 * is held, and MainScreen starts its own time at zero with a threshold of 1, so one press does
	 * not carry over into the menu's back handling.
	 */
	private void handleInput(float delta) {
		time += delta;
		time2 += delta;
		time3 += delta;
		if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			Assets.disposeElectronic();
			callback.ElectronicAd();
			game.setScreen(new MainScreen(game, callback));
		}
	}

	/**
	 * Paints the frame in two passes. First the background covering the whole 480x800 view is
	 * drawn with blending off, then blending is switched back on so the overlays' transparent
	 * pixels show the background beneath them.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		time += delta;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Recomputes the combined matrix, which reflects the position set in the constructor,
		// before the batch takes it as its projection.
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		
		batcher.disableBlending();
		
		batcher.begin();
		batcher.draw(Assets.main, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		// Second pass: one light per pad, chosen by its flag, followed by the instrument images,
		// which land on top because later draws cover earlier ones. Lit and unlit lights use
		// different anchors, for example 53,544 against 55,547 for orange1. The rows show synth,
		// piano, synth and synth2 from top to bottom.
		batcher.begin();
		//Draw lights
		if(orange1)  {
			batcher.draw(Assets.orangeOn, 53, 544);
		} else {
			batcher.draw(Assets.orangeOff, 55, 547);
		}
		if(orange2)  {
			batcher.draw(Assets.orangeOn, 193, 544);
		} else {
			batcher.draw(Assets.orangeOff, 195, 547);
		}		
		if(orange3)  {
			batcher.draw(Assets.orangeOn, 333, 544);
		} else {
			batcher.draw(Assets.orangeOff, 335, 547);
		}		
		if(yellow1)  {
			batcher.draw(Assets.yellowOn, 53, 409);
		} else {
			batcher.draw(Assets.yellowOff, 55, 415);
		}
		if(yellow2)  {
			batcher.draw(Assets.yellowOn, 193, 409);
		} else {
			batcher.draw(Assets.yellowOff, 195, 415);
		}		
		if(yellow3)  {
			batcher.draw(Assets.yellowOn, 333, 409);
		} else {
			batcher.draw(Assets.yellowOff, 335, 415);
		}		
		if(red1)  {
			batcher.draw(Assets.redOn, 53, 273);
		} else {
			batcher.draw(Assets.redOff, 55, 280);
		}
		if(red2)  {
			batcher.draw(Assets.redOn, 193, 273);
		} else {
			batcher.draw(Assets.redOff, 195, 280);
		}
		if(red3)  {
			batcher.draw(Assets.redOn, 333, 273);
		} else {
			batcher.draw(Assets.redOff, 335, 280);
		}
		if(green1)  {
			batcher.draw(Assets.greenOn, 53, 141);
		} else {
			batcher.draw(Assets.greenOff, 55, 148);
		}
		if(green2)  {
			batcher.draw(Assets.greenOn, 193, 141);
		} else {
			batcher.draw(Assets.greenOff, 195, 148);
		}
		if(green3)  {
			batcher.draw(Assets.greenOn, 333, 141);
		} else {
			batcher.draw(Assets.greenOff, 335, 148);
		}		
		//Draw components
		batcher.draw(Assets.synth, 45, 560);
		batcher.draw(Assets.synth, 185, 560);
		batcher.draw(Assets.synth, 325, 560);
		batcher.draw(Assets.piano, 53, 430);
		batcher.draw(Assets.piano, 193, 430);
		batcher.draw(Assets.piano, 333, 430);
		batcher.draw(Assets.synth, 45, 295);
		batcher.draw(Assets.synth, 185, 295);
		batcher.draw(Assets.synth, 325, 295);
		batcher.draw(Assets.synth2, 43, 160);
		batcher.draw(Assets.synth2, 183, 160);		
		batcher.draw(Assets.synth2, 323, 160);		
		batcher.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Does nothing; the batch is released through hide instead.
	 */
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

	/**
	 * The ApplicationListener methods create and the no-argument render are empty. The screen runs
	 * through Screen.render(float), which the Game calls.
	 */
	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

}
