/*
 * Runs a touch-driven mixer screen with twelve pads in four rows of three, where each pad sets the
 * volume of its own Assets clip. render calls update and then draw every frame. update turns
 * touches into changes to the boolean pad flags and clip volumes, and draw paints each pad from
 * those flags. Within a row, turning one pad on turns its two neighbours off, so at most one pad
 * per row is on. The back button or back key disposes the acoustic assets, calls the optional ad
 * callback and switches to MainScreen.
 */
package com.obnetra.bandgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * The game drives this class as a Screen through its render(float) path; the ApplicationListener
 * methods create and render() have empty bodies.
 */
public class AcousticScreen implements Screen, ApplicationListener {

	/**
	 * Both handleInput and draw add delta to time, so it grows by about twice the frame time each
	 * frame. It gates the back key in handleInput.
	 */
	float time = 0;
	float time2 = 0;
	float time3 = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * Rectangles are in camera units with the origin at the bottom left, and y is written as 800
	 * minus a distance from the top. For example, resetBounds starts at y 707 and spans up to 791.
	 */
	Rectangle appOfTheDayBounds;
	Rectangle resetBounds;
	Rectangle backBounds;
	Rectangle exitBounds;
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
	 * The pad flags record which pads are on. Reset, the pad toggles and draw all read or write
	 * them, and they start all false.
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
	
