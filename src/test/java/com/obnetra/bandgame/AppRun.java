package com.obnetra.bandgame;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.IntArray;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app in its host the way a user does: the real activity, frames on the main Looper,
 * touches and keys sent to the game view. Touches are given in world units (480x800, y up).
 */
class AppRun {
    final ActivityController<BandGameAndroid> controller;
    final BandGameAndroid activity;
    /** The DialogListener calls that the screens made, in order. */
    final List<String> calls = new ArrayList<>();

    private AppRun(ActivityController<BandGameAndroid> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Creates the activity; show() then brings up its game view. */
    static AppRun create() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppRun run = new AppRun(Robolectric.buildActivity(BandGameAndroid.class).create());
        // Settings.prefs is static and outlives a test: point it at this test's preferences.
        Settings.prefs = Gdx.app.getPreferences(".bandgame");
        return run;
    }

    /** Shows the created activity; its first frames run BandGame.create(). */
    AppRun show() {
        controller.start().postCreate(null).resume().visible();
        frames(3);
        // Screens hand their callback on to the next one: record the calls on the way to the activity.
        ReflectionHelpers.setField(screen(), "callback", Proxy.newProxyInstance(
                BandGame.DialogListener.class.getClassLoader(), new Class<?>[] {BandGame.DialogListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(activity, args);
                }));
        return this;
    }

    static AppRun launch() {
        return create().show();
    }

    /** Finishes the activity, as leaving the app does. */
    void close() {
        activity.finish();
        controller.pause().stop().destroy();
    }

    void frames(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    View gameView() {
        return ((AndroidGraphics) activity.getGraphics()).getView();
    }

    Screen screen() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 800 - y, 0);
        gameView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    static int interstitials() {
        return (int) ShadowLog.getLogsForTag("AdinCube").stream()
                .filter(log -> log.msg.equals("interstitial shown")).count();
    }

    static MediaPlayer player(Music stem) {
        return ReflectionHelpers.getField(stem, "player");
    }

    static float volume(Music stem) {
        return shadowOf(player(stem)).getLeftVolume();
    }

    static boolean started(Music stem) {
        return shadowOf(player(stem)).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** How often a one-shot sound was fired. */
    static int plays(Sound sound) {
        return ReflectionHelpers.<IntArray>getField(sound, "streamIds").size;
    }

    /** After a moment on the screen, holds BACK for a few frames, then lets it go. */
    void back() {
        frames(40);
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(2);
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }
}
