/*
 * Drives the whole app under Robolectric through Player. It checks screens both by the screen's
 * class and by sampled pixel colours: the loading path into the menu, the stored high score, coins
 * and sound choice, the exit dialog, where Play leads, and the credits. Each launch first writes
 * the stored settings, so the tests don't depend on each other's storage.
 */
package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * These are expected 0xRRGGBB colours at sample points; Player.shows accepts each channel
	 * within 24 of them.
	 */
	static final int MENU = 0x2f86b5, DIALOG = 0x37474f, CREDITS = 0x263238, ON = 0x2e7d32, OFF = 0xb71c1c;

	@Test
	public void startShowsTheSplashThenLoadsAndOpensTheMenu() throws Exception {
		Player player = Player.launch(true, 0, 50, 0);
		player.frames(2);
		assertTrue(player.screen() instanceof LoadingScreen);
		assertTrue(player.shows(400, 100, 0x1d5c8c));
		// At 16 ms per frame, the loading screen shows after 2 frames, and the menu is reached
		// after 120 frames in all (1.92 s).
		player.frames(118);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertTrue(player.shows(400, 100, MENU));
	}

	@Test
	public void menuShowsTheStoredScoresAndKeepsTheSoundChoice() throws Exception {
		Player player = Player.atMenu(true, 1234, 50, 77);
		assertEquals(1234, Settings.highscores[0]);
		assertEquals(77, Settings.coins[0]);
		// the distance is written in the menu's text colour at (97,85)
		boolean text = false;
		for (int x = 60; x < 140; x++)
			text |= player.shows(x, 76, 0x25616e);
		assertTrue(text);

		assertTrue(player.shows(722, 322, ON));
		player.tap(746, 346);
		player.frames(1);
		assertFalse(Settings.soundEnabled);
		assertTrue(player.shows(722, 322, OFF));

		// Settings.soundEnabled is forced back on before relaunching, so the OFF seen afterwards
		// has to come from the choice the first tap stored.
		player.controller.pause().stop().destroy();
		Settings.soundEnabled = true;
		player = new Player();
		player.frames(120);
		assertFalse(Settings.soundEnabled);
		assertTrue(player.shows(722, 322, OFF));
		player.tap(746, 346);
		player.frames(1);
		assertTrue(Settings.soundEnabled);
	}

	@Test
	public void exitAsksFirstAndNoReturnsToTheMenu() throws Exception {
		Player player = Player.atMenu(true, 10, 50, 0);
		player.tap(746, 46);
		player.frames(1);
		assertTrue(player.shows(140, 140, DIALOG));
		player.tap(472, 295);
		player.frames(1);
		assertTrue(player.shows(140, 140, MENU));

		player.back();
		player.frames(1);
		assertTrue(player.shows(140, 140, DIALOG));
		player.tap(335, 295);
		assertTrue(player.screen() instanceof MainMenuScreen);
	}

	@Test
	public void playOpensTheVideoFirstAndLaterTheGame() throws Exception {
		Player player = Player.atMenu(true, 0, 50, 0);
		player.tap(400, 420);
		assertTrue(player.screen() instanceof LoadingVideo);

		// A stored distance of 0 sends Play to the video first, while 300 skips it.
		player = Player.atMenu(true, 300, 50, 0);
		player.tap(400, 420);
		assertTrue(player.screen() instanceof LoadingGame);
	}

	@Test
	public void creditsOpenFromTheMenuAndReturnByTapOrBack() throws Exception {
		Player player = Player.atMenu(true, 10, 50, 0);
		player.tap(60, 425);
		player.frames(1);
		assertTrue(player.screen() instanceof Credit);
		assertTrue(player.shows(400, 100, CREDITS));
		player.tap(400, 240);
		assertTrue(player.screen() instanceof MainMenuScreen);

		player.tap(60, 425);
		player.back();
		assertTrue(player.screen() instanceof MainMenuScreen);
	}
}