	/**
	 * Builds the fixed layout and state; catching the back key makes it reach handleInput instead
	 * of taking its default platform action.
	 */
	public AcousticScreen(Game game, BandGame.DialogListener callback) {
		this.game = game;

		// A 480 by 800 viewport centred at (240, 400) spans world 0..480 by 0..800, so the fixed
		// rectangles and draw positions hold at any screen size.
		guiCam = new OrthographicCamera( 480, 800 );
		guiCam.position.set( 480 / 2, 800 / 2, 0 );
		batcher = new SpriteBatch();
		appOfTheDayBounds = new Rectangle(0, 800 - 100, 200, 99);
		resetBounds = new Rectangle(209f, (800 - 93f), 77f, 84f);
		backBounds = new Rectangle(299f , (800 - 90f), 77f, 84f);
		exitBounds = new Rectangle(389f, (800 - 90f), 77f, 84f);
		orange1Bounds = new Rectangle(60f, (800 - 245f), 118f, 118f);
		orange2Bounds = new Rectangle(200f, (800 - 245f), 118f, 118f);
		orange3Bounds = new Rectangle(338f, (800 - 245f), 118f, 118f);
		yellow1Bounds = new Rectangle(60f, (800 - 379f), 118f, 118f);
		yellow2Bounds = new Rectangle(200f, (800 - 379f), 118f, 118f);
		yellow3Bounds = new Rectangle(338f, (800 - 379f), 118f, 118f);
		red1Bounds = new Rectangle(60f, (800 - 513f), 118f, 118f);
		red2Bounds = new Rectangle(200f, (800 - 513f), 118f, 118f);
		red3Bounds = new Rectangle(338f, (800 - 513f), 118f, 118f);
		green1Bounds = new Rectangle(60f, (800 - 646f), 118f, 118f);
		green2Bounds = new Rectangle(200f, (800 - 646f), 118f, 118f);
		green3Bounds = new Rectangle(338f, (800 - 646f), 118f, 118f);
		touchPoint = new Vector3();
		this.callback = callback;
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
	
	public void update(float deltaTime) {
		handleInput(deltaTime);
		// justTouched fires only on a new touch, so holding a finger on a pad toggles it once
		// rather than every frame.
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, where y runs downward, into world coordinates so they
			// can be compared with the bounds rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The callback may be null, and each call to it is guarded.
			if(OverlapTester.pointInRectangle(appOfTheDayBounds, touchPoint.x, touchPoint.y) && callback != null) {
				callback.appOfTheDay();
			}
			// Reset turns every flag off and sets all twelve clip volumes to 0, which leaves every
			// row with no pad on.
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
				Assets.orange1c.setVolume(0);
				Assets.orange2c.setVolume(0);
				Assets.orange3c.setVolume(0);
				Assets.yellow1c.setVolume(0);
				Assets.yellow2c.setVolume(0);
				Assets.yellow3c.setVolume(0);
				Assets.red1c.setVolume(0);
				Assets.red2c.setVolume(0);
				Assets.red3c.setVolume(0);
				Assets.green1c.setVolume(0);
				Assets.green2c.setVolume(0);
				Assets.green3c.setVolume(0);
			}
			// The acoustic assets are disposed before the new MainScreen is set; the remaining
			// checks in this pass still test the same touch point against the other rectangles.
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				Assets.disposeAcoustic();
				if (callback != null) {
					callback.AcousticAd();
				}
				game.setScreen(new MainScreen(game, callback));
			}
			// Exit asks the application to close through Gdx.app.
			if(OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
				Gdx.app.exit();
			}
			// Toggle pattern shared by all twelve pads: if the pad is off, set its volume and flag
			// and silence the other two in its row; if it is on, silence it. For example, tapping
			// orange2 while orange1 is on sets orange2 to 0.6 and orange1 and orange3 to 0.
			if(OverlapTester.pointInRectangle(orange1Bounds, touchPoint.x, touchPoint.y)) {
				if(!orange1) {
					Assets.orange1c.setVolume(0.6f);
					orange1 = true;
					orange2 = false;
					Assets.orange2c.setVolume(0);
					orange3 = false;
					Assets.orange3c.setVolume(0);
				} else {
					Assets.orange1c.setVolume(0);
					orange1 = false;
				}
			}
			if(OverlapTester.pointInRectangle(orange2Bounds, touchPoint.x, touchPoint.y)) {
				if(!orange2) {
					Assets.orange2c.setVolume(0.6f);
					orange2 = true;
					orange1 = false;
					Assets.orange1c.setVolume(0);
					orange3 = false;
					Assets.orange3c.setVolume(0);
				} else {
					Assets.orange2c.setVolume(0);
					orange2 = false;
				}
			}
			if(OverlapTester.pointInRectangle(orange3Bounds, touchPoint.x, touchPoint.y)) {
				if(!orange3) {
					Assets.orange3c.setVolume(0.6f);
					orange3 = true;
					orange2 = false;
					Assets.orange2c.setVolume(0);
					orange1 = false;
					Assets.orange1c.setVolume(0);
				} else {
					Assets.orange3c.setVolume(0);
					orange3 = false;
				}
			}
			// The yellow row uses volume 1, the orange and red rows use 0.6, and the green row
			// uses 0.7.
			if(OverlapTester.pointInRectangle(yellow1Bounds, touchPoint.x, touchPoint.y)) {
				if(!yellow1) {
					Assets.yellow1c.setVolume(1f);
					yellow1 = true;
					yellow2 = false;
					Assets.yellow2c.setVolume(0);
					yellow3 = false;
					Assets.yellow3c.setVolume(0);
				} else {
					Assets.yellow1c.setVolume(0);
					yellow1 = false;
				}
			}
			if(OverlapTester.pointInRectangle(yellow2Bounds, touchPoint.x, touchPoint.y)) {
				if(!yellow2) {
					Assets.yellow2c.setVolume(1f);
					yellow2 = true;
					yellow1 = false;
					Assets.yellow1c.setVolume(0);
					yellow3 = false;
					Assets.yellow3c.setVolume(0);
				} else {
					Assets.yellow2c.setVolume(0);
					yellow2 = false;
				}
			}
			if(OverlapTester.pointInRectangle(yellow3Bounds, touchPoint.x, touchPoint.y)) {
				if(!yellow3) {
					Assets.yellow3c.setVolume(1f);
					yellow3 = true;
					yellow2 = false;
					Assets.yellow2c.setVolume(0);
					yellow1 = false;
					Assets.yellow1c.setVolume(0);
				} else {
					Assets.yellow3c.setVolume(0);
					yellow3 = false;
				}
			}
			// The red row follows the same one-of-three toggle as the orange row and also uses
			// 0.6.
			if(OverlapTester.pointInRectangle(red1Bounds, touchPoint.x, touchPoint.y)) {
				if(!red1) {
					Assets.red1c.setVolume(0.6f);
					red1 = true;
					red2 = false;
					Assets.red2c.setVolume(0);
					red3 = false;
					Assets.red3c.setVolume(0);
				} else {
					Assets.red1c.setVolume(0);
					red1 = false;
				}
			}
			if(OverlapTester.pointInRectangle(red2Bounds, touchPoint.x, touchPoint.y)) {
				if(!red2) {
					Assets.red2c.setVolume(0.6f);
					red2 = true;
					red1 = false;
					Assets.red1c.setVolume(0);
					red3 = false;
					Assets.red3c.setVolume(0);
				} else {
					Assets.red2c.setVolume(0);
					red2 = false;
				}
			}
			if(OverlapTester.pointInRectangle(red3Bounds, touchPoint.x, touchPoint.y)) {
				if(!red3) {
					Assets.red3c.setVolume(0.6f);
					red3 = true;
					red2 = false;
					Assets.red2c.setVolume(0);
					red1 = false;
					Assets.red1c.setVolume(0);
				} else {
					Assets.red3c.setVolume(0);
					red3 = false;
				}
			}
			// Green pads use 0.7, and their layout rectangles start at y 154, the lowest row on
			// screen.
			if(OverlapTester.pointInRectangle(green1Bounds, touchPoint.x, touchPoint.y)) {
				if(!green1) {
					Assets.green1c.setVolume(0.7f);
					green1 = true;
					green2 = false;
					Assets.green2c.setVolume(0);
					green3 = false;
					Assets.green3c.setVolume(0);
				} else {
					Assets.green1c.setVolume(0);
					green1 = false;
				}
			}
			if(OverlapTester.pointInRectangle(green2Bounds, touchPoint.x, touchPoint.y)) {
				if(!green2) {
					Assets.green2c.setVolume(0.7f);
					green2 = true;
					green1 = false;
					Assets.green1c.setVolume(0);
					green3 = false;
					Assets.green3c.setVolume(0);
				} else {
					Assets.green2c.setVolume(0);
					green2 = false;
				}
			}
			if(OverlapTester.pointInRectangle(green3Bounds, touchPoint.x, touchPoint.y)) {
				if(!green3) {
					Assets.green3c.setVolume(0.7f);
					green3 = true;
					green2 = false;
					Assets.green2c.setVolume(0);
					green1 = false;
					Assets.green1c.setVolume(0);
				} else {
					Assets.green3c.setVolume(0);
					green3 = false;
				}
			}
		}
	}

	/**
	 * isKeyPressed reports the held state rather than a fresh press. Once time passes 0.5, which
	 * takes about 15 frames at 60 fps because time grows twice per frame, holding back triggers
	 * the same dispose, ad and MainScreen steps as the back button.
	 */
	private void handleInput(float delta) {
		time += delta;
		time2 += delta;
		time3 += delta;
		if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			Assets.disposeAcoustic();
			if (callback != null) {
				callback.AcousticAd();
			}
			game.setScreen(new MainScreen(game, callback));

		}
	}

	/**
	 * Clears to red, then draws the full-screen background with blending off, since it covers the
	 * whole view. Blending is then turned on for the pads and icons, and the icons are drawn after
	 * the pads so they sit on top.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		time += delta;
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
		// On and off pad images sit at slightly different offsets; for example, orange on is at
		// (53, 544) and orange off is at (55, 547).
		if(orange1) {
			batcher.draw(Assets.orangeOn, 53, 544);

		} else {
			batcher.draw(Assets.orangeOff, 55, 547);
		}
		if(orange2) {
			batcher.draw(Assets.orangeOn, 193, 544);

		} else {
			batcher.draw(Assets.orangeOff, 195, 547);
		}
		if(orange3) {
			batcher.draw(Assets.orangeOn, 333, 544);

		} else {
			batcher.draw(Assets.orangeOff, 335, 547);
		}
		if(yellow1) {
			batcher.draw(Assets.yellowOn, 53, 409);

		} else {
			batcher.draw(Assets.yellowOff, 55, 415);
		}
		if(yellow2) {
			batcher.draw(Assets.yellowOn, 193, 409);

		} else {
			batcher.draw(Assets.yellowOff, 195, 415);
		}
		if(yellow3) {
			batcher.draw(Assets.yellowOn, 333, 409);

		} else {
			batcher.draw(Assets.yellowOff, 335, 415);
		}
		if(red1) {
			batcher.draw(Assets.redOn, 53, 273);

		} else {
			batcher.draw(Assets.redOff, 55, 280);
		}
		if(red2) {
			batcher.draw(Assets.redOn, 193, 273);

		} else {
			batcher.draw(Assets.redOff, 195, 280);
		}
		if(red3) {
			batcher.draw(Assets.redOn, 333, 273);

		} else {
			batcher.draw(Assets.redOff, 335, 280);
		}
		if(green1) {
			batcher.draw(Assets.greenOn, 53, 141);

		} else {
			batcher.draw(Assets.greenOff, 55, 148);
		}
		if(green2) {
			batcher.draw(Assets.greenOn, 193, 141);

		} else {
			batcher.draw(Assets.greenOff, 195, 148);
		}
		if(green3) {
			batcher.draw(Assets.greenOn, 333, 141);

		} else {
			batcher.draw(Assets.greenOff, 335, 148);
		}
		// top left
		batcher.draw(Assets.acousticGuitar, 47, 560);
		// top middle
		batcher.draw(Assets.acousticGuitar, 187, 560);
		// top right
		batcher.draw(Assets.acousticGuitar, 327, 560);
		// mid left
		batcher.draw(Assets.acousticGuitar, 47, 430);
		// mid middle
		batcher.draw(Assets.acousticGuitar, 187, 430);
		// mid right
		batcher.draw(Assets.acousticGuitar, 327, 430);
		// bot left
		batcher.draw(Assets.bass, 42, 270);
		// bot middle
		batcher.draw(Assets.bass, 182, 270);
		// bot right
		batcher.draw(Assets.bass, 322, 270);
		// lowest left
		batcher.draw(Assets.drums, 43, 130);
		// lowest middle
		batcher.draw(Assets.drums, 183, 130);
		// lowest right
		batcher.draw(Assets.drums, 323, 130);
		batcher.end();
	}

	/**
	 * Pause, resume and dispose have empty bodies, so the batch is released only through hide.
	 */
	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Each frame, input and state changes are applied before drawing, so a toggle shows in the
	 * same frame it happens.
	 */
	@Override
	public void render(float delta) {

		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Schedules the batch's disposal instead of disposing it right away.
	 */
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

	/**
	 * The ApplicationListener render() has an empty body, so all per-frame work goes through
	 * render(float).
	 */
	@Override
	public void render() {

	}	
}
