package com.ixberel.framework;

/**
 * A streamed track. play and stop may be called on every frame: each does nothing when the music
 * is already playing or already stopped.
 */
public interface Music {

	void play();

	void stop();

	void setLooping(boolean looping);

	void setVolume(float volume);
}
