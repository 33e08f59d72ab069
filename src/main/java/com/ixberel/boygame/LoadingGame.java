/*
 * Shows an animated loading image for about twenty update calls, then decodes the in-game images
 * into static Assets fields in a single update call and switches to GameScreen. The constructor
 * builds a three-frame Animation from the two loading images that LoadingScreen stored in Assets,
 * so this screen must be created only after that load has run. Each update advances the animation
 * and copies its current image into loadingImage, which paint then draws while sliding it right by
 * 40 pixels per frame. Only the time counter decides when loading starts; deltaTime is not used.
 */
package com.ixberel.boygame;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Graphics.ImageFormat;
import com.ixberel.framework.Image;
import com.ixberel.framework.Screen;

public class LoadingGame extends Screen{
	/**
	 * Counts update calls. It starts at 0 and gains 1 per call, so the load runs on the 21st call,
	 * the first one on which it exceeds 20.
	 */
	int time = 0;

	/**
	 * Horizontal draw position of the sliding image. It begins 20 pixels left of the edge, and
	 * paint adds 40 before each draw, so the first draw lands at x = 20, the second at 60, and the
	 * nth at -20 + 40n; nothing in this class resets it.
	 */
	int x = -20;

	/**
	 * Captured once when this object is built, so these fields hold whatever Assets held then, and
	 * later assignments to Assets do not reach them.
	 */
	private Image loadingImage1 = Assets.loadingImage1;
	private Image loadingImage2 = Assets.loadingImage2;	
	
	private Animation loading = new Animation();
	private Image loadingImage;
	public LoadingGame(Game game) {
		super(game);
		// The first image is added twice, at the start and at the end, and each frame gets a
		// duration of 40 in the units Animation uses.
		loading.addFrame(loadingImage1, 40);
		loading.addFrame(loadingImage2, 40);
		loading.addFrame(loadingImage1, 40);
		// Set here as well, so loadingImage already holds a frame before the first update runs.
		loadingImage = loading.getImage();
	}

