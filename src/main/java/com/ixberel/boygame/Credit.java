/*
 * Credits screen: paints one full-frame image, and on the first finger lift or the back key plays
 * the button sound when sound is on and switches to a new MainMenuScreen.
 */
package com.ixberel.boygame;

import com.ixberel.framework.Game;
import com.ixberel.framework.Input.TouchEvent;
import com.ixberel.framework.Screen;

/**
 * Shows the credits. A tap or the back key returns to the menu.
 */
public class Credit extends Screen {

	public Credit(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		for (TouchEvent event : game.getInput().getTouchEvents()) {
			if (event.type == TouchEvent.TOUCH_UP) {
				backButton();
				// Stops after the switch, so the remaining events of this batch are dropped with
				// the disposed screen.
				return;
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		game.getGraphics().drawImage(Assets.creditTitle, 0, 0);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton() {
		if (Settings.soundEnabled)
			Assets.buttonSound.play(0.5f);
		game.setScreen(new MainMenuScreen(game));
	}
}
