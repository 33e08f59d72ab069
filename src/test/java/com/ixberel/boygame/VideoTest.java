/*
 * Plays the intro video from the menu: seven scenes, named by the screen's state, each advanced by
 * the Next button at (727,377). A first play goes on to the game, and a replay goes back to the
 * menu.
 */
package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	static final String[] SCENES = { "One", "Two", "Three", "Four", "Five", "Six", "Seven" };

	/** Taps Next through the scenes; a tap before a scene's delay has passed changes nothing. */
	static void watch(Player player) {
		for (int scene = 0; scene < 7; scene++) {
			assertEquals(SCENES[scene], player.state());
			assertTrue(player.pixel(400, 100) != MenuTest.MENU);
			if (scene > 0) {
				player.tap(727, 377);
				assertEquals(SCENES[scene], player.state());
			}
			// After 4 frames (64 ms) a tap advances the scene. On the last scene the final tap is
			// left to the caller, because what it leads to differs.
			player.frames(4);
			if (scene < 6)
				player.tap(727, 377);
		}
	}

	@Test
	public void playWithNoStoredDistanceShowsTheSevenScenesThenTheGame() throws Exception {
		Player player = Player.atMenu(true, 0, 50, 0);
		player.tap(400, 420);
		assertTrue(player.screen() instanceof LoadingVideo);
		player.frames(21);
		assertTrue(player.screen() instanceof Video);
		watch(player);
		// The theme music plays through the last scene and stops once the game starts loading.
		assertTrue(Player.playing(Assets.themevideo));
		player.tap(727, 377);
		assertTrue(player.screen() instanceof LoadingGame);
		assertFalse(Player.playing(Assets.themevideo));
	}

	@Test
	public void theVideoButtonShowsItAgainAndOkOrBackReturnToTheMenu() throws Exception {
		Player player = Player.atMenu(true, 300, 50, 0);
		player.tap(746, 426);
		player.frames(21);
		assertTrue(player.screen() instanceof Video);
		watch(player);
		player.tap(727, 377);
		assertTrue(player.screen() instanceof MainMenuScreen);

		player.tap(746, 426);
		player.frames(21);
		player.tap(727, 377);
		player.frames(5);
		assertEquals("Two", player.state());
		assertTrue(Player.sounding(Assets.video2));
		// Back from the second scene returns to the menu and stops that scene's clip.
		player.back();
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertFalse(Player.sounding(Assets.video2));
	}
}
