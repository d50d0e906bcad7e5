/*
 * Starts the game: create() loads shared assets and settings, closes the platform loading dialog
 * through the callback, and picks the first screen.
 */
package com.obnetra.bandgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class BandGame extends Game implements ApplicationListener {
	DialogListener callback;
	boolean firstTimeCreate = true;

	public BandGame(DialogListener callback){
		super();
		this.callback = callback;
	}

	@Override
	public void create () {
		Assets.load();
		Settings.load();
		if (callback != null) {
			callback.dismissPd();
		}
		// RateScreen appears only when Settings.done is false and secondRun is already true; every
		// other case opens MainScreen.
		if (!Settings.done) {
			if (Settings.secondRun)
				setScreen(new RateScreen(this, callback));
			else
				setScreen(new MainScreen(this, callback));
		}
		else
			setScreen(new MainScreen(this, callback));
		// Set after the screen is chosen, so the run that sets it still sees false and gets
		// MainScreen.
		if (!Settings.secondRun)
			Settings.setSecondRun(true);
	}

	@Override
	public void render () {
		super.render();
	}

	@Override
	public void dispose() {

	}

	public interface DialogListener {
		void rate();
		void appOfTheDay();
		void showEULA();
		void showWall();
		void RockAd();
		void ElectronicAd();
		void DubstepAd();
		void AcousticAd();
		void dismissPd();
	}
}
