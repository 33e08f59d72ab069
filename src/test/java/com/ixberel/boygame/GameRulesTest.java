/*
 * Checks the game's rules without Android: Animation timing and looping, the boy's run, jump, sink
 * and fall between ceiling and floor, and Tile scrolling, wrapping and row images. Objects move
 * only through their update calls, so the asserted numbers are counts of updates.
 */
package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixberel.framework.Image;

import org.junit.Test;

public class GameRulesTest {

	@Test
	public void animationShowsEachFrameForItsDurationAndRepeats() {
		Image a = new Image() {}, b = new Image() {};
		Animation animation = new Animation();
		animation.addFrame(a, 30);
		animation.addFrame(b, 20);
		assertSame(a, animation.getImage());
		animation.update(29);
		assertSame(a, animation.getImage());
		animation.update(1);
		assertSame(b, animation.getImage());
		animation.update(20);
		assertSame(a, animation.getImage());
		// The frames last 50 in all, so the clock at 50 + 135 = 185 sits 35 into a cycle, past a's
		// 30 and inside b.
		animation.update(135);
		assertSame(b, animation.getImage());
	}

	@Test
	public void theBoyRunsInJumpsSinksBackAndStaysBetweenCeilingAndFloor() {
		Ixberel boy = new Ixberel();
		boy.moveRight();
		for (int i = 0; i < 40; i++)
			boy.update();
		assertEquals(Ixberel.RUN_X, boy.getCenterX());
		assertEquals(Ixberel.GROUND, boy.getCenterY());
		// rect and footleft are static and are read off the class, not off the boy.
		assertEquals(Ixberel.GROUND + 70, Ixberel.footleft.bottom);

		boy.jump();
		boy.update();
		assertTrue(boy.isJumped());
		assertEquals(Ixberel.GROUND - 7, boy.getCenterY());
		assertEquals(Ixberel.GROUND - 17, Ixberel.rect.top);
		for (int i = 0; i < 30; i++)
			boy.update();
		assertFalse(boy.isJumped());
		assertEquals(Ixberel.GROUND, boy.getCenterY());

		// Jumping on every update holds the boy at CEILING instead of taking him higher.
		for (int i = 0; i < 60; i++) {
			boy.jump();
			boy.update();
		}
		assertEquals(Ixberel.CEILING, boy.getCenterY());
		assertEquals(40, Ixberel.rect.top);
		for (int i = 0; i < 30; i++)
			boy.update();
		assertEquals(Ixberel.GROUND, boy.getCenterY());
	}

	@Test
	public void aFallTakesTheBoyToTheFloorUntilRevived() {
		Ixberel boy = new Ixberel();
		for (int i = 0; i < 10; i++) {
			boy.jump();
			boy.update();
		}
		boy.fall();
		assertTrue(boy.isFall());
		assertFalse(boy.isJumped());
		for (int i = 0; i < 40; i++) {
			boy.update();
			boy.fall();
		}
		assertEquals(Ixberel.GROUND, boy.getCenterY());
		boy.revive();
		assertFalse(boy.isFall());
	}

	@Test
	public void tilesScrollAndWrapByTwoWidthsWithTheirRowsImage() {
		Assets.tilegrassBot = new Image() {};
		Assets.tilegrassTop = new Image() {};
		Tile ceiling = new Tile(0, 0, 2), floor = new Tile(3427, 440, 8);
		assertSame(Assets.tilegrassBot, ceiling.getTileImage());
		assertSame(Assets.tilegrassTop, floor.getTileImage());
		for (int i = 0; i < 381; i++) {
			ceiling.update();
			floor.update();
		}
		// After 381 updates both tiles have moved 3429 left. The ceiling tile, which started at 0,
		// is put two widths on to 3425, while the floor tile, which started at 3427, ends at -2.
		assertEquals(-3429 + 3427 * 2, ceiling.getTileX());
		assertEquals(3427 - 3429, floor.getTileX());
		assertEquals(440, floor.getTileY());
	}
}
