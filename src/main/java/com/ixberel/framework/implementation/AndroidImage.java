/*
 * Holds a decoded bitmap; only this package can create or read it.
 */
package com.ixberel.framework.implementation;

import android.graphics.Bitmap;

import com.ixberel.framework.Image;

public class AndroidImage implements Image {
	final Bitmap bitmap;

	AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
