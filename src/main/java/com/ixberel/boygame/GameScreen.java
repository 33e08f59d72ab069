/*
 * Runs one play session of an endless runner as a state machine. update(deltaTime) checks each
 * GameState in a fixed order and calls its handler, and paint draws the backgrounds, tiles, coins,
 * enemies and power-ups before an overlay for the current state. The constructor loads Settings,
 * creates the static backgrounds and player, builds the animations and fills the object lists once
 * with randomly placed items; no objects are added later. In Running, touches make the player
 * jump, rectangle tests against the player's six hit boxes collect coins and power-ups or switch
 * to Fall, and the distance counter sec grows once per painted frame. Fall leads to a paid Revive
 * offer and then GameOver, which stores the score and coin total and offers a restart, the menu or
 * a campaign card. The static backgrounds, player and power-up flags are shared with other classes
 * through getters and outlive an instance, so nullify and the constructor reset them.
 */
package com.ixberel.boygame;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Image;
import com.ixberel.framework.Input.TouchEvent;
import com.ixberel.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One instance per run: restarting builds a new GameScreen instead of resetting this one, so
 * per-run counters and the object lists start fresh only through the constructor and the field
 * initializers.
 */
public class GameScreen extends Screen {

	/**
	 * Ready lasts one update; Fall, Revive and GameOver form the death sequence; Paused, MenuConf
	 * and RestartConf share timePaused as an input delay; Camp shows campaign art and returns to
	 * GameOver.
	 */
	enum GameState {
		Ready, Running, Paused, Fall, GameOver, Camp, MenuConf, RestartConf, Revive
	}

	GameState state = GameState.Ready; // gamestate at start

	/**
	 * Static, so creating a new GameScreen replaces them for every caller of getBg1..getBg6 and
	 * getIxberel, and nullify() leaves those getters returning null.
	 */
	private static Background bg1, bg2, bg3, bg4, bg5, bg6;
	private static Ixberel boy;
	/**
	 * These static flags outlive a GameScreen instance, so updateFall and nullify clear shield and
	 * magnet explicitly, and nullify and updateGameOver clear revive.
	 */
	public static boolean shield = false; // shield default
	public static boolean magnet = false; // magnet default
	public static boolean revive = false; // revive false by default
	private Image avoidEnemies, collectWater, getMagnet, getShield, menuConf, restartConf, tapScreen;
	private ArrayList<Tile> tilearray = new ArrayList<Tile>();
	private ArrayList<Diarea> diaarray = new ArrayList<Diarea>();
	private ArrayList<Diarea> diaarray2 = new ArrayList<Diarea>();
	private ArrayList<Stupido> stuarray = new ArrayList<Stupido>();
	/**
	 * coinarray, shieldarray and magnetarray are public, so other classes can reach the same lists
	 * this screen paints and tests for collisions. Like the enemy lists, they are filled only by
	 * the load methods; a collected or knocked-away object is moved to x -100 with setCenterX
	 * instead of being removed, so list sizes and indices never change during a run.
	 */
	public ArrayList<Coin> coinarray = new ArrayList<Coin>();
	public ArrayList<PowerUp> shieldarray = new ArrayList<PowerUp>();
	public ArrayList<PowerUp> magnetarray = new ArrayList<PowerUp>();
	/**
	 * sec counts Running frames and is shown as metres; shieldTime and magnetTime count the
	 * frames a shield or magnet has been active; fall counts frames spent in Fall; timePaused is
	 * the input delay shared by the pause and confirmation screens; camp picks campaign art 1..5.
	 */
	private int sec = 0, coins = 0, fall = 0, shieldTime = 0, magnetTime = 0, timePaused = 0, camp = 0;

	// x, y -> diarea 1
	int x = -10, y = 200;
	// x1, y1 -> diarea 2
	int x1 = -6, y1 = 300;
	// x2, y2 -> diarea 3
	int x2 = 0, y2 = 150;

	/**
	 * ySign starts 370 above the top edge so the tutorial sign can slide in; yHand is the bobbing
	 * hand's y; tutorial is the step 0..4 shown while highscores[0] is 0; timetutorial counts
	 * touch events, not frames, before a step accepts taps.
	 */
	int ySign = -370, yHand = 500, tutorial = 0, timetutorial = 0;
	/**
	 * Direction of the hand bob: false while the hand moves up, true while it moves back down.
	 */
	Boolean backhand = false;
	/**
	 * rand1 places the Stupido, rand2 and rand3 give the Diarea, coin and power-up positions and
	 * spacing, and rand picks the campaign art.
	 */
	Random rand1 = new Random();
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();
	/**
	 * timeover counts frames of the not-enough-coins message after a failed payment (0 means not
	 * shown); timegameover counts GameOver frames so the run's coins are banked on the first only;
	 * revVal is the current revive price; timeSaveme is the revive countdown and also the bar's
	 * width.
	 */
	int timeover = 0, timegameover = 0, revVal = Settings.revive[0], timeSaveme = 200;

	/**
	 * Frames copied from Assets in the constructor; nullify clears many of these again.
	 */
	private Image character, character2, character3, tapCircle, tapHand, tapSign, fall1, fall2, fall3, fall4, fall5, fly1,
			fly2, fly3, fly4, salto1, salto2, salto3, salto4, diareaOpen1a, diareaOpen1b, diareaOpen1c, diareaOpen1d,
			diareaOpen2a, diareaOpen2b, diareaOpen2c, diareaOpen2d, heliboy, heliboy2, heliboy3, coin, bottle,
			bannerscore, bannerwater, btn_musicONPause, btn_musicOFFPause, btn_Fact, btn_FactDown, stupido1, stupido2,
			stupido3, stupido4, charShield1, charShield2, charShield3, charShield4, jumpShield, powerShield,
			charMagnet1, charMagnet2, charMagnet3, charMagnet4, jumpMagnet, powerMagnet, play1, play2, exit1, exit2,
			campaign1, campaign2, campaign3, campaign4, campaign5, imgCampaign1, imgCampaign2, imgCampaign3,
			imgCampaign4, imgCampaign5;
	/**
	 * Frame sequences built in the constructor; animate advances most of them on each Running,
	 * Fall and GameOver update.
	 */
	private Animation play, anim, factm, fallm, flying, saltom, hanim, diareaOpen1m, diareaOpen2m, stum, charShieldm,
			charMagnetm, btnFact, exit;
    /**
     * Current frame of each animation, refreshed by getImage in the update handlers and drawn by
     * paint, so the paint code reads frames but never advances an animation.
     */
    private Image currentSprite, falling, fly, salto, diareaOpen1, diareaOpen2, charShield, charMagnet, fact;

	/**
	 * Text styles: paint draws the distance, pcoin the coin count, pscore and pcoins the GameOver
	 * figures, ppause the best score on the pause screen, previve the revive price.
	 */
	Paint paint, pcoin, pcoins, paint2, pscore, ppause, previve;

