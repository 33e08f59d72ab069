/*
 * Factory for the game's streamed music and in-memory sound clips.
 */
package com.ixberel.framework;

public interface Audio {

	Music createMusic(String file);

	Sound createSound(String file);
}
