/*
 * Follows the same steps as LoadingGame: an animated, sliding loading image is shown for 20 update
 * calls, then the still images under video/ are decoded into the Assets spriteSet fields in one
 * call, and the screen switches to Video. It relies on LoadingScreen having already set
 * loadingImage1, loadingImage2 and loadingText in Assets, because the constructor copies the first
 * two and paint draws the third.
 */
package com.ixberel.boygame;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Graphics.ImageFormat;
import com.ixberel.framework.Image;
import com.ixberel.framework.Screen;

public class LoadingVideo extends Screen{
/**
 * The load runs on the 21st update call, the first one on which time exceeds 20.
 */
int time = 0;
	
	int x = -20;

	private Image loadingImage1 = Assets.loadingImage1;
	private Image loadingImage2 = Assets.loadingImage2;	
	
	private Animation loading = new Animation();
	private Image loadingImage;




	public LoadingVideo(Game game) {
		super(game);
		loading.addFrame(loadingImage1, 40);
		loading.addFrame(loadingImage2, 40);
		loading.addFrame(loadingImage1, 40);
		loadingImage = loading.getImage();
	}

	@Override
	public void update(float deltaTime) {
		// The current frame is read and then the animation is advanced by a fixed step of 5, not
		// by deltaTime.
		loadingImage = loading.getImage();
		loading.update(5);
		
		time++;
		if (time > 20) {
			Graphics g = game.getGraphics();
			
			// All images here use RGB565, which has no alpha channel, so each one is decoded as
			// fully opaque.
			Assets.spriteSetA1 = g.newImage("video/a1.png", ImageFormat.RGB565);
			Assets.spriteSetA4 = g.newImage("video/a4.png", ImageFormat.RGB565);
			Assets.spriteSetA7 = g.newImage("video/a7.png", ImageFormat.RGB565);
			
			Assets.spriteSetB1 = g.newImage("video/b1.png", ImageFormat.RGB565);
			Assets.spriteSetB3 = g.newImage("video/b3.png", ImageFormat.RGB565);
			Assets.spriteSetB6 = g.newImage("video/b6.png", ImageFormat.RGB565);
			
			Assets.spriteSetC1 = g.newImage("video/c1.png", ImageFormat.RGB565);
			Assets.spriteSetC4 = g.newImage("video/c3.png", ImageFormat.RGB565);
			Assets.spriteSetC7 = g.newImage("video/c6.png", ImageFormat.RGB565);
			
			Assets.spriteSetD1 = g.newImage("video/d1.png", ImageFormat.RGB565);
			Assets.spriteSetD4 = g.newImage("video/d4.png", ImageFormat.RGB565);
			Assets.spriteSetD7 = g.newImage("video/d7.png", ImageFormat.RGB565);
			
			Assets.spriteSetE1 = g.newImage("video/e1.png", ImageFormat.RGB565);
			Assets.spriteSetE2 = g.newImage("video/e2.png", ImageFormat.RGB565);
			Assets.spriteSetE7 = g.newImage("video/e7.png", ImageFormat.RGB565);
			Assets.spriteSetE8 = g.newImage("video/e8.png", ImageFormat.RGB565);
			Assets.spriteSetE13 = g.newImage("video/e13.png", ImageFormat.RGB565);
			
			Assets.spriteSetF1 = g.newImage("video/f1.png", ImageFormat.RGB565);
			Assets.spriteSetF3 = g.newImage("video/f3.png", ImageFormat.RGB565);
			Assets.spriteSetF5 = g.newImage("video/f5.png", ImageFormat.RGB565);
			
			Assets.spriteSetG1 = g.newImage("video/g1.png", ImageFormat.RGB565);
			Assets.spriteSetG3 = g.newImage("video/g3.png", ImageFormat.RGB565);
			Assets.spriteSetG5 = g.newImage("video/g5.png", ImageFormat.RGB565);
			Assets.spriteSetG7 = g.newImage("video/g7.png", ImageFormat.RGB565);
			
			// The switch comes only after every spriteSet field is assigned, so Video finds them
			// all set.
			game.setScreen(new Video(game));
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawARGB(100, 255, 255, 255);
		g.drawImage(Assets.loadingText, 325, 200);
		// After n paints the image sits at x = -20 + 40n, so the first three frames draw it at 20,
		// 60 and 100.
		x+=40;
		g.drawImage(loadingImage, x, 200);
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
