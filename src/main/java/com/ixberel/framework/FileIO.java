package com.ixberel.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own storage.
 */
public interface FileIO {

	InputStream readFile(String file) throws IOException;

	OutputStream writeFile(String file) throws IOException;
}
