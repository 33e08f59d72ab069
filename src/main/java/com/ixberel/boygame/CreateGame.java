/*
 * Builds one 800x480 RGB_565 bitmap that an ImageView shows, hands it to AndroidGraphics for
 * drawing, sets up the audio, input and file parts, loads the assets and starts on the
 * LoadingScreen. onResume starts a loop by posting this Runnable to the main-thread Handler, and
 * each run reposts itself; onPause removes it. The current screen is the only state the loop
 * drives, and setScreen swaps it after disposing the old one. onCreate must run before onResume,
 * since onResume calls into the screen it sets.
 */
package com.ixberel.boygame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.ixberel.framework.Audio;
import com.ixberel.framework.FileIO;
import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Graphics.ImageFormat;
import com.ixberel.framework.Input;
import com.ixberel.framework.Screen;
import com.ixberel.framework.implementation.AndroidAudio;
import com.ixberel.framework.implementation.AndroidFileIO;
import com.ixberel.framework.implementation.AndroidGraphics;
import com.ixberel.framework.implementation.AndroidInput;

/**
 * The game's activity. The screens draw into an 800x480 frame, which the view shows scaled to its
 * size. A frame loop on the main thread updates and paints the current screen about 60 times a
 * second while the activity is resumed.
 */
public class CreateGame extends Activity implements Game, Runnable {
	/**
	 * Both the frame buffer and AndroidInput's touch scaling use these sizes, so screens work in
	 * 800x480 whatever the display.
	 */
	static final int FRAME_WIDTH = 800, FRAME_HEIGHT = 480;

	/**
	 * Bound to the main looper, so run executes on the main thread, the same thread as the
	 * lifecycle callbacks.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ImageView view;
	private Graphics graphics;
	private Audio audio;
	private Input input;
	private FileIO fileIO;
	private Screen screen;
	private long lastFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No alpha channel; every screen draws into this one bitmap, and the view shows it again
		// after invalidate in run.
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
		view = new ImageView(this);
		// FIT_XY stretches the frame to the view without keeping its aspect ratio; AndroidInput
		// undoes that stretch for touches.
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setImageBitmap(frameBuffer);
		setContentView(view);

		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(getAssets());
		input = new AndroidInput(view, FRAME_WIDTH, FRAME_HEIGHT);
		fileIO = new AndroidFileIO(this);

		Assets.splash = graphics.newImage("splash.png", ImageFormat.RGB565);
		Assets.load(this);
		// Must be set here, because onResume calls screen.resume right after onCreate.
		screen = new LoadingScreen(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.resume();
		// Resetting the clock keeps the first delta after a pause small instead of spanning the
		// whole pause.
		lastFrame = SystemClock.uptimeMillis();
		handler.post(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes any pending post of this Runnable, so the loop stops and a later onResume does
		// not start a second one.
		handler.removeCallbacks(this);
		screen.pause();
	}

	@Override
	public void onBackPressed() {
		// Super is not called, so the activity is not finished by default; each screen decides
		// what back does.
		screen.backButton();
	}

	/**
	 * One frame. A screen that update switches to is painted in the same frame.
	 */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// Milliseconds to seconds, e.g. 16 ms between frames gives 0.016.
		float deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		screen.update(deltaTime);
		screen.paint(deltaTime);
		view.invalidate();
		// The 16 ms wait comes on top of the frame's own work, so the rate is at most about 60 per
		// second.
		handler.postDelayed(this, 16);
	}

	@Override
	public void setScreen(Screen screen) {
		// The new screen gets no resume call; it starts straight into update and paint.
		this.screen.dispose();
		this.screen = screen;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}
}
