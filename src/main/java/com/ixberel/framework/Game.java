package com.ixberel.framework;

/**
 * What a screen reaches of the running game: its parts, and the switch to another screen.
 */
public interface Game {

	Audio getAudio();

	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	void setScreen(Screen screen);
}
