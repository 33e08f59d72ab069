package com.ixberel.framework;

/**
 * A short clip held in memory. stop ends the clip's last play.
 */
public interface Sound {

	void play(float volume);

	void stop();
}
