/*
 * Loads images in a chosen pixel format and draws images, text, fills and rectangles onto the
 * frame.
 */
package com.ixberel.framework;

import android.graphics.Paint;

/**
 * Draws onto the game's 800x480 frame.
 */
public interface Graphics {

	/**
	 * ARGB4444 keeps transparency at 4 bits per channel; RGB565 has no alpha.
	 */
	enum ImageFormat {
		ARGB4444, RGB565
	}

	Image newImage(String fileName, ImageFormat format);

	void drawImage(Image image, int x, int y);

	void drawARGB(int a, int r, int g, int b);

	void drawString(String text, int x, int y, Paint paint);

	/**
	 * Takes width and height, not a second corner.
	 */
	void drawRect(int x, int y, int width, int height, int color);
}
