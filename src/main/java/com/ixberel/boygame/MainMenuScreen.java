/*
 * Main menu screen that loads stored settings, draws the menu each frame and turns touches into
 * screen changes, a sound toggle and a quit dialog. update() reads the touch events and sends them
 * to updateMenu or updateExit according to the state field. paint() draws according to the same
 * field, so a state change made in update shows on the next paint. Settings' static fields are the
 * shared store: the menu reads the best distance and coins from them, toggles sound and saves them
 * back. Pressed-button feedback is drawn from short-lived background threads.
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

public class MainMenuScreen extends Screen {
	
	
	private Image play1;
	private Image play2;
	private Image exit1;
	private Image exit2;
	private Image musicOn;
	private Image musicOff;
	private Image credit;
	private Image video;
	private Image exitConf;
	/**
	 * Each animation holds three 30-unit frames (normal, pressed, normal), so the pressed image
	 * sits in the middle.
	 */
	private Animation play;
	private Animation exit;
	Paint paint;
	Paint pcoin;
	

    /**
     * Menu shows the buttons; Exit draws the quit confirmation over the menu and sends touches to
     * its two regions.
     */
    enum MenuState {
    	Menu,Exit
    }

    MenuState state = MenuState.Menu;

    
    public MainMenuScreen(Game game) {
        super(game);
        // Loaded here so the best distance, coins and sound flag drawn by drawMenuUI come from the
        // stored file rather than the field defaults.
        Settings.load(game.getFileIO());
        play1 = Assets.btn_play;
        play2 = Assets.btn_playDOWN;
        exit1 = Assets.btn_exit;
        exit2 = Assets.btn_exitDOWN;
        musicOn = Assets.btn_musicON;
        musicOff = Assets.btn_musicOFF;
        credit = Assets.credit;
        video = Assets.btn_video;
        exitConf = Assets.exitConf;
        play = new Animation();
        play.addFrame(play1, 30);
        play.addFrame(play2, 30);
        play.addFrame(play1, 30);
        exit = new Animation();
        exit.addFrame(exit1, 30);
        exit.addFrame(exit2, 30);
        exit.addFrame(exit1, 30);
        // Both paints share this typeface and color; paint is centered for the distance text and
        // pcoin is left-aligned for the coin count.
        Typeface score = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);
 	   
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
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        
        // A stored 1 is set back to 0 in memory on each update, and only a later Settings.save
        // persists that. Because Play opens LoadingVideo when this slot is 0, the 1 written by the
        // video button also leads Play to the video loader after returning here.
        if (Settings.highscores[0] == 1)
        	Settings.highscores[0] = 0;

        // These are two separate checks. If updateMenu switches to Exit, updateExit sees the same
        // events in this frame, but the exit button at (720,20) lies outside both dialog regions,
        // so that tap cannot also confirm.
        if (state == MenuState.Menu)
            updateMenu(touchEvents);
        if (state == MenuState.Exit)
        	updateExit(touchEvents);
    }

    private boolean inBounds(TouchEvent event, int x, int y, int width,
            int height) {
        // Strict comparisons leave out the edges: for x=300 and width=180, only x values from 301
        // to 478 count as hits.
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private void updateMenu(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // Touch down only gives visual and sound feedback; screen changes wait for touch up.
            if(event.type == TouchEvent.TOUCH_DOWN) {
            	
            	if(inBounds(event, 300, 380, 180, 80)) {
            	// A worker thread waits 40 ms, then advances the animation and draws the pressed
            	// image at (310,375), offset from the normal one at (320,380). Any exception in
            	// the thread is dropped.
            	Thread trd = new Thread()	{
        	   		
        	   		public void run()	{
        	   			
        	   			Graphics g = game.getGraphics();
        	   			try  {
        	   				sleep(40);	
        	   				play.update(100);
							g.drawImage(Assets.btn_playDOWN, 310, 375);
        	   			}
        	   			catch (Exception e)	{
        	   				
        	   			}
        	   			
        	   		}
        	   	};
        	   	
        	   	trd.start();
        	   	// With sound on, a tap on Play clicks once on touch down and again on touch up.
        	   	if(Settings.soundEnabled)
                    Assets.buttonSound.play(0.5f);
            	}
            	
            	if(inBounds(event, 720, 20, 53, 53)) {
                	Thread trd = new Thread()	{
            	   		
            	   		public void run()	{
            	   			
            	   			Graphics g = game.getGraphics();
            	   			try  {
            	   				sleep(40);	
            	   				exit.update(100);
								g.drawImage(Assets.btn_exitDOWN, 712, 12);
            	   			}
            	   			catch (Exception e)	{
            	   				
            	   			}
            	   			
            	   		}
            	   	};
            	   	
            	   	trd.start();
            	   	if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
                }
            }
            if(event.type == TouchEvent.TOUCH_UP) {    	
            	
                // The credits region at the lower left opens the Credit screen.
                if(inBounds(event, 0, 400, 120, 50)) {
                	if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
                	game.setScreen(new Credit(game));
                }
                
            	
            	if(inBounds(event, 300, 380, 180, 80)) {
                	// A stored best of 0 sends Play to LoadingVideo; any other value goes to
                	// LoadingGame.
                	if(Settings.highscores[0] == 0) {
                		if(Settings.soundEnabled)
                            Assets.buttonSound.play(0.5f);
                		game.setScreen(new LoadingVideo(game));
                	}
                	else {
                		if(Settings.soundEnabled)
                            Assets.buttonSound.play(0.5f);
                		game.setScreen(new LoadingGame(game));
                	}
                }
                
                if(inBounds(event, 720, 20, 53, 53)) {
                	
                	state = MenuState.Exit;
                	if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
                }
                
                // The click plays before the flag flips, so switching sound off clicks and
                // switching it on is silent. The new flag is saved right away.
                if(inBounds(event, 720, 320, 53, 53)) {
                	if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
                	Settings.soundEnabled = !Settings.soundEnabled;
                	Settings.save(game.getFileIO());
                }
                if(inBounds(event, 720, 400, 53, 53)) {
                	// Both branches open LoadingVideo; only the first also sets slot 0 to 1 and
                	// saves it.
                	if(Settings.highscores[0] == 0) {
                		Settings.highscores[0] = 1;
                		Settings.save(game.getFileIO());
                		if(Settings.soundEnabled)
                            Assets.buttonSound.play(0.5f);
                		game.setScreen(new LoadingVideo(game)); 
                	}
                	else {
                		if(Settings.soundEnabled)
                            Assets.buttonSound.play(0.5f);
                		game.setScreen(new LoadingVideo(game)); 
                	}
                }
            	
            }
        }
    }
    
  
    /**
     * Only touch-up events count here: the left region ends the whole process and the right region
     * returns to the menu.
     */
    private void updateExit(List<TouchEvent> touchEvents) {
    	int len = touchEvents.size();
    	for (int i = 0; i < len; i++) {
    		TouchEvent event = touchEvents.get(i);
    		if(event.type == TouchEvent.TOUCH_UP) {    		    		
    			if(inBounds(event, 280, 270, 110, 50)) {
    				if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
    				android.os.Process.killProcess(android.os.Process.myPid());
    			}

    			if(inBounds(event, 417, 270, 110, 50)) {
    				if(Settings.soundEnabled)
                        Assets.buttonSound.play(0.5f);
    				state = MenuState.Menu;        
    			}
    		}


    	}       
    }	

    /**
     * Exit draws the menu first, so the dialog appears on top of it.
     */
    public void paint(float deltaTime) {
        if (state == MenuState.Menu)
            drawMenuUI();
        if (state == MenuState.Exit)
        	drawExitUI();
    }

  
   private void drawExitUI() { 
       
       Graphics g = game.getGraphics();
       // The menu is redrawn under a translucent white layer.
       drawMenuUI();
       // Alpha 60 out of 255 keeps the menu visible through the white layer.
       g.drawARGB(60, 255, 255, 255);
       g.drawImage(Assets.exitConf, 130, 130);
       
   }
    
    private void drawMenuUI() {
   	  
        Graphics g = game.getGraphics();
        
        g.drawImage(Assets.menu, 0, 0);
        g.drawImage(Assets.btn_play, 320, 380);
        g.drawImage(Assets.btn_exit, 720, 20);
        g.drawImage(Assets.btn_video, 720, 400);
        g.drawImage(Assets.credit, 0, 400);
        // Slot 0 of highscores is shown with an M suffix; coins are shown as a bare number.
        g.drawString(Integer.toString(Settings.highscores[0]) + " M" , 97, 85, paint);
        g.drawString(Integer.toString(Settings.coins[0]) + " " , 72, 163, pcoin);
        // Music is started or stopped on every frame from soundEnabled, so a toggle takes effect
        // at the next paint without other bookkeeping.
        if(Settings.soundEnabled) {
        
        	g.drawImage(Assets.btn_musicON, 720, 320);
        	Assets.theme.play();
        	Assets.video7.stop();
 			Assets.themegame.stop();
 			Assets.themevideo.stop();
        }
        // With sound off, both themes and the gameplay sound effects are stopped too.
        if(!Settings.soundEnabled) {
        	g.drawImage(Assets.btn_musicOFF, 720, 320);        	
        	Assets.theme.stop();
        	Assets.themegame.stop();
 			Assets.coinSound.stop();
 			Assets.walk.stop();
 			Assets.jump.stop();
 			Assets.powerShieldSound.stop();
 			Assets.powerUp.stop();
 			Assets.fall.stop();
        	
        }
    }

    public void pause() {
    	
    }

    public void resume() {
    	
    }

    public void dispose() {
    	
    }
    
    /**
     * Back opens the quit dialog instead of leaving the menu directly.
     */
    public void backButton() {
    	state = MenuState.Exit;
    }
}
