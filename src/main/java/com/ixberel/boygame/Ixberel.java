package com.ixberel.boygame;

import android.graphics.Rect;

/**
 * The boy. He runs in from the left to his place and stays there while the world scrolls. A jump
 * pushes him up, and he sinks back to the floor. His sprite is 60 by 80 px, drawn at (centerX + 4,
 * centerY - 10), so his feet touch the floor (y 440) at centerY 370 and his head the ceiling
 * (y 40) at centerY 50.
 */
public class Ixberel {

	static final int GROUND = 370;
	static final int CEILING = 50;
	static final int RUN_X = 100;
	static final int JUMPSPEED = -8;
	static final int MOVESPEED = 4;

	/**
	 * His hit boxes: head, left and right arm, body and the two feet. Static, so enemies and
	 * pickups can test them without an instance; every update moves them with the latest boy.
	 */
	public static Rect rect = new Rect(0, 0, 0, 0);
	public static Rect rect2 = new Rect(0, 0, 0, 0);
	public static Rect rect3 = new Rect(0, 0, 0, 0);
	public static Rect rect4 = new Rect(0, 0, 0, 0);
	public static Rect footleft = new Rect(0, 0, 0, 0);
	public static Rect footright = new Rect(0, 0, 0, 0);

	private int centerX = 20;
	private int centerY = GROUND;
	private int speedX = 0;
	private int speedY = 0;
	private boolean jumped = false;
	private boolean fall = false;

	public void update() {
		// Runs in until he reaches his place.
		centerX += speedX;
		if (centerX >= RUN_X) {
			centerX = RUN_X;
			speedX = 0;
		}

		// One px/frame of gravity, between the ceiling and the floor.
		speedY += 1;
		centerY += speedY;
		if (centerY <= CEILING) {
			centerY = CEILING;
			speedY = 0;
		}
		if (centerY >= GROUND) {
			centerY = GROUND;
			speedY = 0;
			jumped = false;
		}

		rect.set(centerX + 14, centerY - 10, centerX + 54, centerY + 25);
		rect2.set(centerX + 4, centerY + 25, centerX + 14, centerY + 45);
		rect3.set(centerX + 54, centerY + 25, centerX + 64, centerY + 45);
		rect4.set(centerX + 14, centerY + 25, centerX + 54, centerY + 55);
		footleft.set(centerX + 14, centerY + 55, centerX + 34, centerY + 70);
		footright.set(centerX + 34, centerY + 55, centerX + 54, centerY + 70);
	}

	public void jump() {
		speedY = JUMPSPEED;
		jumped = true;
	}

	public void moveRight() {
		speedX = MOVESPEED;
	}

	/**
	 * Stops any rise; he then drops to the floor and stays down until revive.
	 */
	public void fall() {
		fall = true;
		jumped = false;
		if (speedY < 0) {
			speedY = 0;
		}
	}

	public void revive() {
		fall = false;
	}

	public boolean isJumped() {
		return jumped;
	}

	public boolean isFall() {
		return fall;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}
}
