package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void startShowsTheSplashThenLoadsAndOpensTheMenu() throws Exception {
		Player player = new Player(true, 0, 50, 0);
		player.frames(2);
		assertTrue(player.screen() instanceof LoadingScreen);
		assertTrue(player.shows(400, 100, 0x1d5c8c));
		player.frames(118);
		assertTrue(player.screen() instanceof MainMenuScreen);
		assertTrue(player.shows(400, 100, 0x2f86b5));
	}
}
