package com.ixberel.boygame;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixberel.framework.Music;
import com.ixberel.framework.Screen;
import com.ixberel.framework.Sound;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Plays the game in tests: launches CreateGame, lets its frame loop run, and taps on its view in
 * frame coordinates (800x480).
 */
class Player {
	final ActivityController<CreateGame> controller;
	final CreateGame game;

	/** Launches the game with what its storage holds, in a new process as far as the game's statics go. */
	Player() {
		GameScreen.revive = GameScreen.shield = GameScreen.magnet = false;
		Tutorial.shield = Tutorial.magnet = false;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(CreateGame.class).setup();
		game = controller.get();
	}

	/**
	 * Launches the game with the given stored settings: sound, best distance, revive price and
	 * coins, in the lines that Settings keeps.
	 */
	static Player launch(boolean sound, int best, int revivePrice, int coins) throws IOException {
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(".waterboygame", 0)) {
			out.write((sound + "\ntrue\ntrue\n" + best + "\n" + revivePrice + "\n" + coins + "\n0\n").getBytes());
		}
		return new Player();
	}

	/** Launches, waits for the loading screen and returns at the menu. */
	static Player atMenu(boolean sound, int best, int revivePrice, int coins) throws IOException {
		Player player = launch(sound, best, revivePrice, coins);
		player.frames(120);
		return player;
	}

	void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	View view() {
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void touch(int action, int x, int y) {
		View view = view();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap: down and up at one point, then one frame. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** The back key, as the system hands it to the activity. */
	void back() {
		game.onBackPressed();
		frames(1);
	}

	Screen screen() {
		try {
			Field field = CreateGame.class.getDeclaredField("screen");
			field.setAccessible(true);
			return (Screen) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A field of the current screen, as a player reads it off the screen. */
	Object look(String name) {
		return field(screen(), name);
	}

	String state() {
		return look("state").toString();
	}

	/** Runs frames until the screen is in the given state; false if it isn't within the limit. */
	boolean playUntil(String state, int limit) {
		for (int i = 0; i < limit && !state().equals(state); i++)
			frames(1);
		return state().equals(state);
	}

	/** Whether a music track's player is playing. */
	static boolean playing(Music music) {
		return ((MediaPlayer) field(music, "mediaPlayer")).isPlaying();
	}

	/** Whether a clip's last play has not been stopped. */
	static boolean sounding(Sound sound) {
		return (Integer) field(sound, "streamId") != 0;
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The colour shown at a point of the frame, as 0xRRGGBB. */
	int pixel(int x, int y) {
		Bitmap frame = ((BitmapDrawable) ((ImageView) view()).getDrawable()).getBitmap();
		return frame.getPixel(x, y) & 0xffffff;
	}

	/** Whether the frame shows about the given colour at a point (decoding to RGB565 dithers). */
	boolean shows(int x, int y, int rgb) {
		int p = pixel(x, y);
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs(((p >> shift) & 0xff) - ((rgb >> shift) & 0xff)) > 24)
				return false;
		return true;
	}
}
