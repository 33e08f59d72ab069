package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	/** From the menu through Play and LoadingGame into a running game. */
	static Player inGame(int price, int coins) throws Exception {
		Player player = Player.atMenu(true, 300, price, coins);
		player.tap(400, 420);
		player.frames(22);
		assertTrue(player.screen() instanceof GameScreen);
		return player;
	}

	/** One frame in which the boy is kept flying at about y when he has sunk below it. */
	static void hover(Player player, int y) {
		if (GameScreen.getIxberel().getCenterY() > y)
			player.tap(400, 240);
		else
			player.frames(1);
	}

	@Test
	public void aRunCountsDistanceFliesOnTapsAndCountsBottles() throws Exception {
		Player player = inGame(50, 0);
		player.frames(30);
		assertEquals("Running", player.state());
		int sec = (Integer) player.look("sec");
		assertTrue(sec >= 28);
		Ixberel boy = GameScreen.getIxberel();
		assertEquals(Ixberel.GROUND, boy.getCenterY());

		player.tap(400, 240);
		player.frames(3);
		assertTrue(boy.isJumped());
		assertTrue(boy.getCenterY() < Ixberel.GROUND);
		player.frames(40);
		assertFalse(boy.isJumped());
		assertEquals(Ixberel.GROUND, boy.getCenterY());

		// the first row of bottles passes at y 124
		for (int i = 0; i < 260; i++)
			hover(player, 134);
		assertEquals(8, player.look("coins"));
		assertTrue((Integer) player.look("sec") > sec);
	}

	@Test
	public void aHitOffersARevivePaidWithStoredCoinsThenGameOverStoresTheRun() throws Exception {
		Player player = inGame(50, 120);
		// the boy stays on the floor until the floor enemy meets him
		assertTrue(player.playUntil("Fall", 1200));
		assertTrue(GameScreen.getIxberel().isFall());
		assertTrue(player.playUntil("Revive", 46));
		player.tap(420, 225);
		assertEquals(70, Settings.coins[0]);
		assertEquals(100, Settings.revive[0]);
		assertTrue(GameScreen.shield);
		assertFalse(GameScreen.getIxberel().isFall());
		player.frames(5);
		assertEquals("Running", player.state());

		// a second hit ends the run: no second revive
		assertTrue(player.playUntil("Fall", 3000));
		assertTrue(player.playUntil("GameOver", 46));
		player.frames(2);
		int sec = (Integer) player.look("sec");
		assertEquals(sec, Settings.highscores[0]);
		assertEquals(70 + (Integer) player.look("coins"), Settings.coins[0]);

		player.tap(220, 280);
		Thread.sleep(100);
		player.frames(1);
		assertEquals("Camp", player.state());
		player.tap(683, 403);
		assertEquals("GameOver", player.state());
		Object screen = player.screen();
		player.tap(596, 342);
		player.frames(1);
		assertNotSame(screen, player.screen());
		assertEquals("Running", player.state());
	}

	@Test
	public void tooFewCoinsShowTheNeedAndEndTheRunThenExitGoesToTheMenu() throws Exception {
		Player player = inGame(100, 30);
		assertTrue(player.playUntil("Revive", 1300));
		player.tap(420, 225);
		player.frames(1);
		assertTrue(player.shows(290, 160, 0xb71c1c));
		assertEquals(30, Settings.coins[0]);
		assertTrue(player.playUntil("GameOver", 90));
		player.tap(596, 419);
		assertTrue(player.screen() instanceof MainMenuScreen);
	}
}