	public GameScreen(Game game) {
		super(game);
		// Loaded first so highscores, coins, revive and soundEnabled hold their stored values
		// before anything below or any handler reads them.
		Settings.load(game.getFileIO());

		// map
		bg1 = new Background(0, 0, -3);
		// The backgrounds form three pairs, each placed at x 0 and 3427 with a shared third
		// argument (-3, -4 or -5); paint draws every pair with a single image.
		bg2 = new Background(3427, 0, -3);
		bg3 = new Background(0, 0, -4);
		bg4 = new Background(3427, 0, -4);
		bg5 = new Background(0, 0, -5);
		bg6 = new Background(3427, 0, -5);

		// ixberel
		boy = new Ixberel();

		// images
		character = Assets.character;
		character2 = Assets.character2;
		character3 = Assets.character3;
		tapCircle = Assets.tapCircle;
		tapHand = Assets.tapHand;
		tapSign = Assets.tapSign;
		fall1 = Assets.fall1;
		fall2 = Assets.fall2;
		fall3 = Assets.fall3;
		fall4 = Assets.fall4;
		fall5 = Assets.fall5;
		fly1 = Assets.fly1;
		fly2 = Assets.fly2;
		fly3 = Assets.fly3;
		fly4 = Assets.fly4;
		salto1 = Assets.salto1;
		salto2 = Assets.salto2;
		salto3 = Assets.salto3;
		salto4 = Assets.salto4;
		diareaOpen1a = Assets.diareaOpen1a;
		diareaOpen1b = Assets.diareaOpen1b;
		diareaOpen1c = Assets.diareaOpen1c;
		diareaOpen1d = Assets.diareaOpen1d;
		diareaOpen2a = Assets.diareaOpen2a;
		diareaOpen2b = Assets.diareaOpen2b;
		diareaOpen2c = Assets.diareaOpen2c;
		diareaOpen2d = Assets.diareaOpen2d;
		heliboy = Assets.heliboy;
		heliboy2 = Assets.heliboy2;
		heliboy3 = Assets.heliboy3;
		coin = Assets.coin;
		bottle = Assets.bottle;
		bannerscore = Assets.bannerscore;
		bannerwater = Assets.bannerwater;
		btn_musicONPause = Assets.btn_musicONPause;
		btn_musicOFFPause = Assets.btn_musicOFFPause;
		btn_Fact = Assets.btn_Fact;
		btn_FactDown = Assets.btn_FactDown;
		stupido1 = Assets.stupido1;
		stupido2 = Assets.stupido2;
		stupido3 = Assets.stupido3;
		stupido4 = Assets.stupido4;
		charShield1 = Assets.charShield1;
		charShield2 = Assets.charShield2;
		charShield3 = Assets.charShield3;
		charShield4 = Assets.charShield4;
		jumpShield = Assets.jumpShield;
		powerShield = Assets.powerShield;
		charMagnet1 = Assets.charMagnet1;
		charMagnet2 = Assets.charMagnet2;
		charMagnet3 = Assets.charMagnet3;
		charMagnet4 = Assets.charMagnet4;
		jumpMagnet = Assets.jumpMagnet;
		powerMagnet = Assets.powerMagnet;
		play1 = Assets.btn_play;
		play2 = Assets.btn_playDOWN;
		exit1 = Assets.btn_exit;
		exit2 = Assets.btn_exitDOWN;
		campaign1 = Assets.campaign1;
		campaign2 = Assets.campaign2;
		campaign3 = Assets.campaign3;
		campaign4 = Assets.campaign4;
		campaign5 = Assets.campaign5;
		imgCampaign1 = Assets.imgCampaign1;
		imgCampaign2 = Assets.imgCampaign2;
		imgCampaign3 = Assets.imgCampaign3;
		imgCampaign4 = Assets.imgCampaign4;
		imgCampaign5 = Assets.imgCampaign5;

		// animations
		anim = new Animation();
		// The walk cycle plays frames 1, 2, 3, 2, so it loops back to frame 1 through frame 2 and
		// not straight from 3.
		anim.addFrame(character, 20);
		anim.addFrame(character2, 20);
		anim.addFrame(character3, 20);
		anim.addFrame(character2, 20);
		factm = new Animation();
		// Fact button pulse: up, down, up; advanced by animate and drawn on the GameOver card.
		factm.addFrame(btn_Fact, 50);
		factm.addFrame(btn_FactDown, 50);
		factm.addFrame(btn_Fact, 50);
		fallm = new Animation();
		fallm.addFrame(fall1, 40);
		fallm.addFrame(fall2, 40);
		fallm.addFrame(fall3, 40);
		fallm.addFrame(fall4, 40);
		// The last fall frame is held for 2000 against 40 for each of the other four.
		fallm.addFrame(fall5, 2000);
		flying = new Animation();
		flying.addFrame(fly1, 40);
		flying.addFrame(fly2, 40);
		flying.addFrame(fly3, 40);
		flying.addFrame(fly4, 40);
		saltom = new Animation();
		// Somersault frames are the shortest at 15, and animate advances this one by 6 instead of
		// 5.
		saltom.addFrame(salto1, 15);
		saltom.addFrame(salto2, 15);
		saltom.addFrame(salto3, 15);
		saltom.addFrame(salto4, 15);
		hanim = new Animation();
		hanim.addFrame(heliboy, 15);
		hanim.addFrame(heliboy2, 15);
		hanim.addFrame(heliboy3, 15);
		hanim.addFrame(heliboy2, 15);
		diareaOpen1m = new Animation();
		diareaOpen1m.addFrame(diareaOpen1a, 40);
		diareaOpen1m.addFrame(diareaOpen1b, 40);
		diareaOpen1m.addFrame(diareaOpen1c, 40);
		diareaOpen1m.addFrame(diareaOpen1d, 40);
		diareaOpen2m = new Animation();
		diareaOpen2m.addFrame(diareaOpen2a, 40);
		diareaOpen2m.addFrame(diareaOpen2b, 40);
		diareaOpen2m.addFrame(diareaOpen2c, 40);
		diareaOpen2m.addFrame(diareaOpen2d, 40);
		// The Stupido cycle runs 1-2-3-4-3-2. paintStupido draws every Stupido from this one
		// animation, so all of them show the same frame.
		stum = new Animation();
		stum.addFrame(stupido1, 15);
		stum.addFrame(stupido2, 15);
		stum.addFrame(stupido3, 15);
		stum.addFrame(stupido4, 15);
		stum.addFrame(stupido3, 15);
		stum.addFrame(stupido2, 15);
		charShieldm = new Animation();
		charShieldm.addFrame(charShield1, 20);
		charShieldm.addFrame(charShield2, 20);
		charShieldm.addFrame(charShield3, 20);
		charShieldm.addFrame(charShield4, 20);
		charShieldm.addFrame(charShield3, 20);
		charShieldm.addFrame(charShield2, 20);
		charMagnetm = new Animation();
		charMagnetm.addFrame(charMagnet1, 20);
		charMagnetm.addFrame(charMagnet2, 20);
		charMagnetm.addFrame(charMagnet3, 20);
		charMagnetm.addFrame(charMagnet4, 20);
		charMagnetm.addFrame(charMagnet3, 20);
		charMagnetm.addFrame(charMagnet2, 20);
		// Advanced only by the press thread in updateGameOver, not by animate.
		btnFact = new Animation();
		btnFact.addFrame(btn_Fact, 30);
		btnFact.addFrame(btn_FactDown, 30);
		btnFact.addFrame(btn_Fact, 30);
		exit = new Animation();
		exit.addFrame(exit1, 30);
		exit.addFrame(exit2, 30);

		// A first frame from each animation, so paint has images to draw before any handler has
		// refreshed them.
		currentSprite = anim.getImage();
		falling = fallm.getImage();
		fly = flying.getImage();
		salto = saltom.getImage();
		diareaOpen1 = diareaOpen1m.getImage();
		diareaOpen2 = diareaOpen2m.getImage();
		charShield = charShieldm.getImage();
		charMagnet = charMagnetm.getImage();
		fact = factm.getImage();

		// World content is created only here: with sec at 0, each run gets one Diarea, one
		// Stupido, one shield and one magnet plus the coin rows, all at random positions.
		loadMap();
		loadEnemyDiarea();
		loadEnemyStupido();
		loadBottle();
		loadPowerMagnet();
		loadPowerShield();

		Typeface tf = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);
		Typeface score = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);
		// Timer
		paint = new Paint();
		paint.setTextSize(29);
		// Centred, because timer draws the distance at x 65 with this paint.
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(score);
		paint.setShadowLayer(3, 1, 1, Color.rgb(37, 97, 100));
		// Coins
		pcoin = new Paint();
		pcoin.setTextSize(26);
		// Left-aligned so the coin count grows rightward from x 47, beside the bottle icon drawn
		// at x 16.
		pcoin.setTextAlign(Paint.Align.LEFT);
		pcoin.setAntiAlias(true);
		pcoin.setColor(Color.WHITE);
		pcoin.setTypeface(score);
		pcoin.setShadowLayer(3, 1, 1, Color.rgb(37, 97, 100));
		// coins on gameover
		pcoins = new Paint();
		pcoins.setTextSize(22);
		// Right-aligned at x 584 on the GameOver card, so the end of the text, with its L suffix,
		// stays fixed as the number grows.
		pcoins.setTextAlign(Paint.Align.RIGHT);
		pcoins.setAntiAlias(true);
		pcoins.setColor(Color.WHITE);
		pcoins.setTypeface(score);
		paint2 = new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		paint2.setTypeface(tf);
		// Score
		pscore = new Paint();
		pscore.setTextSize(65);
		pscore.setTextAlign(Paint.Align.CENTER);
		pscore.setAntiAlias(true);
		pscore.setColor(Color.WHITE);
		pscore.setTypeface(score);
		// pause
		ppause = new Paint();
		ppause.setTextSize(27);
		ppause.setTextAlign(Paint.Align.CENTER);
		ppause.setAntiAlias(true);
		ppause.setColor(Color.WHITE);
		ppause.setTypeface(score);
		// revive
		previve = new Paint();
		previve.setTextSize(30);
		previve.setTextAlign(Paint.Align.LEFT);
		previve.setAntiAlias(true);
		previve.setColor(Color.rgb(30, 97, 144));
		previve.setTypeface(score);
	}

	/**
	 * Places one Diarea at x 4000..4299 (500..799 plus 3500) and y 40..299. A second one goes into
	 * diaarray2, at x 6100..6599 and y 40..299, only when sec is above 2500 at the time of the
	 * call.
	 */
	private void loadEnemyDiarea() {
		int i = Math.abs(rand2.nextInt(300)) + 500, j = Math.abs(rand3.nextInt(260)) + 40;
		Diarea t = new Diarea(i + 3500, j);
		diaarray.add(t);
		if (sec > 2500) {
			int k = Math.abs(rand2.nextInt(500)) + 100, l = Math.abs(rand3.nextInt(260)) + 40;
			Diarea t1 = new Diarea(k + 6000, l);
			diaarray2.add(t1);
		}
	}

	/**
	 * Places one Stupido on the line y 328 at x 9300..11799 (1500..3999 plus 7800).
	 */
	private void loadEnemyStupido() {
		int k = Math.abs(rand1.nextInt(2500)) + 1500;
		Stupido t = new Stupido(k + 7800, 328);
		stuarray.add(t);
	}

	/**
	 * Lays out coins in rows with 40 between coins: a fixed row of 8 at x 2100..2380, y 124; then
	 * rows of 7 spaced l apart from x 4000 while below 20000; then rows of 8 spaced l apart from x
	 * 28000 while below 100000. Each row gets its own height 34..233, but l is drawn once per
	 * loop, so the rows within one loop are evenly spaced.
	 */
	private void loadBottle() {
		for (int i = 2100; i < 2400; i += 40) {
			Coin t = new Coin(i, 124);
			coinarray.add(t);
		}
		// Example: with l 2500, rows start at 4000, 6500 and so on up to 19000, seven rows whose
		// coins sit at x+1000 to x+1240.
		for (int x = 4000, l = Math.abs(rand2.nextInt(2000)) + 2000; x < 20000; x += l) {
			int y = Math.abs(rand3.nextInt(200)) + 0;
			for (int i = 1000; i < 1250; i += 40) {
				Coin t = new Coin(i + x, y + 34);
				coinarray.add(t);
			}
		}
		// The later section has wider gaps (l 3000..4999) and eight-coin rows at x+1000 to x+1280;
		// with l 4000 that gives 18 rows, from 28000 to 96000.
		for (int x = 28000, l = Math.abs(rand2.nextInt(2000)) + 3000; x < 100000; x += l) {
			int y = Math.abs(rand3.nextInt(200)) + 0;
			for (int i = 1000; i < 1300; i += 40) {
				Coin t = new Coin(i + x, y + 34);
				coinarray.add(t);
			}
		}
	}

	/**
	 * One shield at x 15000, y 40..299; touching it sets shield and parks the item at -100.
	 */
	private void loadPowerShield() {
		int j = Math.abs(rand3.nextInt(260)) + 40;
		PowerUp t = new PowerUp(15000, j);
		shieldarray.add(t);
	}

	/**
	 * One magnet at x 10000, y 40..299, nearer the start than the shield's 15000.
	 */
	private void loadPowerMagnet() {
		int j = Math.abs(rand3.nextInt(260)) + 40;
		PowerUp t = new PowerUp(10000, j);
		magnetarray.add(t);
	}

	/**
	 * Two top tiles (type 2 at y 0) and two bottom tiles (type 8 at y 440), each pair at x 0 and
	 * 3427 like the backgrounds.
	 */
	private void loadMap() {
		Tile t = new Tile(0, 0, 2);
		tilearray.add(t);

		Tile t2 = new Tile(3427, 0, 2);
		tilearray.add(t2);

		Tile tileBottom = new Tile(0, 440, 8);
		tilearray.add(tileBottom);

		Tile tileBottom2 = new Tile(3427, 440, 8);
		tilearray.add(tileBottom2);
	}

	/**
	 * Each frame first matches the music to soundEnabled, then checks the states in order. A
	 * handler that changes state lets a later check run in the same frame: Ready passes straight
	 * into updateRunning, a hit in updateRunning runs updateFall at once, and a pause tap runs
	 * updatePaused with the same touches. Revive returning to Running waits a frame, because
	 * Running is checked earlier.
	 */
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// game music
		if (Settings.soundEnabled == true) {
			// Runs on every frame while sound is on: the menu themes are stopped and the game
			// theme is told to play, so turning soundEnabled back on takes effect on the next
			// frame.
			Assets.theme.stop();
			Assets.themevideo.stop();

			Assets.themegame.play();

			// sec grows once per painted Running frame, so the somersault sound is played on the
			// frames where sec is 1, 2 and 3.
			if (sec > 0 && sec < 4) {
				Assets.saltoSound.play(0.7f);
			}

		}

		// pause music
		if (Settings.soundEnabled == false) {
			// With sound off, every sound this screen uses is stopped, also on every frame.
			Assets.themegame.stop();
			Assets.theme.stop();
			Assets.coinSound.stop();
			Assets.walk.stop();
			Assets.jump.stop();
			Assets.saltoSound.stop();
			Assets.powerShieldSound.stop();
			Assets.powerUp.stop();
			Assets.fall.stop();
		}

		// GameState ready
		if (state == GameState.Ready)
			updateReady(touchEvents);

		// GameState running
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);

		// GameState RestartConfirmation
		if (state == GameState.RestartConf)
			updateRestartConf(touchEvents);

		// GameState MenuConfirmation
		if (state == GameState.MenuConf)
			updateMenuConf(touchEvents);

		// GameState paused
		if (state == GameState.Paused)
			updatePaused(touchEvents);

		// GameState fall
		if (state == GameState.Fall)
			updateFall(touchEvents);

		// GameState gameover
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);

		// GameState camp
		if (state == GameState.Camp)
			updateCamp(touchEvents);

		// GameState revive
		if (state == GameState.Revive)
			updateRevive(touchEvents);

	}

	// timer
	public void timer() {
		// Called from drawRunningUI, so sec counts painted Running frames and is shown as metres.
		// The number is left-padded and cut: "0000" plus 57 gives "000057", whose last four
		// characters give "0057 M"; above 9999 five digits are kept, and above 99999 six.
		if (state == GameState.Running) {
			sec = sec + 1;
		}
		if (sec <= 9999) {
			StringBuffer sec1 = new StringBuffer("0000");
			sec1.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(sec1.substring(sec1.length() - 4, sec1.length()) + " M", 65, 30, paint);
		}

		if (sec > 9999 && sec <= 99999) {
			StringBuffer sec1 = new StringBuffer("00000");
			sec1.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(sec1.substring(sec1.length() - 5, sec1.length()) + " M", 65, 30, paint);
		}

		if (sec > 99999) {
			StringBuffer sec1 = new StringBuffer("000000");
			sec1.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(sec1.substring(sec1.length() - 6, sec1.length()) + " M", 65, 30, paint);
		}
	}

	// input & update Ready
	private void updateReady(List<TouchEvent> touchEvents) {
		// Starts the run with a jump and rightward movement without reading input; the Running
		// check in update then runs in this same frame.
		boy.jump();// --- first jump ---
		boy.moveRight();
		state = GameState.Running; // start game
	}

	// input & update Running
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

		// The player is updated first, so the sprite choice and the collision tests below use this
		// frame's position and jump state.
		boy.update();// update boy

		// get and animate the sprites while ixberel moving

		// jumping or gliding sprite
		if (boy.isJumped()) {
			// Only the frame for the current pose is refreshed; the others keep their last image
			// until that pose returns.
			fly = flying.getImage();
		}
		// walking sprite
		else if (!boy.isJumped() && !boy.isFall()) {
			currentSprite = anim.getImage();
		}
		// fall sprite
		else if (boy.isFall() && !boy.isJumped()) {
			falling = fallm.getImage();
		}
		// somersault sprite at start
		if (sec < 22) {
			// During the first 22 units of distance the somersault sprite replaces walk and fly
			// (see drawRunningUI), and touches do not yet jump.
			salto = saltom.getImage();
		}

		// animation diareas sprites
		diareaOpen1 = diareaOpen1m.getImage();
		diareaOpen2 = diareaOpen2m.getImage();

		// update bg1,bg2,bg3,bg4,bg5,bg6
		bg1.update();
		// The backgrounds advance only here and not in updateFall, so the scenery stops while the
		// player falls.
		bg2.update();
		bg3.update();
		bg4.update();
		bg5.update();
		bg6.update();

		// update tiles
		updateTiles();

		// animations
		animate();

		// check best metres
		if (Settings.highscores[0] > 0) {

			// This whole block, with jumps, collisions and object updates, runs only once
			// highscores[0] is above 0. On a first run the player cannot jump or collide and the
			// world objects are not updated, while the tutorial blocks further down read the taps.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// check metres >= 22
				if (sec >= 22) {
					// touch down
					if (event.type == TouchEvent.TOUCH_DOWN) {
						// Any x above 0 counts, so almost any tap jumps. TOUCH_DOWN also plays the
						// jump sound, while TOUCH_DRAGGED repeats the jump without it.
						if (event.x > 0) {
							boy.jump();
							fly = flying.getImage();
							if (Settings.soundEnabled == true) {
								Assets.jump.play(0.4f);
							}
						}
					}
					// touch drag
					if (event.type == TouchEvent.TOUCH_DRAGGED) {
						if (event.x > 0) {
							boy.jump();
							// jumping sprite
							fly = flying.getImage();
						}
					}
				}

				// pause button
				if (event.type == TouchEvent.TOUCH_UP) {
					// The hit area is x 733..790, y 6..58, since inBounds leaves out the border
					// pixels; pause changes state only from Running.
					if (inBounds(event, 732, 5, 60, 55)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						pause();
					}
				}

			}

			// without shield
			if (!shield) {
				// heliboy collision with boy
				for (int j = 0; j < diaarray.size(); j++) {
					// Each enemy rect is tested against the player's six hit boxes. A hit sets
					// Fall, but the loops keep going, so hits on several enemies in one frame play
					// the fall sound more than once.
					if (Rect.intersects(diaarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.fall.play(0.5f);
						}
						state = GameState.Fall;
					}
				}
				// heliboy2 collision with boy
				for (int j = 0; j < diaarray2.size(); j++) {
					if (Rect.intersects(diaarray2.get(j).r, Ixberel.rect)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect4)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect2)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect3)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.footleft)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.fall.play(0.5f);
						}
						state = GameState.Fall;
					}
				}
				// stupido collision with boy
				for (int j = 0; j < stuarray.size(); j++) {
					if (Rect.intersects(stuarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.fall.play(0.5f);
						}
						state = GameState.Fall;
					}
				}
			}
			// shield is true
			if (shield) {
				// While shielded, the shield sprite animates and shieldTime counts this frame
				// toward the limit below.
				charShield = charShieldm.getImage();
				shieldTime++;
				// A shield lasts 500 frames. Picking up another while active only sets the flag,
				// so it does not restart shieldTime.
				if (shieldTime > 500) {
					shieldTime = 0;
					shield = false;
				}
				// heliboy1 collision with boy
				for (int j = 0; j < diaarray.size(); j++) {
					// A shielded hit plays the shield sound and parks the enemy at x -100 instead
					// of ending the run.
					if (Rect.intersects(diaarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(diaarray.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.powerShieldSound.play(0.4f);
						}
						diaarray.get(j).setCenterX(-100);
					}
				}
				// heliboy2 collision with boy
				for (int j = 0; j < diaarray2.size(); j++) {
					if (Rect.intersects(diaarray2.get(j).r, Ixberel.rect)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect4)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect2)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.rect3)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.footleft)
							|| Rect.intersects(diaarray2.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.powerShieldSound.play(0.4f);
						}
						diaarray2.get(j).setCenterX(-100);
					}
				}
				// stupido collision with boy
				for (int j = 0; j < stuarray.size(); j++) {
					if (Rect.intersects(stuarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(stuarray.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.powerShieldSound.play(0.4f);
						}
						stuarray.get(j).setCenterX(-100);
					}
				}
			}

			// powershield collision with boy
			for (int j = 0; j < shieldarray.size(); j++) {
				// Power-ups are tested on every frame, whatever the current flags; a pickup sets
				// the flag and parks the item at -100.
				if (Rect.intersects(shieldarray.get(j).r, Ixberel.rect)
						|| Rect.intersects(shieldarray.get(j).r, Ixberel.rect4)
						|| Rect.intersects(shieldarray.get(j).r, Ixberel.rect2)
						|| Rect.intersects(shieldarray.get(j).r, Ixberel.rect3)
						|| Rect.intersects(shieldarray.get(j).r, Ixberel.footleft)
						|| Rect.intersects(shieldarray.get(j).r, Ixberel.footright)) {
					if (Settings.soundEnabled == true) {
						Assets.powerUp.play(0.4f);
					}
					shield = true;
					shieldarray.get(j).setCenterX(-100);
				}
			}

			// powermagnet collision with boy
			for (int j = 0; j < magnetarray.size(); j++) {
				if (Rect.intersects(magnetarray.get(j).r, Ixberel.rect)
						|| Rect.intersects(magnetarray.get(j).r, Ixberel.rect4)
						|| Rect.intersects(magnetarray.get(j).r, Ixberel.rect2)
						|| Rect.intersects(magnetarray.get(j).r, Ixberel.rect3)
						|| Rect.intersects(magnetarray.get(j).r, Ixberel.footleft)
						|| Rect.intersects(magnetarray.get(j).r, Ixberel.footright)) {
					if (Settings.soundEnabled == true) {
						Assets.powerUp.play(0.4f);
					}
					// As with the shield, picking up a magnet while one is active only sets the
					// flag and does not reset magnetTime.
					magnet = true;
					magnetarray.get(j).setCenterX(-100);
				}
			}

			// without magnet powerup
			if (!magnet) {
				// add coins with boy
				for (int j = 0; j < coinarray.size(); j++) {
					// Without the magnet, a coin counts only when its own rect r touches a player
					// box; it adds one to coins, plays the sound and is parked at -100.
					if (Rect.intersects(coinarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.coinSound.play(0.3f);
						}
						coins++;
						coinarray.get(j).setCenterX(-100);
					}
				}
			}

			// with magnet powerup
			if (magnet) {
				magnetTime++;
				charMagnet = charMagnetm.getImage();
				// The magnet also lasts 500 frames, counted by magnetTime.
				if (magnetTime > 500) {
					magnetTime = 0;
					magnet = false;
				}
				// add coins with boy
				for (int j = 0; j < coinarray.size(); j++) {
					if (Rect.intersects(coinarray.get(j).r, Ixberel.rect)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect4)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect2)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.rect3)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.footleft)
							|| Rect.intersects(coinarray.get(j).r, Ixberel.footright)) {
						// Under the magnet, a touched coin counts once and is taken away, as
						// without it; the loop below only plays the sound.
						coins++;
						coinarray.get(j).setCenterX(-100);
					}
				}

				// coins fly into boy with magnet
				for (int j = 0; j < coinarray.size(); j++) {
					if (Rect.intersects(coinarray.get(j).rmagnet, Ixberel.rect)
							|| Rect.intersects(coinarray.get(j).rmagnet, Ixberel.rect4)
							|| Rect.intersects(coinarray.get(j).rmagnet, Ixberel.rect2)
							|| Rect.intersects(coinarray.get(j).rmagnet, Ixberel.rect3)
							|| Rect.intersects(coinarray.get(j).rmagnet, Ixberel.footleft)
							|| Rect.intersects(coinarray.get(j).rmagnet, Ixberel.footright)) {
						if (Settings.soundEnabled == true) {
							Assets.coinSound.play(0.3f);
						}
					}
				}

			}

			// campaigns
			if (Settings.highscores[0] == 0) {
				camp = 2;
			} else
				camp = Math.abs(rand.nextInt(5)) + 1;

			// heliboy animation
			updateEnemyDiarea();
			// World objects advance only after the collision tests, so this frame's hits use last
			// frame's object positions. camp, set just above on each such frame, holds its last
			// pick when the run ends.
			updateEnemyStupido();
			updateBottle();
			updatePowerShield();
			updatePowerMagnet();
		}

		// tutorial 1
		if (Settings.highscores[0] == 0 && tutorial == 0) {
			// Tutorial steps 0..3 share one pattern: the card has a Next button with hit area x
			// 601..653, y 331..383; timetutorial counts touch events, and only events after the
			// third are handled. Next plays the click, resets the hand animation (backhand false,
			// yHand 500) and moves to the next step.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				timetutorial++;
				if (timetutorial > 3) {
					// touch up
					if (event.type == TouchEvent.TOUCH_UP) {
						//pause
						if (inBounds(event, 732, 5, 60, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							pause();
						}
						// next button
						if (inBounds(event, 600, 330, 55, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							timetutorial = 0;
							backhand = false;
							yHand = 500;
							tutorial = 1;
						}
					}
				}
			}
		}

		// tutorial 2
		if (Settings.highscores[0] == 0 && tutorial == 1) {
			// Step 1, the magnet card, handled the same way.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				timetutorial++;
				if (timetutorial > 3) {
					// touch up
					if (event.type == TouchEvent.TOUCH_UP) {
						//pause
						if (inBounds(event, 732, 5, 60, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							pause();
						}
						// next button
						if (inBounds(event, 600, 330, 55, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							timetutorial = 0;
							backhand = false;
							yHand = 500;
							tutorial = 2;
						}
					}
				}
			}
		}

		// tutorial 3
		if (Settings.highscores[0] == 0 && tutorial == 2) {
			// Step 2, the enemies card, handled the same way.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				timetutorial++;
				if (timetutorial > 3) {
					// touch up
					if (event.type == TouchEvent.TOUCH_UP) {
						//pause
						if (inBounds(event, 732, 5, 60, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							pause();
						}
						// next button
						if (inBounds(event, 600, 330, 55, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							timetutorial = 0;
							backhand = false;
							yHand = 500;
							tutorial = 3;
						}
					}
				}
			}
		}

		// tutorial 4
		if (Settings.highscores[0] == 0 && tutorial == 3) {
			// Step 3, the shield card, handled the same way.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				timetutorial++;
				if (timetutorial > 3) {
					// touch up
					if (event.type == TouchEvent.TOUCH_UP) {
						//pause
						if (inBounds(event, 732, 5, 60, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							pause();
						}	
						// next button
						if (inBounds(event, 600, 330, 55, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							timetutorial = 0;
							backhand = false;
							yHand = 500;
							tutorial = 4;
						}
					}
				}
			}
		}

		// tutorial 5
		if (Settings.highscores[0] == 0 && tutorial == 4) {
			// Step 4, the tap card: here any touch-up with x above 0 finishes the tutorial instead
			// of a Next button.
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				timetutorial++;
				if (timetutorial > 3) {

					// touch up
					if (event.type == TouchEvent.TOUCH_UP) {
						//pause
						if (inBounds(event, 732, 5, 60, 55)) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							pause();
						}
						// The sign and hand are drawn from here, ySign moves up by 1+...+7 = 28
						// and yHand down by 1+...+4 = 10, then a score of 1 is stored and saved
						// and the player jumps; once highscores[0] is no longer 0, the jump and
						// collision block above takes over.
						if (event.x > 0) {
							if (Settings.soundEnabled == true) {
								Assets.buttonSound.play(0.5f);
							}
							Graphics g = game.getGraphics();
							g.drawImage(Assets.tapSign, 350, ySign);
							for (int i1 = 1; i1 < 8; i1++) {
								ySign -= i1;
							}
							g.drawImage(Assets.tapHand, 480, yHand);
							for (int i1 = 1; i1 < 5; i1++) {
								yHand += i1;
							}
							// record a score so the tutorial ends
							Settings.addScore(1);
							Settings.save(game.getFileIO());
							boy.jump();
						}
					}
				}
			}
		}
	}

	// update fall
	private void updateFall(List<TouchEvent> touchEvents) {
		// Each Fall frame moves the player with update and fall and advances only tiles and
		// animations, not the backgrounds or world objects.
		boy.update();
		boy.fall();

		// get and animate the sprites while ixberel moving
		animate();
		// update tiles
		updateTiles();

		// Power-ups end on any fall, so a revived run starts with only the shield that
		// updateRevive grants.
		magnet = false;
		shield = false;
		// boy fall sprite
		falling = fallm.getImage();

		// fall counts Fall frames. At exactly 45, the first fall of a run opens Revive, and a fall
		// after a revive goes to GameOver. updateRevive resets fall to 0, so a later fall again
		// waits 45 frames.
		fall++;
		if (fall == 45) {
			if (!revive) {
				state = GameState.Revive;
			}
			if (revive) {
				state = GameState.GameOver;
			}
		}
	}

	/**
	 * A strict test that leaves out the border pixels: for x 285 and width 230 it accepts event.x
	 * 286..513, and likewise for y.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * A pause tap switches state inside updateRunning, and this handler then runs in the same
	 * frame with the same touch list. The music button (x 694..742, y 34..82) overlaps the pause
	 * button (x 733..790, y 6..58), so ignoring touches for the first three frames keeps that tap
	 * from also toggling music.
	 */
	private void updatePaused(List<TouchEvent> touchEvents) {

		timePaused++;
		if (timePaused > 3) {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// touch up
				if (event.type == TouchEvent.TOUCH_UP) {
					// play
					if (inBounds(event, 285, 160, 230, 70)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						resume();
					}
					// restart
					if (inBounds(event, 285, 243, 230, 70)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = GameState.RestartConf;
					}
					// menu   
					if (inBounds(event, 285, 325, 230, 70)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = GameState.MenuConf;
					}
					// music on/off
					if (inBounds(event, 693, 33, 50, 50)) {
						// The click sound plays only when sound was on before the toggle, since
						// the check comes first.
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						// music on/off
						Settings.soundEnabled = !Settings.soundEnabled;
						// Saved at once, so the choice is kept after this screen is left.
						Settings.save(game.getFileIO());
					}
				}
			}
		}
	}

	// update MenuConfirmation
	private void updateMenuConf(List<TouchEvent> touchEvents) {

		// Shares timePaused with the pause screen, whose buttons reset it to 0 before switching
		// here, so this confirmation also ignores its first three frames.
		timePaused++;
		if (timePaused > 3) {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// touch up
				if (event.type == TouchEvent.TOUCH_UP) {
					// yes
					if (inBounds(event, 280, 270, 110, 50)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						// A best score of exactly 1 is the value the tutorial's last step records;
						// putting it back to 0 makes the next run show the tutorial again. Higher
						// scores are kept.
						if (Settings.highscores[0] == 1) {
							Settings.highscores[0] = 0;
							Settings.save(game.getFileIO());
						}
						timePaused = 0;
						// nullify clears the shared statics and flags before the menu screen
						// replaces this one.
						nullify();
						goToMenu();
					}
					// no
					if (inBounds(event, 417, 270, 110, 50)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						// No returns to the pause menu, where timePaused starts the three-frame
						// delay again.
						state = GameState.Paused;
					}
				}
			}
		}
	}

	// update RestartConfirmation
	private void updateRestartConf(List<TouchEvent> touchEvents) {

		timePaused++;
		if (timePaused > 3) {

			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// touch up
				if (event.type == TouchEvent.TOUCH_UP) {
					// yes
					if (inBounds(event, 280, 270, 110, 50)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						// Restart drops this run's statics and stops the game theme; the new
						// GameScreen rebuilds everything in its constructor.
						nullify();
						Assets.themegame.stop();
						goToGameScreen();
					}
					// no
					if (inBounds(event, 417, 270, 110, 50)) {
						if (Settings.soundEnabled == true) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = GameState.Paused;
					}
				}
			}
		}
	}

	// update gameover
	public void updateGameOver(List<TouchEvent> touchEvents) {

		// Runs on every GameOver frame: addScore(sec) and save repeat each frame, while the run's
		// coins are added to the stored total only when timegameover is 1, so they are counted
		// once.
		Settings.addScore(sec);
		timegameover++;
		if (timegameover == 1) {
			int mix = Settings.coins[0] + coins;
			Settings.coins[0] = mix;
		}
		Settings.save(game.getFileIO());

		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 70, 100, 300, 360)) {
					// On a press over the campaign card, a short-lived thread waits 40 ms,
					// advances btnFact and draws the pressed Fact image outside paint; any
					// exception inside it is dropped.
					Thread trd = new Thread() {
						@Override
						public void run() {
							Graphics g = game.getGraphics();
							try {
								sleep(40);
								btnFact.update(250);
								g.drawImage(Assets.btn_FactDown, 178, 370);
							} catch (Exception e) {
							}
						}

					};
					trd.start();
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
					}
				}
				// Pressing Play again stops the game theme; releasing it starts the theme again if
				// sound is on.
				if (inBounds(event, 460, 310, 273, 65)) {
					Assets.themegame.stop();
				}
			}

			if (event.type == TouchEvent.TOUCH_UP) {
				// play again
				if (inBounds(event, 460, 310, 273, 65)) {
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
						Assets.themegame.play();
					}
					// No nullify here: the new GameScreen's constructor replaces the shared
					// backgrounds and player itself, and the method goes on to clear revive at its
					// end.
					goToGameScreen();
				}
				// exit
				if (inBounds(event, 495, 389, 203, 60)) {
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
					}
					nullify();
					game.setScreen(new MainMenuScreen(game));
					// Returns at once, as nullify has already reset the static flags this method
					// would otherwise clear.
					return;
				}

				// show campaign
				if (inBounds(event, 70, 100, 300, 360)) {
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
					}

					// The switch to Camp is made on a separate thread after 40 ms, so it lands in
					// a later frame instead of this one.
					Thread trd = new Thread() {
						@Override
						public void run() {
							Graphics g = game.getGraphics();
							try {
								sleep(40);
								state = GameState.Camp;

							} catch (Exception e) {
							}
						}
					};
					trd.start();
				}
			}
		}
		// revive is static, and a new GameScreen does not reset it. Clearing it here (and in
		// nullify) lets the next run offer a revive again.
		revive = false;
		// Keeps the Fact button pulsing behind the GameOver card.
		animate();
		fact = factm.getImage();
	}

	// update Revive
	public void updateRevive(List<TouchEvent> touchEvents) {

		// Only TOUCH_UP events count. A tap on the save-me box (x 291..548, y 151..298) either
		// pays revVal coins or, when the stored total is short, starts the timeover message; a tap
		// anywhere else shortens the countdown.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// touch up
			if (event.type == TouchEvent.TOUCH_UP) {
				if (inBounds(event, 290, 150, 260, 150)) {
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
					}
					// Example: with revVal 100 and 250 stored coins, the player pays 100 and keeps
					// 150, and the price rises to 150. The raise checks the stored price before
					// the increase, so a price of 250 rises to 300 and a price of 300 stays; each
					// change is saved.
					if (Settings.coins[0] < revVal) {
						timeover = 1;
					} else {
						revive = true;
						int mix = Settings.coins[0] - revVal;
						Settings.coins[0] = mix;
						Settings.save(game.getFileIO());

						if (Settings.revive[0] < 300) {
							revVal += 50;
							Settings.revive[0] = revVal;
							Settings.save(game.getFileIO());
						}

						// fall is reset so a later fall again waits 45 frames, and the granted
						// shield protects the restart until shieldTime passes 500, as a picked-up
						// one does.
						fall = 0;
						shield = true;
						boy.revive();
						// resume accepts Revive and returns to Running; updateRunning then starts
						// on the next frame, because it is checked earlier in update.
						resume();
					}

				} else {
					// A tap outside the box takes 6 from the countdown, on top of the 2 that
					// drawReviveUI takes on each painted frame.
					timeSaveme -=6;
				}
			}
		}

		// After the short-funds message has shown for 85 frames, the offer ends in GameOver when
		// the stored coins are below 300.
		if (Settings.coins[0] < 300 && timeover >= 85) {
			timeover = 0;
			state = GameState.GameOver;
		}

		// timeover counts up only after a failed payment has set it to 1.
		if (timeover > 0) {
			timeover++;
		}

		// From its start of 200, at 2 per painted frame, the countdown runs out after about 100
		// frames without taps, and the run ends.
		if (timeSaveme <= 0) {
			state = GameState.GameOver;
		}
	}

	// update camp
	public void updateCamp(List<TouchEvent> touchEvents) {
		// Closing the campaign card (x 624..741, y 384..421) returns to GameOver; backButton does
		// the same.
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				if (inBounds(event, 623, 383, 120, 40)) {
					if (Settings.soundEnabled == true) {
						Assets.buttonSound.play(0.5f);
					}
					state = GameState.GameOver;
				}
			}
		}

	}

	// update animation heliboy
	private void updateEnemyDiarea() {
		// Both Diarea lists advance through each object's own update; the Stupido, coin, power-up
		// and tile updaters below follow the same pattern.
		for (int i = 0; i < diaarray.size(); i++) {
			Diarea t = diaarray.get(i);
			t.update();
		}

		for (int i = 0; i < diaarray2.size(); i++) {
			Diarea t = diaarray2.get(i);
			t.update();
		}

	}

	// update animation stupido
	private void updateEnemyStupido() {
		for (int i = 0; i < stuarray.size(); i++) {
			Stupido t = stuarray.get(i);
			t.update();
		}

	}

	// update animation coin
	private void updateBottle() {
		for (int i = 0; i < coinarray.size(); i++) {
			Coin t = coinarray.get(i);
			t.update();
		}

	}

	// update power shield
	private void updatePowerShield() {
		for (int i = 0; i < shieldarray.size(); i++) {
			PowerUp t = shieldarray.get(i);
			t.update();
		}
	}

	// update power magnet
	private void updatePowerMagnet() {
		for (int i = 0; i < magnetarray.size(); i++) {
			PowerUp t = magnetarray.get(i);
			t.update();
		}
	}

	// update tiles
	private void updateTiles() {
		// Called from both updateRunning and updateFall.
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			t.update();
		}
	}

	// paint
	@Override
	public void paint(float deltaTime) {
		// Drawn back to front: the three background pairs (bg3/bg4 over bg1/bg2, bg5/bg6 over
		// both), tiles, coins, enemies and power-ups, then the overlay for the current state. Only
		// the Running and Fall overlays draw the player and HUD, so neither appears while paused
		// or on the GameOver card.
		Graphics g = game.getGraphics();

		// bg
		g.drawImage(Assets.background, bg1.getBgX(), bg1.getBgY());
		g.drawImage(Assets.background, bg2.getBgX(), bg2.getBgY());
		g.drawImage(Assets.background2, bg3.getBgX(), bg3.getBgY());
		g.drawImage(Assets.background2, bg4.getBgX(), bg4.getBgY());
		g.drawImage(Assets.background3, bg5.getBgX(), bg5.getBgY());
		g.drawImage(Assets.background3, bg6.getBgX(), bg6.getBgY());

		// bricks
		paintTiles(g);
		// bottle
		paintCoin(g);

		// heliboy
		paintDiarea(g);
		// stupido
		paintStupido(g);
		// power shield
		paintPowerShield(g);
		// power magnet
		paintPowerMagnet(g);

		// ready
		if (state == GameState.Ready)
			drawReadyUI();
		// running
		if (state == GameState.Running)
			drawRunningUI();
		// menu confirmation
		if (state == GameState.MenuConf)
			drawMenuConfUI();

		// restart confirmation
		if (state == GameState.RestartConf)
			drawRestartConfUI();

		// paused
		if (state == GameState.Paused)
			drawPausedUI();

		// fall
		if (state == GameState.Fall)
			drawFallUI();

		// gameover
		if (state == GameState.GameOver)
			drawGameOverUI();

		// camp
		if (state == GameState.Camp)
			drawCampUI();

		// revive
		if (state == GameState.Revive)
			drawReviveUI();
	}

	// paint Tiles (Bricks)
	private void paintTiles(Graphics g) {
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			if (t.type != 0) {
				g.drawImage(t.getTileImage(), t.getTileX(), t.getTileY());
			}
		}
	}

	// paint heliboy
	private void paintDiarea(Graphics g) {
		for (int i = 0; i < diaarray.size(); i++) {
			Diarea t = diaarray.get(i);
			// Every Diarea is drawn with the current hanim frame, so all of them animate in step.
			g.drawImage(hanim.getImage(), t.getCenterX(), t.getCenterY());
		}
		for (int i = 0; i < diaarray2.size(); i++) {
			Diarea t = diaarray2.get(i);
			g.drawImage(hanim.getImage(), t.getCenterX(), t.getCenterY());
		}

	}

	// paint stupido
	private void paintStupido(Graphics g) {
		for (int i = 0; i < stuarray.size(); i++) {
			Stupido t = stuarray.get(i);
			g.drawImage(stum.getImage(), t.getCenterX(), t.getCenterY());
		}

	}

	// paint coin
	private void paintCoin(Graphics g) {
		for (int i = 0; i < coinarray.size(); i++) {
			Coin t = coinarray.get(i);
			g.drawImage(coin, t.getCenterX(), t.getCenterY());
		}

	}

	// paint powershield
	private void paintPowerShield(Graphics g) {
		for (int i = 0; i < shieldarray.size(); i++) {
			PowerUp t = shieldarray.get(i);
			g.drawImage(powerShield, t.getCenterX(), t.getCenterY());
		}
	}

	// paint powermagnet
	private void paintPowerMagnet(Graphics g) {
		for (int i = 0; i < magnetarray.size(); i++) {
			PowerUp t = magnetarray.get(i);
			g.drawImage(powerMagnet, t.getCenterX(), t.getCenterY());
		}
	}

	// animate sprites
	public void animate() {
		// Each call advances the animations by a fixed step, 6 for the somersault and 5 for the
		// rest, instead of deltaTime. btnFact and exit are not advanced here.
		anim.update(5);
		hanim.update(5);
		stum.update(5);
		fallm.update(5);
		flying.update(5);
		saltom.update(6);
		diareaOpen1m.update(5);
		diareaOpen2m.update(5);
		charMagnetm.update(5);
		charShieldm.update(5);
		factm.update(5);
	}

	// release references
	private void nullify() {
		// set paint to null
		paint = null;
		paint2 = null;

		// set bg1 & bg2 to null
		bg1 = null;
		bg2 = null;

		// set bg3 & bg4 to null
		bg3 = null;
		bg4 = null;

		// set bg5 & bg6 to null
		bg5 = null;
		bg6 = null;

		// set ixberel to null
		boy = null;

		pcoin = null;
		charMagnet = null;
		charMagnet1 = null;
		charMagnet2 = null;
		charMagnet3 = null;
		charMagnet4 = null;
		charShield = null;
		charShield = null;
		charShield1 = null;
		charShield2 = null;
		charShield3 = null;
		charShield4 = null;
		bannerscore = null;
		bannerwater = null;
		campaign1 = null;
		campaign2 = null;
		campaign3 = null;
		campaign4 = null;
		campaign5 = null;
		diareaOpen1 = null;
		diareaOpen1a = null;
		diareaOpen1b = null;
		diareaOpen1c = null;
		diareaOpen1d = null;
		diareaOpen2 = null;
		diareaOpen2a = null;
		diareaOpen2b = null;
		diareaOpen2c = null;
		diareaOpen2d = null;
		coin = null;

		// sprites and frames
		currentSprite = null;
		flying = null;
		saltom = null;
		character = null;
		character2 = null;
		character3 = null;
		fall1 = null;
		fall2 = null;
		fall3 = null;
		fall4 = null;
		fall5 = null;
		heliboy = null;
		heliboy2 = null;
		heliboy3 = null;
		stupido1 = null;
		stupido2 = null;
		stupido3 = null;
		// null anim addframes
		anim = null;
		hanim = null;
		fallm = null;
		stum = null;

		// request garbage collection
		System.gc();
		magnet = false;
		shield = false;
		revive = false;
	}

	// draw ready ui
	private void drawReadyUI() {
		Graphics g = game.getGraphics();
		// A translucent white layer at alpha 60, the same wash that the pause, confirmation,
		// GameOver and revive overlays use.
		g.drawARGB(60, 255, 255, 255);
	}

	// draw running ui
	private void drawRunningUI() {
		// Besides drawing, this advances state that update leaves alone: the decorative Diarea
		// paths, the tutorial sign and hand positions, and sec through timer, so all of these move
		// once per painted frame.
		Graphics g = game.getGraphics();

		// show tutorial water
		if (Settings.highscores[0] == 0 && tutorial == 0) {
			drawTutorialWaterUI();
		}

		// show tutorial magnet
		if (Settings.highscores[0] == 0 && tutorial == 1) {
			drawTutorialMagnetUI();
		}

		// show tutorial enemies
		if (Settings.highscores[0] == 0 && tutorial == 2) {
			drawTutorialEnemiesUI();
		}

		// show tutorial shield
		if (Settings.highscores[0] == 0 && tutorial == 3) {
			drawTutorialShieldUI();
		}

		// show tutorial tap
		if (Settings.highscores[0] == 0 && tutorial == 4) {
			drawTutorialTapUI();
		}

		// Draw flying diareas: each rises, then drops, then moves back once below 390
		// diarea 1
		if (y > 390) {
			// Diarea 1 starts at (-10, 200) and climbs 7 a frame while moving right 12; after 12
			// frames it is at (134, 116). On frame 13, x reaches 146, and from then on y grows by
			// 0+1+...+6 = 21 a frame, reaching 410 on frame 26; after that it only moves left, 9 a
			// frame.
			x -= 9;
		} else {
			x += 12;
			if (x > 140) {
				for (int i = 0; i < 7; i++) {
					y += i;
				}
			} else {
				y -= 7;
			}
		}

		// diarea 2
		if (y1 > 390) {
			// Diarea 2 climbs 9 and moves right 10 a frame until x1 passes 150, then drops
			// 0+1+...+4 = 10 a frame; once below 390, it moves left 8 a frame.
			x1 -= 8;
		} else {
			x1 += 10;
			if (x1 > 150) {
				if (x1 > 150) {
					for (int i = 0; i < 5; i++) {
						y1 += i;
					}
				}
			} else {
				y1 -= 9;
			}
		}

		// diarea 3
		if (y2 > 390) {
			// Diarea 3 climbs 9 and moves right 12 a frame, drops 0+1+...+5 = 15 a frame once x2
			// passes 160, and moves left 9 a frame once below 390.
			x2 -= 9;
		} else {
			x2 += 12;
			if (x2 > 160) {
				for (int i = 0; i < 6; i++) {
					y2 += i;
				}
			} else {
				y2 -= 9;
			}
		}

		// The first and third flyers both use the diareaOpen1 frames.
		g.drawImage(diareaOpen1, x, y);
		g.drawImage(diareaOpen2, x1, y1);
		g.drawImage(diareaOpen1, x2, y2);

		// timer also advances sec, so the distance grows only on frames where Running is painted.
		timer();
		// add coins
		g.drawString("" + coins, 47, 63, pcoin);
		// draw button
		g.drawImage(Assets.button, 730, 10);
		// draw bottle ui
		g.drawImage(Assets.bottle, 16, 38);

		// draw sprite walk/jump
		if (sec >= 22) {
			// The plain fly or walk sprite is drawn only when neither power-up is active.
			if (!magnet) {
				if (!shield) {
					if (boy.isJumped()) {
						g.drawImage(fly, boy.getCenterX() + 4, boy.getCenterY() - 10);
					} else if (!boy.isJumped() && !boy.isFall()) {
						g.drawImage(currentSprite, boy.getCenterX() + 4, boy.getCenterY() - 10);
					}
				}
			}
		}

		// start of game flying
		if (sec < 22) {
			if (!magnet) {
				if (!shield) {
					// The somersault is drawn 100 above the player's center, 90 higher than the
					// other sprites.
					g.drawImage(salto, boy.getCenterX() + 4, boy.getCenterY() - 100);
				}
			}
		}

		if (magnet) {
			// If shield isn't true
			if (!shield) {
				// In a power-up's last frames (counts 401..499), the sprite is drawn only on even
				// counts, so it blinks before the power-up ends.
				if (magnetTime > 400 && magnetTime < 500) {
					if (magnetTime % 2 == 0) {
						g.drawImage(charMagnet, boy.getCenterX() + 4, boy.getCenterY() - 10);
					}
				} else {
					g.drawImage(charMagnet, boy.getCenterX() + 4, boy.getCenterY() - 10);
				}
			}
		}
		// draw protection power up shield
		if (shield) {
			if (!magnet) {
				if (shieldTime > 400 && shieldTime < 500) {
					if (shieldTime % 2 == 0) {
						g.drawImage(charShield, boy.getCenterX() + 4, boy.getCenterY() - 10);
					}
				} else {
					g.drawImage(charShield, boy.getCenterX() + 4, boy.getCenterY() - 10);
				}
			}
		}

		// With both active, the shield sprite is drawn, since each block above skips when the
		// other flag is set.
		if (shield && magnet) {
			if (shieldTime > 400 && shieldTime < 500) {
				if (shieldTime % 2 == 0) {
					g.drawImage(charShield, boy.getCenterX() + 4, boy.getCenterY() - 10);
				}
			} else {
				g.drawImage(charShield, boy.getCenterX() + 4, boy.getCenterY() - 10);
			}
		}

	}

	// draw water tutorial ui
	private void drawTutorialWaterUI() {
		Graphics g = game.getGraphics();

		// Shown once the distance passes 30. The sign slides down from ySign -370 by 1+...+7 = 28
		// a frame, reaching 22 after 14 frames, and then stays at y 0 with the Next button and
		// text.
		if (sec > 30) {
			if (ySign < 0) {
				g.drawImage(Assets.tutorialSign, 350, ySign);
				for (int i = 1; i < 8; i++) {
					ySign += i;
				}
			} else {
				g.drawImage(Assets.tutorialSign, 350, 0);
				g.drawImage(Assets.btn_Next, 600, 330);
				g.drawImage(Assets.collectWater, 385, 160);
			}

			// The hand bobs at x 600. From 500 it moves up 10 a frame; at 350 it turns (backhand
			// true, y 351) and moves down 3 a frame to 381, where it turns again (y 380). It
			// therefore cycles between about 350 and 381.
			if (yHand > 350 && !backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 350 && !backhand) {
					backhand = true;
					yHand = yHand + 1;
					g.drawImage(Assets.tapHand, 600, yHand);
				}
			}

			// The downward phase: 1+2 = 3 a frame while backhand is set, turning at 380 or below
			// it.
			if (yHand > 350 && yHand <= 380 && backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = true;
				for (int i = 1; i < 3; i++) {
					yHand += i;
				}
			} else if (yHand >= 380 && backhand) {
				backhand = false;
				yHand = yHand - 1;
				g.drawImage(Assets.tapHand, 600, yHand);
			}

		}
	}

	// draw magnet tutorial ui
	private void drawTutorialMagnetUI() {
		Graphics g = game.getGraphics();

		// Steps 1..3 draw the sign straight at y 0, with no slide, since step 0 has already
		// brought it in, and they reuse the same hand bob.
		g.drawImage(Assets.tutorialSign, 350, 0);
		g.drawImage(Assets.btn_Next, 600, 330);
		g.drawImage(Assets.getMagnet, 400, 160);

		if (sec > 30) {
			if (yHand > 350 && !backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 350 && !backhand) {
					backhand = true;
					yHand = yHand + 1;
					g.drawImage(Assets.tapHand, 600, yHand);
				}
			}

			if (yHand > 350 && yHand <= 380 && backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = true;
				for (int i = 1; i < 3; i++) {
					yHand += i;
				}
			} else if (yHand >= 380 && backhand) {
				backhand = false;
				yHand = yHand - 1;
				g.drawImage(Assets.tapHand, 600, yHand);
			}

		}
	}

	// draw enemies tutorial ui
	private void drawTutorialEnemiesUI() {
		Graphics g = game.getGraphics();

		g.drawImage(Assets.tutorialSign, 350, 0);
		g.drawImage(Assets.btn_Next, 600, 330);
		g.drawImage(Assets.avoidEnemies, 420, 140);

		if (sec > 30) {
			if (yHand > 350 && !backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 350 && !backhand) {
					backhand = true;
					yHand = yHand + 1;
					g.drawImage(Assets.tapHand, 600, yHand);
				}
			}

			if (yHand > 350 && yHand <= 380 && backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = true;
				for (int i = 1; i < 3; i++) {
					yHand += i;
				}
			} else if (yHand >= 380 && backhand) {
				backhand = false;
				yHand = yHand - 1;
				g.drawImage(Assets.tapHand, 600, yHand);
			}

		}
	}

	// draw shield tutorial ui
	private void drawTutorialShieldUI() {
		Graphics g = game.getGraphics();

		g.drawImage(Assets.tutorialSign, 350, 0);
		g.drawImage(Assets.btn_Next, 600, 330);
		g.drawImage(Assets.getShield, 420, 160);

		if (sec > 30) {
			if (yHand > 350 && !backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 350 && !backhand) {
					backhand = true;
					yHand = yHand + 1;
					g.drawImage(Assets.tapHand, 600, yHand);
				}
			}

			if (yHand > 350 && yHand <= 380 && backhand) {
				g.drawImage(Assets.tapHand, 600, yHand);
				backhand = true;
				for (int i = 1; i < 3; i++) {
					yHand += i;
				}
			} else if (yHand >= 380 && backhand) {
				backhand = false;
				yHand = yHand - 1;
				g.drawImage(Assets.tapHand, 600, yHand);
			}
		}
	}

	// draw tap tutorial ui
	private void drawTutorialTapUI() {
		Graphics g = game.getGraphics();

		if (sec > 30) {
			// tapCircle is drawn when sec % 15 is 0..7, so it shows for 8 of every 15 frames.
			for (int i = 0; i < 8; i++) {
				if (sec % 15 == i) {
					g.drawImage(Assets.tapCircle, 430, 260);
				}
			}
			// The sign slides in only while ySign is negative; after step 0 it is already at 0 or
			// below the top edge, so it appears at y 0.
			if (ySign < 0) {
				g.drawImage(Assets.tapSign, 350, ySign);
				for (int i = 1; i < 8; i++) {
					ySign += i;
				}
			} else {
				g.drawImage(Assets.tapSign, 350, 0);
			}

			// Same bob as the other steps but at x 480, between about 310 and 371.
			if (yHand > 310 && !backhand) {
				g.drawImage(Assets.tapHand, 480, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 310 && !backhand) {
					backhand = true;
					yHand = yHand + 1;
					g.drawImage(Assets.tapHand, 480, yHand);
				}
			}

			if (yHand > 310 && yHand <= 370 && backhand) {
				g.drawImage(Assets.tapHand, 480, yHand);
				backhand = true;
				for (int i = 1; i < 3; i++) {
					yHand += i;
				}
			} else if (yHand >= 370 && backhand) {
				backhand = false;
				yHand = yHand - 1;
				g.drawImage(Assets.tapHand, 480, yHand);
			}

		}
	}

	// draw paused ui
	private void drawPausedUI() {
		// Besides drawing, this starts or stops the sounds on every painted frame, mirroring
		// update.
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.pause, 0, 0);
		// Shows the stored best distance, not the current sec.
		g.drawString(Integer.toString(Settings.highscores[0]) + " M", 110, 75, ppause);

		// turn on/off music
		if (Settings.soundEnabled == true) {
			g.drawImage(Assets.btn_musicONPause, 693, 33);
			Assets.themegame.play();
			Assets.theme.stop();
		}

		// pause music
		if (Settings.soundEnabled == false) {
			g.drawImage(Assets.btn_musicOFFPause, 693, 33);
			Assets.themegame.stop();
			Assets.theme.stop();
			Assets.coinSound.stop();
			Assets.walk.stop();
			Assets.jump.stop();
			Assets.saltoSound.stop();
			Assets.powerShieldSound.stop();
			Assets.powerUp.stop();
			Assets.fall.stop();
		}
	}

	// draw menuconf ui
	private void drawMenuConfUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.menuConf, 130, 130);
	}

	// draw restartconf ui
	private void drawRestartConfUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.restartConf, 130, 130);
	}

	// draw fall ui
	private void drawFallUI() {
		Graphics g = game.getGraphics();
		// The falling sprite and the HUD from drawRunningUI; sec is formatted here without being
		// advanced, so the distance stays frozen during the fall.
		g.drawImage(falling, boy.getCenterX(), boy.getCenterY() - 10);
		g.drawImage(Assets.button, 730, 10);
		// add coins
		g.drawString("" + coins, 47, 63, pcoin);
		Assets.walk.stop();
		g.drawImage(Assets.bottle, 16, 38);

		if (sec <= 9999) {
			StringBuffer sec1 = new StringBuffer("0000");
			sec1.append(String.valueOf(sec));
			g.drawString(sec1.substring(sec1.length() - 4, sec1.length()) + " M", 65, 30, paint);
		}

		if (sec > 9999 && sec <= 99999) {
			StringBuffer sec1 = new StringBuffer("00000");
			sec1.append(String.valueOf(sec));
			g.drawString(sec1.substring(sec1.length() - 5, sec1.length()) + " M", 65, 30, paint);
		}

		if (sec > 99999) {
			StringBuffer sec1 = new StringBuffer("000000");
			sec1.append(String.valueOf(sec));
			g.drawString(sec1.substring(sec1.length() - 6, sec1.length()) + " M", 65, 30, paint);
		}

		// White flash at the start of a fall: the hit frame already runs updateFall, so fall is 1
		// and then 2 when painted, giving two flashed frames.
		if (fall < 3) {
			g.drawARGB(120, 255, 255, 255);
		}
	}

	// draw gameover ui
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255); // transparency
		g.drawImage(Assets.gameover, 0, 0);

		// The campaign art and the Fact button follow camp 1..5; a camp of 0, never picked in a
		// run, draws neither.
		if (camp == 1) {
			g.drawImage(Assets.imgCampaign1, 75, 110);
			g.drawImage(fact, 178, 370);
		} else if (camp == 2) {
			g.drawImage(Assets.imgCampaign2, 75, 110);
			g.drawImage(fact, 178, 370);
		} else if (camp == 3) {
			g.drawImage(Assets.imgCampaign3, 75, 110);
			g.drawImage(fact, 178, 370);
		} else if (camp == 4) {
			g.drawImage(Assets.imgCampaign4, 75, 110);
			g.drawImage(fact, 178, 370);
		} else if (camp == 5) {
			g.drawImage(Assets.imgCampaign5, 75, 110);
			g.drawImage(fact, 178, 370);
		}

		// The record banner needs a non-zero distance and coin count. It goes at x 400 when both
		// reach the stored values, at 403 when only the distance does, and at (-403, -87), outside
		// the top-left corner, when either count is 0.
		if (sec != 0 && coins != 0) {
			if (sec >= Settings.highscores[0] && coins >= Settings.coins[0]) {
				g.drawImage(Assets.bannerscore, 400, 87);
			} else if (sec >= Settings.highscores[0]) {
				g.drawImage(Assets.bannerscore, 403, 87);
			}
		} else {
			g.drawImage(Assets.bannerscore, -403, -87);
		}

		// The distance is centred at x 588 in the large score style; the coin count is
		// right-aligned at 584 with an L suffix.
		g.drawString(sec + " M", 588, 232, pscore);
		g.drawString(coins + "L", 584, 275, pcoins);

	}

	// draw revive ui
	private void drawReviveUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.saveMe, 290, 150);
		
		// The countdown bar at (320, 245), 29 high, is drawn with timeSaveme as its width and
		// shrinks by 2 on each painted frame; the price is written above it.
		if (timeSaveme >= 0) {
			g.drawRect(320, 245, timeSaveme,29, Color.rgb(30, 118, 186));
			g.drawString(revVal + " L", 405, 230, previve);
			timeSaveme-=2;
		}

		// The short-funds card shows for timeover 1..85 and repeats the price; updateRevive ends
		// the offer at 85.
		if (timeover > 0 && timeover <= 85) {
			g.drawImage(Assets.youNeed, 281, 153);
			g.drawString(revVal + " L", 473, 213, previve);
		}
	}

	// draw camp ui
	private void drawCampUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(60, 255, 255, 255);

		// The full campaign card for camp 1..5 at (45, 90); any other value draws only the wash.
		if (camp == 1) {
			g.drawImage(Assets.campaign1, 45, 90);
		}

		else if (camp == 2) {
			g.drawImage(Assets.campaign2, 45, 90);
		}

		else if (camp == 3) {
			g.drawImage(Assets.campaign3, 45, 90);
		}

		else if (camp == 4) {
			g.drawImage(Assets.campaign4, 45, 90);
		}

		else if (camp == 5) {
			g.drawImage(Assets.campaign5, 45, 90);
		}
	}

	// pause game
	@Override
	public void pause() {
		// Only Running can pause; in any other state this call changes nothing.
		if (state == GameState.Running)
			state = GameState.Paused;
	}

	// resume game
	@Override
	public void resume() {
		// Leaves Paused or Revive for Running; calls in any other state, such as Fall or GameOver,
		// change nothing.
		if (state == GameState.Paused || state == GameState.Revive) {
			state = GameState.Running;
		}

	}

	// dispose
	@Override
	public void dispose() {

	}

	// back button
	@Override
	public void backButton() {
		// The checks run in order but never chain: Running becomes Paused, GameOver leaves for the
		// menu after nullify, and Camp returns to GameOver, which is checked earlier and so waits
		// for the next press.
		if (state == GameState.Running) {
			pause();
		}

		if (state == GameState.GameOver) {
			nullify();
			game.setScreen(new MainMenuScreen(game));
		}

		if (state == GameState.Camp) {
			state = GameState.GameOver;
		}
	}

	// go to menu
	private void goToMenu() {
		// Only swaps the screen; MenuConf runs nullify before calling it.
		game.setScreen(new MainMenuScreen(game));
	}

	// go to game screen
	private void goToGameScreen() {
		// Each restart builds a fresh GameScreen, whose constructor reloads Settings and replaces
		// the static backgrounds and player.
		game.setScreen(new GameScreen(game));
	}

	// bg1 class
	public static Background getBg1() {
		// Static access to the current backgrounds; null after nullify until the next GameScreen
		// is built.
		return bg1;
	}

	// bg2 class
	public static Background getBg2() {
		return bg2;
	}

	// bg3
	public static Background getBg3() {
		return bg3;
	}

	// bg4
	public static Background getBg4() {
		return bg4;
	}

	// bg5
	public static Background getBg5() {
		return bg5;
	}

	// bg6
	public static Background getBg6() {
		return bg6;
	}

	// ixberel
	public static Ixberel getIxberel() {
		// The current player; also null after nullify until a new GameScreen is built.
		return boy;
	}
}
