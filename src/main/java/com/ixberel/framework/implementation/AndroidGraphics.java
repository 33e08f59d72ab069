/*
 * Keeps one Canvas over the frame buffer, so every draw lands in the bitmap the activity's view
 * shows. newImage decodes an asset into an AndroidImage, which drawImage then unwraps to its
 * bitmap. Drawing methods share the object's lock, and drawRect also reuses one Paint.
 */
package com.ixberel.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixberel.framework.Graphics;
import com.ixberel.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the frame buffer. The screens also draw from their own short threads, so drawing is
 * synchronized.
 */
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Canvas canvas;
	/**
	 * Shared by drawRect, which sets its colour and style under the lock before each use.
	 */
	private final Paint paint = new Paint();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// E.g. RGB565 decodes to Config.RGB_565, and any other format, here only ARGB4444, to
		// ARGB_4444.
		options.inPreferredConfig = format == ImageFormat.RGB565 ? Config.RGB_565 : Config.ARGB_4444;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null when the data cannot be decoded, which would otherwise
			// fail only later at draw time.
			if (bitmap == null)
				throw new RuntimeException("Couldn't decode asset " + fileName);
			return new AndroidImage(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load asset " + fileName, e);
		}
	}

	@Override
	public synchronized void drawImage(Image image, int x, int y) {
		// Only images from newImage pass this cast; the null Paint draws the bitmap with default
		// settings at its top-left corner.
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public synchronized void drawARGB(int a, int r, int g, int b) {
		// Fills the whole frame, clipped to the canvas.
		canvas.drawARGB(a, r, g, b);
	}

	@Override
	public synchronized void drawString(String text, int x, int y, Paint paint) {
		// y is the text's baseline, not its top.
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public synchronized void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// E.g. x 10, y 20, width 30, height 40 fills from (10, 20) to (40, 60).
		canvas.drawRect(x, y, x + width, y + height, paint);
	}
}
