/*
 * Shows the splash image for a fixed count of update calls, then loads the menu images, the images
 * later used by the loading screens and every sound effect into static Assets fields, and switches
 * to MainMenuScreen. All of the loading happens in the single update call made once the counter
 * passes 115, so that call carries the whole load.
 */
package com.ixberel.boygame;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Graphics.ImageFormat;
import com.ixberel.framework.Screen;

public class LoadingScreen extends Screen {
	/**
	 * Incremented once per update, so the load runs on the 116th call. The count is of calls, not
	 * of deltaTime, so how long the splash stays up depends on the update rate.
	 */
	int time = 0;

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		time++;
		if (time > 115) {
			Graphics g = game.getGraphics();
			Assets.menu = g.newImage("menu.png", ImageFormat.RGB565);
			Assets.btn_play = g.newImage("btn_play.png", ImageFormat.ARGB4444);

			Assets.btn_playDOWN = g.newImage("btn_playDOWN.png", ImageFormat.ARGB4444);
			Assets.btn_exit = g.newImage("btn_exit.png", ImageFormat.ARGB4444);
			Assets.btn_exitDOWN = g.newImage("btn_exitDOWN.png", ImageFormat.ARGB4444);
			Assets.btn_video = g.newImage("btn_video.png", ImageFormat.ARGB4444);
			
			Assets.btn_musicON = g.newImage("btn_musicON.png", ImageFormat.ARGB4444);
			Assets.btn_musicOFF = g.newImage("btn_musicOFF.png", ImageFormat.ARGB4444);
			Assets.btn_musicONPause = g.newImage("btn_musicONpause.png", ImageFormat.ARGB4444);
			Assets.btn_musicOFFPause = g.newImage("btn_musicOFFpause.png", ImageFormat.ARGB4444);
			
			Assets.credit = g.newImage("credit.png", ImageFormat.ARGB4444);
			Assets.playscore = g.newImage("playscore.png", ImageFormat.ARGB4444);
			Assets.button = g.newImage("button.png", ImageFormat.ARGB4444);
			
			Assets.exitConf = g.newImage("exitConf.png", ImageFormat.ARGB4444);

			Assets.btn_Next = g.newImage("btn_Next.png", ImageFormat.ARGB4444);
			Assets.btn_Ok = g.newImage("btn_Ok.png", ImageFormat.ARGB4444);
			
			Assets.creditTitle = g.newImage("creditTitle.png", ImageFormat.ARGB4444);
			
			// LoadingGame and LoadingVideo copy these two images into their fields when they are
			// constructed, and both draw loadingText, so these must be assigned before either of
			// those screens is created.
			Assets.loadingImage1 = g.newImage("loadingImage1.png", ImageFormat.ARGB4444);
			Assets.loadingImage2 = g.newImage("loadingImage2.png", ImageFormat.ARGB4444);
			Assets.loadingText = g.newImage("loadingText.png", ImageFormat.ARGB4444);
			
			Assets.coinSound = game.getAudio().createSound("koin.wav");
			Assets.jump = game.getAudio().createSound("jump.wav");
			Assets.walk = game.getAudio().createSound("walk.wav");
			Assets.saltoSound = game.getAudio().createSound("saltoSound.wav");
			Assets.video1 = game.getAudio().createSound("video1.wav");
			Assets.video2 = game.getAudio().createSound("video2.wav");
			Assets.video3 = game.getAudio().createSound("video3.wav");
			Assets.video4 = game.getAudio().createSound("video4.wav");
			Assets.video5 = game.getAudio().createSound("video5.wav");
			Assets.video6 = game.getAudio().createSound("video6.wav");
			Assets.video7 = game.getAudio().createSound("video7.wav");
			Assets.buttonSound = game.getAudio().createSound("buttonSound.wav");
			Assets.powerShieldSound = game.getAudio().createSound("powerShield.wav");
			Assets.powerUp = game.getAudio().createSound("powerUp.wav");
			Assets.fall = game.getAudio().createSound("fall.wav");		
			
			Assets.tapHand = g.newImage("tapHand.png", ImageFormat.ARGB4444);
			
			// Set last, so MainMenuScreen starts with every asset above already assigned.
			game.setScreen(new MainMenuScreen(game));
		}
	}

	public void time(){
		
	}
	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		// Assets.splash is not assigned in this class, so it must be set before this screen first
		// paints. It is drawn at the top-left corner, and the screen is not cleared first.
		g.drawImage(Assets.splash, 0, 0);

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

	}

}
