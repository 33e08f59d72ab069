package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings("unchecked")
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

	static int lastY;

	/**
	 * One frame that keeps the boy flying up to 28 px above y: a tap lifts him from the frame after
	 * next, so it comes when he would sink below y by then.
	 */
	static void hover(Player player, int y) {
		int now = GameScreen.getIxberel().getCenterY();
		if (now + 2 * (now - lastY) + 3 > y)
			player.tap(400, 240);
		else
			player.frames(1);
		lastY = now;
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
	public void aRunRestartedAfterAPaidReviveOffersTheReviveAgain() throws Exception {
		Player player = inGame(50, 120);
		assertTrue(player.playUntil("Revive", 1300));
		player.tap(420, 225);
		player.frames(5);
		pauseAndTap(player, 400, 278);
		player.tap(335, 295);
		assertTrue(player.playUntil("Fall", 1300));
		assertTrue(player.playUntil("Revive", 46));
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

	static int dodgeTo;

	/**
	 * Keeps high, above the bottles, unless a flying enemy comes low enough to reach him there (its
	 * box spans its y - 17 to y + 28): then he goes to the floor below it, or flies low when the
	 * floor enemy comes near too. Unshielded, he changes height only while no flying enemy is close.
	 */
	static void dodge(Player player, boolean shielded) {
		Diarea flyer = ((List<Diarea>) player.look("diaarray")).get(0);
		int walker = ((List<Stupido>) player.look("stuarray")).get(0).getCenterX();
		boolean flyerLow = flyer.getCenterY() <= 150 && flyer.getCenterX() < 1300;
		int wanted = !flyerLow ? 60 : walker > -40 && walker < 1600 ? 245 : Ixberel.GROUND;
		if (shielded || flyer.getCenterX() < 50 || flyer.getCenterX() > 700)
			dodgeTo = wanted;
		if (dodgeTo == Ixberel.GROUND)
			player.frames(1);
		else
			hover(player, dodgeTo);
	}

	/**
	 * Gets the shield by a revive, takes the magnet under it and keeps the magnet to its end,
	 * counting the bottles it pulls in; false if an enemy ends that run first or no bottles came
	 * near.
	 */
	static boolean usePowerUps(Player player) {
		assertTrue(player.playUntil("Revive", 1300));
		player.tap(420, 225);
		int shieldLeft = 500;
		dodgeTo = 60;
		Stupido enemy = ((List<Stupido>) player.look("stuarray")).get(0);
		player.frames(3);
		shieldLeft -= 3;
		assertEquals("Running", player.state());
		assertTrue(enemy.getCenterX() < 0);

		PowerUp magnet = ((List<PowerUp>) player.look("magnetarray")).get(0);
		for (; !GameScreen.magnet && shieldLeft > 0; shieldLeft--)
			hover(player, magnet.getCenterY() + 10);
		assertTrue(GameScreen.magnet);
		int counted = (Integer) player.look("coins");
		List<Coin> coins = (List<Coin>) player.look("coinarray");
		int[] y = new int[coins.size()];
		for (int i = 0; i < y.length; i++)
			y[i] = coins.get(i).getCenterY();

		for (int i = 0; i < 502; i++, shieldLeft--) {
			// high above the bottles while the shield lasts, in time for the enemies before it ends
			if (shieldLeft > 60)
				hover(player, 60);
			else
				dodge(player, shieldLeft > 0);
			if (!player.state().equals("Running"))
				return false;
			if (shieldLeft == -2)
				assertFalse(GameScreen.shield);
		}
		assertFalse(GameScreen.magnet);
		int pulled = 0;
		for (int i = 0; i < y.length; i++)
			if (coins.get(i).getCenterY() != y[i])
				pulled++;
		// the bottles pulled in count, all but those still on their way when the magnet ends
		assertTrue(pulled == 0 || 2 * ((Integer) player.look("coins") - counted) > pulled);
		return pulled > 0;
	}

	@Test
	public void theShieldPassesEnemiesTheMagnetPullsBottlesAndBothRunOut() throws Exception {
		// the enemies and bottles come at random places: a run that they spoil (about one in five)
		// is played again
		for (int run = 1;; run++) {
			Player player = inGame(50, 500);
			if (usePowerUps(player))
				break;
			assertTrue(run < 5);
			player.controller.pause().stop().destroy();
		}
	}

	static final int SIGN = 0x5d4037;

	/** Opens the pause menu, waits out its input delay and taps one of its buttons. */
	static void pauseAndTap(Player player, int x, int y) {
		player.tap(760, 30);
		assertEquals("Paused", player.state());
		player.frames(4);
		player.tap(x, y);
		player.frames(4);
	}

	@Test
	public void pauseResumesRestartsAndLeavesForTheMenuAfterConfirming() throws Exception {
		Player player = inGame(50, 0);
		player.frames(25);
		pauseAndTap(player, 400, 195);
		assertEquals("Running", player.state());

		player.back();
		assertEquals("Paused", player.state());
		player.frames(4);
		player.tap(718, 58);
		assertFalse(Settings.soundEnabled);
		player.frames(4);
		player.tap(718, 58);
		assertTrue(Settings.soundEnabled);
		player.frames(4);
		player.tap(400, 195);

		Object screen = player.screen();
		pauseAndTap(player, 400, 278);
		assertEquals("RestartConf", player.state());
		player.tap(335, 295);
		assertNotSame(screen, player.screen());

		player.frames(25);
		pauseAndTap(player, 400, 360);
		assertEquals("MenuConf", player.state());
		player.tap(472, 295);
		assertEquals("Paused", player.state());
		player.frames(4);
		player.tap(400, 360);
		player.frames(4);
		player.tap(335, 295);
		assertTrue(player.screen() instanceof MainMenuScreen);
	}

	@Test
	public void theFirstGameTeachesInFiveStepsAndTheNextShowsNone() throws Exception {
		Player player = Player.atMenu(true, 0, 50, 0);
		player.tap(400, 420);
		player.frames(21);
		for (int scene = 0; scene < 7; scene++) {
			player.frames(5);
			player.tap(727, 377);
		}
		player.frames(22);
		assertTrue(player.screen() instanceof GameScreen);

		player.frames(50);
		assertTrue(player.shows(360, 10, SIGN));
		// each step takes Next once its first touches have passed
		for (int step = 1; step <= 4; step++) {
			for (int tap = 0; tap < 2 && !player.look("tutorial").equals(step); tap++)
				player.tap(627, 357);
			assertEquals(step, player.look("tutorial"));
			assertTrue(player.shows(360, 10, SIGN));
		}
		assertEquals(0, Settings.highscores[0]);
		for (int tap = 0; tap < 2 && Settings.highscores[0] == 0; tap++)
			player.tap(400, 240);
		assertEquals(1, Settings.highscores[0]);

		pauseAndTap(player, 400, 278);
		player.tap(335, 295);
		player.frames(60);
		assertTrue(player.screen() instanceof GameScreen);
		assertFalse(player.shows(360, 10, SIGN));
		assertEquals(1, Settings.highscores[0]);
	}

	@Test
	public void theTutorialScreenRunsFliesPausesRestartsAndReturnsToTheMenu() throws Exception {
		Player player = inGame(50, 0);
		player.game.setScreen(new Tutorial(player.game));
		player.frames(25);
		assertEquals("Running", player.state());
		player.tap(400, 240);
		assertTrue(Tutorial.getIxberel().isJumped());

		Object screen = player.screen();
		pauseAndTap(player, 400, 278);
		assertEquals("RestartConf", player.state());
		player.tap(335, 295);
		assertTrue(player.screen() instanceof Tutorial);
		assertNotSame(screen, player.screen());

		// under the magnet a bottle that he touches counts once
		Tutorial.magnet = true;
		Coin bottle = ((List<Coin>) player.look("coinarray")).get(0);
		bottle.setCenterX(Tutorial.getIxberel().getCenterX() + 20);
		bottle.setCenterY(Tutorial.getIxberel().getCenterY());
		player.frames(4);
		assertEquals(1, player.look("coins"));

		// a hit leaves him down, where the pause button, back and Resume still work
		assertTrue(player.playUntil("Fall", 1500));
		player.back();
		assertEquals("Paused", player.state());
		player.frames(4);
		player.tap(400, 195);
		assertEquals("Fall", player.state());
		pauseAndTap(player, 400, 360);
		assertEquals("MenuConf", player.state());
		player.tap(335, 295);
		assertTrue(player.screen() instanceof MainMenuScreen);
	}
}
