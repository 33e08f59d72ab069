/*
 * Opens named files in the app's private internal storage through the Context; a missing file on
 * read surfaces as FileNotFoundException, which is an IOException.
 */
package com.ixberel.framework.implementation;

import android.content.Context;

import com.ixberel.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
	private final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String file) throws IOException {
		return context.openFileInput(file);
	}

	@Override
	public OutputStream writeFile(String file) throws IOException {
		// MODE_PRIVATE replaces an existing file's contents instead of appending.
		return context.openFileOutput(file, Context.MODE_PRIVATE);
	}
}