	@Override
	public void update(float deltaTime) {
		// The frame is read before the animation is advanced, so paint shows the frame that was
		// current at the start of this tick. The animation is advanced by a fixed step of 5 rather
		// than by deltaTime, so its speed follows the update rate.
		loadingImage = loading.getImage();
		loading.update(5);
		
		time++;
		if (time > 20) {
			// Every image below is decoded in this one call, so this tick takes as long as the
			// whole load. Backgrounds and tiles use RGB565, which has no alpha channel, and the
			// rest use ARGB4444, which keeps a 4-bit alpha channel.
			Graphics g = game.getGraphics();

			Assets.pause = g.newImage("pause.png", ImageFormat.ARGB4444);
			Assets.gameover = g.newImage("gameover.png", ImageFormat.ARGB4444);

			Assets.background = g.newImage("background.png", ImageFormat.RGB565);
			Assets.background2 = g.newImage("background2.png", ImageFormat.RGB565);
			Assets.background3 = g.newImage("background3.png", ImageFormat.RGB565);
			Assets.character = g.newImage("character.png", ImageFormat.ARGB4444);
			Assets.character2 = g.newImage("character2.png", ImageFormat.ARGB4444);
			
			Assets.character3 = g.newImage("character3.png", ImageFormat.ARGB4444);
			Assets.characterJump = g.newImage("jumped.png", ImageFormat.ARGB4444);
			
			Assets.fall1 = g.newImage("fall1.png", ImageFormat.ARGB4444);
			Assets.fall2 = g.newImage("fall2.png", ImageFormat.ARGB4444);
			Assets.fall3 = g.newImage("fall3.png", ImageFormat.ARGB4444);
			Assets.fall4 = g.newImage("fall4.png", ImageFormat.ARGB4444);
			Assets.fall5 = g.newImage("fall5.png", ImageFormat.ARGB4444);
			Assets.fly1 = g.newImage("fly1.png", ImageFormat.ARGB4444);
			Assets.fly2 = g.newImage("fly2.png", ImageFormat.ARGB4444);
			Assets.fly3 = g.newImage("fly3.png", ImageFormat.ARGB4444);
			Assets.fly4 = g.newImage("fly4.png", ImageFormat.ARGB4444);
			Assets.salto1 = g.newImage("salto1.png", ImageFormat.ARGB4444);
			Assets.salto2 = g.newImage("salto2.png", ImageFormat.ARGB4444);
			Assets.salto3 = g.newImage("salto3.png", ImageFormat.ARGB4444);
			Assets.salto4 = g.newImage("salto4.png", ImageFormat.ARGB4444);
			
			// These music buttons, and later button, exitConf, btn_Next, btn_Ok and tapHand, are
			// also loaded by LoadingScreen; assigning them again here replaces those references
			// with newly decoded images.
			Assets.btn_musicON = g.newImage("btn_musicON.png", ImageFormat.ARGB4444);
			Assets.btn_musicOFF = g.newImage("btn_musicOFF.png", ImageFormat.ARGB4444);
			Assets.btn_musicONPause = g.newImage("btn_musicONpause.png", ImageFormat.ARGB4444);
			Assets.btn_musicOFFPause = g.newImage("btn_musicOFFpause.png", ImageFormat.ARGB4444);
			
			Assets.btn_Fact = g.newImage("btn_Fact.png", ImageFormat.ARGB4444);
			Assets.btn_FactDown = g.newImage("btn_FactDown.png", ImageFormat.ARGB4444);
			Assets.btn_Next = g.newImage("btn_Next.png", ImageFormat.ARGB4444);
			Assets.btn_Ok = g.newImage("btn_Ok.png", ImageFormat.ARGB4444);
			Assets.campaign1 = g.newImage("campaign1.png", ImageFormat.ARGB4444);
			Assets.campaign2 = g.newImage("campaign2.png", ImageFormat.ARGB4444);
			Assets.campaign3 = g.newImage("campaign3.png", ImageFormat.ARGB4444);
			Assets.campaign4 = g.newImage("campaign4.png", ImageFormat.ARGB4444);
			Assets.campaign5 = g.newImage("campaign5.png", ImageFormat.ARGB4444);
			
			Assets.imgCampaign1 = g.newImage("imgCampaign1.png", ImageFormat.ARGB4444);
			Assets.imgCampaign2 = g.newImage("imgCampaign2.png", ImageFormat.ARGB4444);
			Assets.imgCampaign3 = g.newImage("imgCampaign3.png", ImageFormat.ARGB4444);
			Assets.imgCampaign4 = g.newImage("imgCampaign4.png", ImageFormat.ARGB4444);
			Assets.imgCampaign5 = g.newImage("imgCampaign5.png", ImageFormat.ARGB4444);

			
			Assets.coin = g.newImage("coin.png", ImageFormat.ARGB4444);
			Assets.bottle = g.newImage("bottle.png", ImageFormat.ARGB4444);
			Assets.bannerscore = g.newImage("bannerscore.png", ImageFormat.ARGB4444);
			Assets.bannerwater = g.newImage("bannerwater.png", ImageFormat.ARGB4444);
			Assets.heliboy = g.newImage("heliboy.png", ImageFormat.ARGB4444);
			Assets.heliboy2 = g.newImage("heliboy2.png", ImageFormat.ARGB4444);
			Assets.heliboy3 = g.newImage("heliboy3.png", ImageFormat.ARGB4444);
			Assets.diareaOpen1a = g.newImage("diareaOpen1a.png", ImageFormat.ARGB4444);
			Assets.diareaOpen1b = g.newImage("diareaOpen1b.png", ImageFormat.ARGB4444);
			Assets.diareaOpen1c = g.newImage("diareaOpen1c.png", ImageFormat.ARGB4444);
			Assets.diareaOpen1d = g.newImage("diareaOpen1d.png", ImageFormat.ARGB4444);
			Assets.diareaOpen2a = g.newImage("diareaOpen2a.png", ImageFormat.ARGB4444);
			Assets.diareaOpen2b = g.newImage("diareaOpen2b.png", ImageFormat.ARGB4444);
			Assets.diareaOpen2c = g.newImage("diareaOpen2c.png", ImageFormat.ARGB4444);
			Assets.diareaOpen2d = g.newImage("diareaOpen2d.png", ImageFormat.ARGB4444);
			Assets.stupido1 = g.newImage("stupido1.png", ImageFormat.ARGB4444);
			Assets.stupido2 = g.newImage("stupido2.png", ImageFormat.ARGB4444);
			Assets.stupido3 = g.newImage("stupido3.png", ImageFormat.ARGB4444);
			Assets.stupido4 = g.newImage("stupido4.png", ImageFormat.ARGB4444);
			
			Assets.charMagnet1 = g.newImage("charMagnet1.png", ImageFormat.ARGB4444);
			Assets.charMagnet2 = g.newImage("charMagnet2.png", ImageFormat.ARGB4444);
			Assets.charMagnet3 = g.newImage("charMagnet3.png", ImageFormat.ARGB4444);
			Assets.charMagnet4 = g.newImage("charMagnet4.png", ImageFormat.ARGB4444);
			
			Assets.powerMagnet = g.newImage("powerMagnet.png", ImageFormat.ARGB4444);
			Assets.jumpMagnet = g.newImage("jumpMagnet.png", ImageFormat.ARGB4444);
			
			Assets.charShield1 = g.newImage("charShield1.png", ImageFormat.ARGB4444);
			Assets.charShield2 = g.newImage("charShield2.png", ImageFormat.ARGB4444);
			Assets.charShield3 = g.newImage("charShield3.png", ImageFormat.ARGB4444);
			Assets.charShield4 = g.newImage("charShield4.png", ImageFormat.ARGB4444);
			
			Assets.powerShield = g.newImage("powerShield.png", ImageFormat.ARGB4444);
			Assets.jumpShield = g.newImage("jumpShield.png", ImageFormat.ARGB4444);

			Assets.tiledirt = g.newImage("tiledirt.png", ImageFormat.RGB565);
			Assets.tilegrassTop = g.newImage("tilegrasstop.png", ImageFormat.RGB565);
			Assets.tilegrassBot = g.newImage("tilegrassbot.png", ImageFormat.RGB565);
			Assets.tilegrassLeft = g.newImage("tilegrassleft.png", ImageFormat.RGB565);
			Assets.tilegrassRight = g.newImage("tilegrassright.png", ImageFormat.RGB565);
			
			Assets.button = g.newImage("button.png", ImageFormat.ARGB4444);

			Assets.exitConf = g.newImage("exitConf.png", ImageFormat.ARGB4444);
			
			Assets.tapCircle = g.newImage("tapCircle.png", ImageFormat.ARGB4444);
			Assets.tapHand = g.newImage("tapHand.png", ImageFormat.ARGB4444);
			Assets.tapSign = g.newImage("tapSign.png", ImageFormat.ARGB4444);
			Assets.tapScreen = g.newImage("tapScreen.png", ImageFormat.ARGB4444);
			
			Assets.getMagnet = g.newImage("getMagnet.png", ImageFormat.ARGB4444);
			Assets.getShield = g.newImage("getShield.png", ImageFormat.ARGB4444);
			
			Assets.collectWater = g.newImage("collectWater.png", ImageFormat.ARGB4444);
			Assets.avoidEnemies = g.newImage("avoidEnemies.png", ImageFormat.ARGB4444);
			
			Assets.tutorialSign = g.newImage("tutorialSign.png", ImageFormat.ARGB4444);
			Assets.menuConf = g.newImage("menuConf.png", ImageFormat.ARGB4444);
			Assets.restartConf = g.newImage("restartConf.png", ImageFormat.ARGB4444);
			
			Assets.saveMe = g.newImage("saveMe.png", ImageFormat.ARGB4444);
			Assets.youNeed = g.newImage("youNeed.png", ImageFormat.ARGB4444);
			// Switching only after all the assignments means GameScreen is constructed with every
			// Assets field above already set.
			game.setScreen(new GameScreen(game));
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		// Called with alpha 100 and full white for red, green and blue, before the text and the
		// sliding image are drawn over it.
		g.drawARGB(100, 255, 255, 255);
		g.drawImage(Assets.loadingText, 325, 200);
		// x grows by 40 on every paint, independent of deltaTime, so how far the image travels
		// depends only on how many frames are painted.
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
	/**
	 * The back button is ignored while this screen is shown.
	 */
	@Override
	public void backButton() {

	}
	

}
