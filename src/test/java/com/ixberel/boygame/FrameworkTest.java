/*
 * Robolectric tests of the touch and music wrappers. The touch test checks event types, frame
 * scaling and the one-time hand-out; the music test reaches the private MediaPlayer by reflection
 * and checks its shadow's state after repeated calls.
 */
package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixberel.framework.Input.TouchEvent;
import com.ixberel.framework.Music;
import com.ixberel.framework.implementation.AndroidAudio;
import com.ixberel.framework.implementation.AndroidInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	@Test
	public void touchesAreScaledToTheFrameAndHandedOutOnce() {
		View view = new View(RuntimeEnvironment.getApplication());
		// Half the frame size in each direction, so every touch coordinate is doubled.
		view.layout(0, 0, 400, 240);
		AndroidInput input = new AndroidInput(view, 800, 480);
		long now = SystemClock.uptimeMillis();
		// All three touches land at (100, 50).
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 50, 0));
		List<TouchEvent> events = input.getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		// 100 * 800 / 400 = 200 and 50 * 480 / 240 = 100.
		assertEquals(200, events.get(2).x);
		assertEquals(100, events.get(2).y);
		// A second call finds an empty buffer.
		assertTrue(input.getTouchEvents().isEmpty());
	}

	@Test
	public void musicPlaysAndStopsOnceHoweverOftenItIsAsked() throws Exception {
		// Gives every data source a 3600000 ms duration so the shadow player can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Music music = new AndroidAudio(RuntimeEnvironment.getApplication().getAssets()).createMusic("menu.mp3");
		// Reflection reaches the private player so its shadow state can be read.
		Field field = music.getClass().getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		ShadowMediaPlayer player = Shadows.shadowOf((MediaPlayer) field.get(music));
		music.stop();
		// Stop before any play leaves the player unprepared.
		assertEquals(State.INITIALIZED, player.getState());
		music.play();
		// The second play finds it playing and does nothing.
		music.play();
		assertEquals(State.STARTED, player.getState());
		music.stop();
		// The second stop finds it unprepared and does nothing.
		music.stop();
		assertEquals(State.STOPPED, player.getState());
		// After a stop, play prepares again before starting.
		music.play();
		assertEquals(State.STARTED, player.getState());
	}
}
