package com.ixberel.boygame;

import com.ixberel.framework.Image;

/**
 * One 3427 px wide row of the ceiling (type 2) or the floor (type 8). It scrolls left and wraps as
 * the backgrounds do.
 */
public class Tile {

	private int tileX, tileY, speedX = -9;
	public int type;
	private Image tileImage;

	public Tile(int x, int y, int type) {
		tileX = x;
		tileY = y;
		this.type = type;
		// The ceiling shows its grass underneath, the floor on top.
		tileImage = type == 2 ? Assets.tilegrassBot : Assets.tilegrassTop;
	}

	public void update() {
		tileX += speedX;
		if (tileX <= -3427) {
			tileX += 3427 * 2;
		}
	}

	public Image getTileImage() {
		return tileImage;
	}

	public int getTileX() {
		return tileX;
	}

	public int getTileY() {
		return tileY;
	}
}
