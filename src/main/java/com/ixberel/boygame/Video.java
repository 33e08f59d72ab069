/*
 * Plays a sequence of seven scenes as looping sprite animations, each with its own sound, and
 * moves to the next scene when the player taps a button in the lower right. The constructor builds
 * one Animation per scene from sprite frames held in Assets. On each call, update advances all
 * seven animations, keeps the video theme playing and runs the handler for the current VideoState;
 * paint draws that state's current frame and its button. A shared time counter, reset at each
 * scene change, decides when a scene's sound starts and when taps are accepted. Leaving through
 * the last button or the back button clears the Assets sprite references and switches screens;
 * from the last scene the target screen depends on Settings.highscores[0].
 */
package com.ixberel.boygame;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Image;
import com.ixberel.framework.Input.TouchEvent;
import com.ixberel.framework.Screen;

import java.util.List;

public class Video extends Screen {

	/**
	 * Each field holds the frame last taken from its scene's animation. It is set once in the
	 * constructor, refreshed by the matching updateX and drawn by the matching drawXUI.
	 */
	private Image aVideo, bVideo, cVideo, dVideo, eVideo, fVideo, gVideo;
	private Image frameA1, frameA2, frameA3, frameA4, frameA5, frameA6, frameA7;						//frames for each scene
	private Image frameB1, frameB2, frameB3, frameB4, frameB5, frameB6;
	private Image frameC1, frameC2, frameC3, frameC4, frameC5, frameC6, frameC7;
	private Image frameD1, frameD2, frameD3, frameD4, frameD5, frameD6, frameD7;
	private Image frameE1, frameE2, frameE3, frameE4, frameE5, frameE6, frameE7, 
		frameE8, frameE9, frameE10, frameE11, frameE12, frameE13;
	private Image frameF1, frameF2, frameF3, frameF4, frameF5;
	private Image frameG1, frameG2, frameG3, frameG4, frameG5, frameG6, frameG7;
	/**
	 * Each sceneXAnimation loops one scene; exit alternates the two exit button images at 30 each.
	 */
	private Animation play, exit, sceneAAnimation, sceneBAnimation, sceneCAnimation, sceneDAnimation, sceneEAnimation, sceneFAnimation, sceneGAnimation;
	/**
	 * Starts at One, and each updateX only ever moves it to the next value.
	 */
	VideoState state = VideoState.One;

	//button images
	private Image next, ok,exit1,exit2,musicOn,musicOff,video,exitConf;
	/**
	 * time counts update calls within the current scene and goes back to 0 at every scene change.
	 */
	int time =0 ,ySign=-370,yHand=800;
	Paint paint, pcoin;

	Boolean backhand=false;
	
	public Video(Game game) {																		//constructor method
		super(game);

		// Loads the saved settings, so the soundEnabled and highscores[0] values read later match
		// what was stored.
		Settings.load(game.getFileIO());

		//assigning the assets
		frameA1=Assets.spriteSetA1;
		// Only some frames of each set are read from Assets, and they must already be loaded.
		// nullify sets these Assets fields to null, so a Video built after that without reloading
		// would give its animations null frames.
		frameA4=Assets.spriteSetA4;
		frameA7=Assets.spriteSetA7;
		frameB1=Assets.spriteSetB1;
		frameB3=Assets.spriteSetB3;
		frameB6=Assets.spriteSetB6;
		frameC1=Assets.spriteSetC1;
		frameC4=Assets.spriteSetC4;
		frameC7=Assets.spriteSetC7;
		frameD1=Assets.spriteSetD1;
		frameD4=Assets.spriteSetD4;
		frameD7=Assets.spriteSetD7;
		frameE1=Assets.spriteSetE1;
		frameE2=Assets.spriteSetE2;
		frameE7=Assets.spriteSetE7;
		frameE8=Assets.spriteSetE8;
		frameE13=Assets.spriteSetE13;
		frameF1=Assets.spriteSetF1;
		frameF3=Assets.spriteSetF3;
		frameF5=Assets.spriteSetF5;
		frameG1=Assets.spriteSetG1;
		frameG3=Assets.spriteSetG3;
		frameG5=Assets.spriteSetG5;
		frameG7=Assets.spriteSetG7;

		next = Assets.btn_Next;
		ok = Assets.btn_Ok;
		exit1 = Assets.btn_exit;
		exit2 = Assets.btn_exitDOWN;
		musicOn = Assets.btn_musicON;
		musicOff = Assets.btn_musicOFF;
		video = Assets.btn_video;
		exitConf = Assets.exitConf;
		exit = new Animation();
		exit.addFrame(exit1, 30);
		exit.addFrame(exit2, 30);

		// Each scene plays forward and then back, for example A1, A4, A7, A4 and then A1 again, so
		// the loop never jumps from its last frame to its first; every frame uses the same
		// duration of 55.
		sceneAAnimation = new Animation();
		sceneAAnimation.addFrame(frameA1, 55);
		sceneAAnimation.addFrame(frameA4, 55);
		sceneAAnimation.addFrame(frameA7, 55);
		sceneAAnimation.addFrame(frameA4, 55);

		sceneBAnimation = new Animation();
		sceneBAnimation.addFrame(frameB1, 55);
		sceneBAnimation.addFrame(frameB3, 55);
		sceneBAnimation.addFrame(frameB6, 55);
		sceneBAnimation.addFrame(frameB3, 55);

		sceneCAnimation = new Animation();
		sceneCAnimation.addFrame(frameC1, 55);
		sceneCAnimation.addFrame(frameC4, 55);
		sceneCAnimation.addFrame(frameC7, 55);
		sceneCAnimation.addFrame(frameC4, 55);

		sceneDAnimation = new Animation();
		sceneDAnimation.addFrame(frameD1, 55);
		sceneDAnimation.addFrame(frameD4, 55);
		sceneDAnimation.addFrame(frameD7, 55);
		sceneDAnimation.addFrame(frameD4, 55);

		// Scene E uses five distinct frames in an eight-step forward-and-back cycle: 1, 2, 7, 8,
		// 13, 8, 7, 2.
		sceneEAnimation = new Animation();
		sceneEAnimation.addFrame(frameE1, 55);
		sceneEAnimation.addFrame(frameE2, 55);
		sceneEAnimation.addFrame(frameE7, 55);
		sceneEAnimation.addFrame(frameE8, 55);
		sceneEAnimation.addFrame(frameE13, 55);
		sceneEAnimation.addFrame(frameE8, 55);
		sceneEAnimation.addFrame(frameE7, 55);
		sceneEAnimation.addFrame(frameE2, 55);

		sceneFAnimation = new Animation();
		sceneFAnimation.addFrame(frameF1, 55);
		sceneFAnimation.addFrame(frameF3, 55);
		sceneFAnimation.addFrame(frameF5, 55);
		sceneFAnimation.addFrame(frameF3, 55);

		// Scene G runs 1, 3, 5, 7, 5, 3 before it repeats.
		sceneGAnimation = new Animation();
		sceneGAnimation.addFrame(frameG1, 55);
		sceneGAnimation.addFrame(frameG3, 55);
		sceneGAnimation.addFrame(frameG5, 55);
		sceneGAnimation.addFrame(frameG7, 55);
		sceneGAnimation.addFrame(frameG5, 55);
		sceneGAnimation.addFrame(frameG3, 55);

		// Sets a starting image for each scene, so paint has something to draw before the first
		// update.
		aVideo = sceneAAnimation.getImage();
		bVideo = sceneBAnimation.getImage();
		cVideo = sceneCAnimation.getImage();
		dVideo = sceneDAnimation.getImage();
		eVideo = sceneEAnimation.getImage();
		fVideo = sceneFAnimation.getImage();
		gVideo = sceneGAnimation.getImage();

		Typeface score = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);
		// paint centres its text and pcoin aligns it left; the two share typeface, colour and
		// nearly the same size.
		paint = new Paint();
		paint.setTextSize(31);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.argb(255, 37, 97, 110));
		paint.setTypeface(score);
		pcoin = new Paint();
		pcoin.setTextSize(30);
		pcoin.setTextAlign(Paint.Align.LEFT);
		pcoin.setAntiAlias(true);
		pcoin.setColor(Color.argb(255, 37, 97, 110));
		pcoin.setTypeface(score);
	}

	@Override
	public void update(float deltaTime) 
	{
		// The same list goes to every updateX that runs during this call.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// All seven animations advance on every call, whatever the state, so a scene appears at
		// whatever point its loop has reached.
		animate();
		// Called on every update while sound is enabled, not just once, before the scenes, so the
		// stop on the last scene's Ok holds.
		if (Settings.soundEnabled) {
			Assets.themevideo.play();
			Assets.theme.stop();
		}
		// These are separate ifs, not else-ifs. When a handler changes state, the next handler
		// runs in the same call with the same touches; it sees time reset to 0 and ignores taps
		// until time passes 3, so the tap that ended one scene cannot also end the next.
		if(state == VideoState.One)
			updateOne(touchEvents);

		if(state == VideoState.Two)
			updateTwo(touchEvents);
		
		if(state == VideoState.Three)
			updateThree(touchEvents);
		
		if(state == VideoState.Four)
			updateFour(touchEvents);
		
		if(state == VideoState.Five)
			updateFive(touchEvents);
		
		if(state == VideoState.Six)
			updateSix(touchEvents);
		
		if(state == VideoState.Seven)
			updateSeven(touchEvents);
	}

	private void updateOne(List<TouchEvent> touchEvents) 
	{
		
		aVideo = sceneAAnimation.getImage();
		// time starts at 0, so the first call makes it 1 and video1 starts on the second call.
		// Scene One reads taps from its first call, with no wait.
		time++;
		if(Settings.soundEnabled && time==2)
			Assets.video1.play(0.4f);

		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
			
			if (event.type == 0) 
			{
				
				// A hit only counts strictly inside the 55 by 55 button drawn at (700, 350); see
				// inBounds.
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "bVideo"
				{
					
					// Resetting time here lets updateTwo, which runs later in this same call,
					// count from 0.
					time=0;
					Assets.video1.stop();
					state = VideoState.Two;

				}
			}
		}
	}
	
	private void updateTwo(List<TouchEvent> touchEvents) {
		bVideo=sceneBAnimation.getImage();
		// Scenes Two to Four test time before incrementing it. Coming from the previous scene in
		// the same call, time is 0 and becomes 1, so the sound starts on the following call; taps
		// count on the fourth call in the scene, when time goes from 3 to 4.
		if(Settings.soundEnabled && time==1)
			Assets.video2.play(0.4f);
		time++;
		if(time>3)
		{
			int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == 0) 
			{
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "cVideo"
				{
					time=0;
					Assets.video2.stop();
					state = VideoState.Three;
				}
			}
		}
		}
	}
	
	private void updateThree(List<TouchEvent> touchEvents) {
		cVideo=sceneCAnimation.getImage();
		if(Settings.soundEnabled && time==1)
			Assets.video3.play(0.4f);
		time++;
		if(time>3)
		{
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) 					//loop over the touch events
			{
				TouchEvent event = touchEvents.get(i);
			if (event.type == 0) 
			{
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "dVideo"
				{
					time=0;
					Assets.video3.stop();
					state = VideoState.Four;
				}
			}
		}
		}
	}
	private void updateFour(List<TouchEvent> touchEvents) {
		dVideo=sceneDAnimation.getImage();
		if(Settings.soundEnabled && time==1)
			Assets.video4.play(0.4f);
		time++;
		if(time>3)
		{
			int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
			if (event.type == 0) 
			{
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "eVideo"
				{
					time=0;
					Assets.video4.stop();
					state = VideoState.Five;
				}
			}
		}
		}
	}
	
	private void updateFive(List<TouchEvent> touchEvents) {
		eVideo=sceneEAnimation.getImage();
		// Scenes Five to Seven increment time first. Coming from the previous scene in the same
		// call, time goes from 0 to 1 and the sound starts at once.
		time++;
		if(Settings.soundEnabled && time==1)
			Assets.video5.play(0.4f);
		if(time>3)
		{
			int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
		
			
			
			if (event.type == 0) 
			{
				
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "fVideo"
				{
					
					time=0;
					Assets.video5.stop();
					state = VideoState.Six;
				}
			}
		}
		}
	}

	private void updateSix(List<TouchEvent> touchEvents) {
		fVideo=sceneFAnimation.getImage();
		time++;
		if(Settings.soundEnabled && time==1)
			Assets.video6.play(0.4f);
		if(time>3)
		{
			int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
		
			
			
			if (event.type == 0) 
			{
				
				if (inBounds(event, 700, 350, 55, 55)) //btn next to go to "gVideo"
				{
					
					time=0;
					Assets.video6.stop();
					state = VideoState.Seven;
				}
			}
		}
		}
	}
	
	private void updateSeven(List<TouchEvent> touchEvents) {
		gVideo=sceneGAnimation.getImage();
		time++;
		if(Settings.soundEnabled && time==1)
			Assets.video7.play(0.4f);
		if(time>3)
		{
			int len = touchEvents.size();
		for (int i = 0; i < len; i++) 					//loop over the touch events
		{
			TouchEvent event = touchEvents.get(i);
		
			
			
			if (event.type == 0) 
			{
				
				if (inBounds(event, 700, 350, 55, 55)) 
				{
					time = 0;
					// A value of 0 opens LoadingGame. A value of 1 is set to 0 and saved before
					// MainMenuScreen opens; the 0 test has already run by then, and the later >0
					// test fails, so only one screen is set. A value above 1 opens MainMenuScreen
					// without saving, and a negative value changes no screen.
					if (Settings.highscores[0] ==0) 
					{
						nullify();
						game.setScreen(new LoadingGame(game));
					}
					if (Settings.highscores[0] ==1) 
					{
						Settings.highscores[0] =0;
						Settings.save(game.getFileIO());
						nullify();
						game.setScreen(new MainMenuScreen(game));
					}
					if (Settings.highscores[0]>0) 
					{

						nullify();
						game.setScreen(new MainMenuScreen(game));
					}
							
					// Runs after the new screen is set and stops the theme and the last scene's
					// sound, but only while sound is enabled.
					if(Settings.soundEnabled)
					{
						Assets.themevideo.stop();
						Assets.video7.stop();
					}
				}
			}
		}
		}
	}
	
	
	
	
	/**
	 * Both bounds are exclusive. For x = 700 and width = 55 the test is 700 < event.x < 754, so
	 * whole-number x from 701 to 753 hits; y from 351 to 403 hits in the same way.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	
	/********************Drawing UIs****************/
	@Override
	public void paint(float deltaTime) {
		// paint never changes state, so only the current scene's draw method runs.
		if(state == VideoState.One)
			drawOneUI();

		if(state == VideoState.Two)
			drawTwoUI();
		
		if(state == VideoState.Three)
			drawThreeUI();
		
		if(state == VideoState.Four)
			drawFourUI();
		
		if(state == VideoState.Five)
			drawFiveUI();
		
		if(state == VideoState.Six)
			drawSixUI();
		
		if(state == VideoState.Seven)
			drawSevenUI();
		
	}
	private void drawOneUI() 

	{
		Graphics g = game.getGraphics();
		g.drawImage(aVideo, 0, 0);
		// Scenes One to Six draw Next and scene Seven draws Ok, all at the (700, 350) position
		// that the handlers test.
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	private void drawTwoUI() {
		Graphics g = game.getGraphics();
		g.drawImage(bVideo, 0, 0);
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	private void drawThreeUI() {
		Graphics g = game.getGraphics();
		g.drawImage(cVideo, 0, 0);
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	private void drawFourUI() {
		Graphics g = game.getGraphics();
		g.drawImage(dVideo, 0, 0);
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	
	private void drawFiveUI() {
		Graphics g = game.getGraphics();
		g.drawImage(eVideo, 0, 0);
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	
	private void drawSixUI() {
		Graphics g = game.getGraphics();
		g.drawImage(fVideo, 0, 0);
		g.drawImage(Assets.btn_Next, 700, 350);
		
	}
	
	private void drawSevenUI() {
		Graphics g = game.getGraphics();
		g.drawImage(gVideo, 0, 0);
		g.drawImage(Assets.btn_Ok, 700, 350);
		
	}
	
	
	
	public void animate() {
		// Passes a fixed 10 on each call instead of deltaTime.
		sceneAAnimation.update(10);
		sceneBAnimation.update(10);
		sceneCAnimation.update(10);
		sceneDAnimation.update(10);
		sceneEAnimation.update(10);
		sceneFAnimation.update(10);
		sceneGAnimation.update(10);
	}

	@Override
	public void backButton() {
		// Stops the theme and all seven scene sounds, whatever the state and the soundEnabled
		// setting.
		Assets.themevideo.stop();
		Assets.video1.stop();
		Assets.video2.stop();
		Assets.video3.stop();
		Assets.video4.stop();
		Assets.video5.stop();
		Assets.video6.stop();
		Assets.video7.stop();
		nullify();
		game.setScreen(new MainMenuScreen(game));
		
	}
	
	public void nullify()

	{
		// Clears only the static Assets references to the 24 frames used here; this screen's own
		// fields and animations still refer to them.
		Assets.spriteSetA1=null;
		Assets.spriteSetA4=null;
		Assets.spriteSetA7=null;
		Assets.spriteSetB1=null;
		Assets.spriteSetB3=null;
		Assets.spriteSetB6=null;
		Assets.spriteSetC1=null;
		Assets.spriteSetC4=null;
		Assets.spriteSetC7=null;
		Assets.spriteSetD1=null;
		Assets.spriteSetD4=null;
		Assets.spriteSetD7=null;
		Assets.spriteSetE1=null;
		Assets.spriteSetE2=null;
		Assets.spriteSetE7=null;
		Assets.spriteSetE8=null;
		Assets.spriteSetE13=null;
		Assets.spriteSetF1=null;
		Assets.spriteSetF3=null;
		Assets.spriteSetF5=null;
		Assets.spriteSetG1=null;
		Assets.spriteSetG3=null;
		Assets.spriteSetG5=null;
		Assets.spriteSetG7=null;
	}

	
	/**********************Override Methods*******************/
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	/*****************States Enum******************/
	enum VideoState
	{
		/**
		 * The order matches scenes A to G, and each handler only moves to the next value.
		 */
		One, Two, Three, Four,Five, Six, Seven
	}


}
