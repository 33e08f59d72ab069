/*
 * Runs a playable tutorial round of the boy game as a framework Screen: update() reads touches and
 * advances the world, and paint() draws it, both branching on the TutState field. The constructor
 * loads settings, builds every animation and places enemies, coins and power-ups at fixed or
 * random x positions. Per-frame update methods then move these objects, and updateRunning tests
 * each one against the boy's six collision rectangles. The distance counter sec advances on the
 * paint path (timer via drawRunningUI), while the power-up timers advance in updateRunning, so
 * both loops must run for a round to progress. The shield and magnet flags, the backgrounds and
 * the boy are static, and nullify resets or clears them before the screen is left.
 */
package com.ixberel.boygame;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.ixberel.framework.Game;
import com.ixberel.framework.Graphics;
import com.ixberel.framework.Image;
import com.ixberel.framework.Input;
import com.ixberel.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Tutorial extends Screen {

	// Enum que contiene los diferentes estados del juego.
	enum TutState {
		/**
		 * States that update() and paint() test one after another; the field below starts every
		 * new screen in Running.
		 */
		Running, Paused, Fall, MenuConf, RestartConf, TapScreen, GetBottle, AvoidEnemy, Magnet, Shield
	}

	/**
	 * Changed by updateRunning (to Fall), pause/resume and the overlay handlers. update() re-reads
	 * it before each handler, so one change can trigger a second handler in the same call.
	 */
	TutState state = TutState.Running;

	// Instancias de las clases
	private static Background bg1, bg2, bg3, bg4, bg5, bg6;
	/**
	 * Static, so getIxberel can give the boy to callers that hold no Tutorial reference; nullify
	 * sets it to null.
	 */
	private static Ixberel boy;

	// ArrayList enemigos
	private ArrayList<Tile> tilearray = new ArrayList<Tile>();
	/**
	 * Enemies of the same class kept in two lists. Both lists are updated, drawn and
	 * collision-tested the same way.
	 */
	private ArrayList<Diarea> diaarray = new ArrayList<Diarea>();
	private ArrayList<Diarea> diaarray2 = new ArrayList<Diarea>();
	private ArrayList<Stupido> stuarray = new ArrayList<Stupido>();

	// ArrayList Monedas y Powerups
	public ArrayList<Coin> coinarray = new ArrayList<Coin>();
	public ArrayList<PowerUp> shieldarray = new ArrayList<PowerUp>();
	public ArrayList<PowerUp> magnetarray = new ArrayList<PowerUp>();

	// Variables enteros
	private int sec = 0;
	private int coins = 0;
	private int fall = 0;
	/**
	 * Running-update counters for active power-ups, reset to 0 once they pass 500. Between 401 and
	 * 499 the draw code makes the sprite blink.
	 */
	private int shieldTime = 0;
	private int magnetTime = 0;
	/**
	 * Counts frames spent in the current overlay. Overlay handlers ignore touches until it exceeds
	 * 3, and they reset it whenever a button leaves the overlay or toggles sound.
	 */
	private int timePaused = 0;
	private int camp = 0;

	// Variables para Powerups
	public static boolean shield = false;
	public static boolean magnet = false;

	// Random para enemigos, powerups, moneda y campesino (secundario)
	Random rand1 = new Random();
	Random rand = new Random();
	Random rand2 = new Random();
	Random rand3 = new Random();

	// Variables para las enemigos interactivos
	int x = -10;
	int y = 200;
	int x1 = -6;
	int y1 = 300;
	int x2 = 0;
	int y2 = 150;

	// Variables para el tutorial (efectos)
	int ySign = -370;
	int yHand = 500;
	Boolean backhand = false;

	// Imagenes
	private Image character, character2, character3;
	private Image tapCircle, tapHand, tapSign;
	private Image fall1, fall2, fall3, fall4, fall5;
	private Image fly1, fly2, fly3, fly4;
	private Image salto1, salto2, salto3, salto4;
	private Image diareaOpen1a, diareaOpen1b, diareaOpen1c, diareaOpen1d;
	private Image diareaOpen2a, diareaOpen2b, diareaOpen2c, diareaOpen2d;
	private Image heliboy, heliboy2, heliboy3;
	private Image coin, bottle, bannerscore, bannerwater;
	private Image btn_musicONPause, btn_musicOFFPause;
	private Image btn_Fact, btn_FactDown;
	private Image stupido1, stupido2, stupido3, stupido4;
	private Image charShield1, charShield2, charShield3, charShield4,
			jumpShield, powerShield;
	private Image charMagnet1, charMagnet2, charMagnet3, charMagnet4,
			jumpMagnet, powerMagnet;
	private Image play1, play2, exit1, exit2;

	// Animaciones
	private Animation anim, fallm, flying, saltom, hanim, diareaOpen1m,
			diareaOpen2m, stum, charShieldm, charMagnetm;

	// Imagenes animadas
	private Image currentSprite, falling, fly, salto, diareaOpen1, diareaOpen2, charShield, charMagnet;

	// Botones dibujados con animacion
	private Animation btnFact, exit, play;

	// Botones dibujados
	private Image menuConf, restartConf, avoidEnemies, getMagnet, getShield, tapScreen, collectWater;

	/**
	 * Order matters here: images are assigned before the animations that take them as frames, and
	 * the animations exist before getImage seeds the sprite fields that paint reads before any
	 * animate() call.
	 */
	public Tutorial(Game game) {
		super(game);
		// Loaded first because the first update reads soundEnabled and highscores.
		Settings.load(game.getFileIO());

		// Parallax
		bg1 = new Background(0, 0, -3);
		// Each layer is two copies 3427 apart, the same spacing as the tile pairs in loadMap. Each
		// pair shares a third argument (-3, -4 or -5) that differs between layers.
		bg2 = new Background(3427, 0, -3);

		bg3 = new Background(0, 0, -4);
		bg4 = new Background(3427, 0, -4);

		bg5 = new Background(0, 0, -5);
		bg6 = new Background(3427, 0, -5);

		// Personajes
		boy = new Ixberel();
		character = Assets.character;
		character2 = Assets.character2;
		character3 = Assets.character3;
		tapCircle = Assets.tapCircle;
		tapHand = Assets.tapHand;
		tapSign = Assets.tapSign;

		// Imagenes caida
		fall1 = Assets.fall1;
		fall2 = Assets.fall2;
		fall3 = Assets.fall3;
		fall4 = Assets.fall4;
		fall5 = Assets.fall5;

		// Imagenes flying
		fly1 = Assets.fly1;
		fly2 = Assets.fly2;
		fly3 = Assets.fly3;
		fly4 = Assets.fly4;

		// Imagenes salto
		salto1 = Assets.salto1;
		salto2 = Assets.salto2;
		salto3 = Assets.salto3;
		salto4 = Assets.salto4;

		// Diarea (enemigo 1)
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

		// Interfaz
		coin = Assets.coin;
		bottle = Assets.bottle;
		bannerscore = Assets.bannerscore;
		bannerwater = Assets.bannerwater;
		btn_musicONPause = Assets.btn_musicONPause;
		btn_musicOFFPause = Assets.btn_musicOFFPause;
		btn_Fact = Assets.btn_Fact;
		btn_FactDown = Assets.btn_FactDown;

		// Enemigo 2 (Stupido)
		stupido1 = Assets.stupido1;
		stupido2 = Assets.stupido2;
		stupido3 = Assets.stupido3;
		stupido4 = Assets.stupido4;

		// Powerup Shield
		charShield1 = Assets.charShield1;
		charShield2 = Assets.charShield2;
		charShield3 = Assets.charShield3;
		charShield4 = Assets.charShield4;
		jumpShield = Assets.jumpShield;
		powerShield = Assets.powerShield;

		// Powerup Magnet
		charMagnet1 = Assets.charMagnet1;
		charMagnet2 = Assets.charMagnet2;
		charMagnet3 = Assets.charMagnet3;
		charMagnet4 = Assets.charMagnet4;
		jumpMagnet = Assets.jumpMagnet;
		powerMagnet = Assets.powerMagnet;

		// Funcion botones
		play1 = Assets.btn_play;
		play2 = Assets.btn_playDOWN;
		exit1 = Assets.btn_exit;
		exit2 = Assets.btn_exitDOWN;

		// Animaciones
		anim = new Animation();
		// Frame order left, middle, right, middle makes the cycle swing back through the middle
		// image instead of jumping from right to left.
		anim.addFrame(character, 20); // left
		anim.addFrame(character2, 20); // middle
		anim.addFrame(character3, 20); // right
		anim.addFrame(character2, 20); // middle

		fallm = new Animation();
		fallm.addFrame(fall1, 40);
		fallm.addFrame(fall2, 40);
		fallm.addFrame(fall3, 40);
		fallm.addFrame(fall4, 40);
		// The last fall frame lasts 2000 against 40 for the others, so the animation rests on the
		// final pose.
		fallm.addFrame(fall5, 2000);

		// Imagenes flying
		flying = new Animation();
		flying.addFrame(fly1, 40);
		flying.addFrame(fly2, 40);
		flying.addFrame(fly3, 40);
		flying.addFrame(fly4, 40);

		// Imagenes salto
		saltom = new Animation();
		saltom.addFrame(salto1, 15);
		saltom.addFrame(salto2, 15);
		saltom.addFrame(salto3, 15);
		saltom.addFrame(salto4, 15);

		hanim = new Animation();
		hanim.addFrame(heliboy, 15);
		hanim.addFrame(heliboy2, 15);
		hanim.addFrame(heliboy3, 15);
		hanim.addFrame(heliboy2, 15);

		// Animacion Diarea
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

		// Enemigo 2(Stupido)
		stum = new Animation();
		stum.addFrame(stupido1, 15); // left
		stum.addFrame(stupido2, 15); // middle
		stum.addFrame(stupido3, 15); // right
		stum.addFrame(stupido4, 15); // middle
		stum.addFrame(stupido3, 15); // centro-right
		stum.addFrame(stupido2, 15); // centro-left

		// Powerup shield
		charShieldm = new Animation();
		charShieldm.addFrame(charShield1, 20); // left
		charShieldm.addFrame(charShield2, 20); // middle
		charShieldm.addFrame(charShield3, 20); // right
		charShieldm.addFrame(charShield4, 20); // middle
		charShieldm.addFrame(charShield3, 20);// _right
		charShieldm.addFrame(charShield2, 20); // left

		// Powerup magnet
		charMagnetm = new Animation();
		charMagnetm.addFrame(charMagnet1, 20); // left
		charMagnetm.addFrame(charMagnet2, 20); // middle
		charMagnetm.addFrame(charMagnet3, 20); // right
		charMagnetm.addFrame(charMagnet4, 20); // middle
		charMagnetm.addFrame(charMagnet3, 20);// _right
		charMagnetm.addFrame(charMagnet2, 20); // left

		// Animacion botones
		btnFact = new Animation();
		btnFact.addFrame(btn_Fact, 30); // up
		btnFact.addFrame(btn_FactDown, 30); // down
		btnFact.addFrame(btn_Fact, 30); // up

		// Animacion boton home
		exit = new Animation();
		exit.addFrame(exit1, 30); // up
		exit.addFrame(exit2, 30); // down

		// Seed each displayed frame now so paint has an image before the first update refreshes
		// them.
		currentSprite = anim.getImage();
		falling = fallm.getImage();
		fly = flying.getImage();
		salto = saltom.getImage();
		diareaOpen1 = diareaOpen1m.getImage();
		diareaOpen2 = diareaOpen2m.getImage();
		charShield = charShieldm.getImage();
		charMagnet = charMagnetm.getImage();

		// Every entity is added once, here; nothing else in this class adds to the lists, so a
		// round's layout is fixed at construction.
		loadMap();
		loadEnemyDiarea();
		loadEnemyStupido();
		loadBottle();
		loadPowerMagnet();
		loadPowerShield();

		// Declarar variables tipo de letra
		Typeface tf = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);
		Typeface score = Typeface.create("Cabin-Regular-TTF.ttf", Typeface.BOLD);

		// Puntuacion - Distancia
		paint = new Paint();
		paint.setTextSize(29);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(score);
		paint.setShadowLayer(3, 1, 1, Color.rgb(37, 97, 100));

		// Puntuacion - Monedas
		pcoin = new Paint();
		pcoin.setTextSize(26);
		pcoin.setTextAlign(Paint.Align.LEFT);
		pcoin.setAntiAlias(true);
		pcoin.setColor(Color.WHITE);
		pcoin.setTypeface(score);
		pcoin.setShadowLayer(3, 1, 1, Color.rgb(37, 97, 100));

		// Puntuacion - Monedas numeros
		pcoins = new Paint();
		pcoins.setTextSize(22);
		pcoins.setTextAlign(Paint.Align.RIGHT);
		pcoins.setAntiAlias(true);
		pcoins.setColor(Color.WHITE);
		pcoins.setTypeface(score);

		// Pantalla de Game Over - Distancia final
		paint2 = new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		paint2.setTypeface(tf);

		// Pantalla menu pause - Distancia final
		pscore = new Paint();
		pscore.setTextSize(65);
		pscore.setTextAlign(Paint.Align.CENTER);
		pscore.setAntiAlias(true);
		pscore.setColor(Color.WHITE);
		pscore.setTypeface(score);

		// Distancia en el PauseMenu
		ppause = new Paint();
		ppause.setTextSize(27);
		ppause.setTextAlign(Paint.Align.CENTER);
		ppause.setAntiAlias(true);
		ppause.setColor(Color.WHITE);
		ppause.setTypeface(score);
	}

	/**
	 * Places one enemy at x 4000..4299 (3500 plus 500..799) and height 40..299. nextInt(n) never
	 * returns a negative value, so Math.abs leaves it unchanged. Example: draws of 120 and 60 give
	 * Diarea(4120, 100).
	 */
	private void loadEnemyDiarea() {

		// x1
		int r = Math.abs(rand2.nextInt(300)) + 500;
		// y1
		int addY = Math.abs(rand3.nextInt(260)) + 40;
		int finalX = r + 3500;

		Diarea t = new Diarea(finalX, addY);
		diaarray.add(t);

		// When sec is above 2500, a second enemy goes into diaarray2 at x 6100..6599 and height
		// 40..299.
		if (sec > 2500) {
			// x2
			int r2 = Math.abs(rand2.nextInt(500)) + 100;
			// y2
			int addY2 = Math.abs(rand3.nextInt(260)) + 40;
			int finalX2 = r2 + 6000;

			Diarea t1 = new Diarea(finalX2, addY2);
			diaarray2.add(t1);
		}

	}

	/**
	 * Places one Stupido at x 9000..11999 (7500 plus 1500..3999) on the fixed height 328.
	 */
	private void loadEnemyStupido() {

		// ------------------------- X ---------------------------

		int r = Math.abs(rand1.nextInt(2500)) + 1500;
		int finalX = r + 7500;

		// ---------------------------------------------- Y -------------------------

		int finalY = 328;

		Stupido s = new Stupido(finalX, finalY);
		stuarray.add(s);
	}

	/**
	 * Fills coinarray with three layouts: a fixed block and two runs of randomly spaced groups.
	 */
	private void loadBottle() {

		// ------------------------------ X -----------------------------

		// Tipo escalera

		for (int i = 2100; i < 2400; i += 40) {
			for (int j = 124; j < 214; j += 70) {
				Coin c = new Coin(i, j);
				coinarray.add(c);
			}

		}

		// Tipo serpiente
		int r1 = Math.abs(rand2.nextInt(2000)) + 1000;

		for (int x = 4000; x < 20000; x += r1) {
			// Each group gets its own vertical shift of 0..199, added to rows 34 and 104. A group
			// is 5 columns (1000 to 1160) by 2 rows, 10 coins, placed 1000 past the offset.
			int y = Math.abs(rand3.nextInt(200)) + 0;

			for (int i = 1000; i < 1200; i += 40) {
				for (int j = 34; j < 114; j += 70) {
					Coin c2 = new Coin(i + x, j + y);
					coinarray.add(c2);
				}

			}

		}

		// The second run covers offsets from 20000 up to 100000 with a fresh spacing and wider
		// groups: 7 columns (1000 to 1240), 14 coins each.
		int r2 = Math.abs(rand2.nextInt(2000)) + 1000;

		for (int x = 20000; x < 100000; x += r2) {
			int y = Math.abs(rand3.nextInt(200)) + 0;

			for (int i = 1000; i < 1250; i += 40) {
				for (int j = 34; j < 114; j += 70) {
					Coin c3 = new Coin(i + x, j + y);
					coinarray.add(c3);
				}

			}

		}

	}

	/**
	 * Two shields at x 1000 and 15000 share one random height of 40..299. The magnet pair draws
	 * its own height, so the two power-ups at x 1000 may sit at different heights.
	 */
	private void loadPowerShield() {

		// ---------------------- y --------------------------

		int addY = Math.abs(rand3.nextInt(260)) + 40;

		PowerUp p = new PowerUp(15000, addY);
		shieldarray.add(p);

		PowerUp p1 = new PowerUp(1000, addY);
		shieldarray.add(p1);

	}

	/**
	 * Two magnets at x 1000 and 10000, both at one random height of 40..299.
	 */
	private void loadPowerMagnet() {

		// ---------------------- y --------------------------

		int addY = Math.abs(rand3.nextInt(260)) + 40;

		PowerUp p = new PowerUp(10000, addY);
		magnetarray.add(p);

		PowerUp p1 = new PowerUp(1000, addY);
		magnetarray.add(p1);

	}

	/**
	 * Two tile pairs 3427 apart: type 2 at y 0 and type 8 at y 440. paintTiles skips only type 0,
	 * so all four are drawn.
	 */
	private void loadMap() {

		Tile t = new Tile(0, 0, 2);
		tilearray.add(t);

		Tile t2 = new Tile(3427, 0, 2);
		tilearray.add(t2);

		Tile b = new Tile(0, 440, 8);
		tilearray.add(b);

		Tile b2 = new Tile(3427, 440, 8);
		tilearray.add(b2);

	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// ############ Music ###############

		if (Settings.soundEnabled) {
			Assets.theme.stop();
			Assets.themevideo.stop();
			Assets.themegame.play();
			if (sec > 0 && sec < 4) {
				Assets.saltoSound.play(0.7f);
			}
		}

		// With sound off, every sound named here is stopped on each call, which also silences
		// anything still playing from before the toggle.
		if (!Settings.soundEnabled) {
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

		// 1) Switch en los diferentes estados -- RUNNING

		if (state == TutState.Running) {
			updateRunning(touchEvents, deltaTime);
		}

		// Niveles del tutorial

		if (state == TutState.GetBottle) {
			updateGetBottle(touchEvents);
		}

		if (state == TutState.AvoidEnemy) {
			updateAvoidEnemy(touchEvents);
		}

		if (state == TutState.Magnet) {
			updateMagnet(touchEvents);
		}

		if (state == TutState.Shield) {
			updateShield(touchEvents);
		}

		// 1) Switch en los diferentes estados -- MENUCONF

		if (state == TutState.MenuConf) {
			updateMenuConf(touchEvents);
		}

		// 1) Switch en los diferentes estados -- RESTARTCONF

		if (state == TutState.RestartConf) {
			updateRestartConf(touchEvents);
		}

		// 1) Switch en los diferentes estados -- PAUSED

		if (state == TutState.Paused) {
			updatePaused(touchEvents);
		}

		// 1) Switch en los diferentes estados -- FALL(GAMEOVER)

		if (state == TutState.Fall) {
			updateFall(touchEvents);
		}
	}

	// Funciones que veremos en el Updade()

	public void timer() {

		// Comienza el contador
		if (state == TutState.Running) {
			sec = sec + 1;
		}

		// Puntuacion a 4 caracteres.
		if (sec <= 9999) {
			StringBuffer sec1 = new StringBuffer("0000");
			sec1.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(
					sec1.substring(sec1.length() - 4, sec1.length()) + " M",
					65, 30, paint);
		}

		// Puntuacion a 5 carateres
		if (sec > 9999 && sec <= 99999) {
			StringBuffer sec2 = new StringBuffer("00000");
			sec2.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(
					sec2.substring(sec2.length() - 5, sec2.length()) + " M",
					65, 30, paint);
		}

		// Puntuacion a 6 carateres
		if (sec > 99999) {
			StringBuffer sec3 = new StringBuffer("000000");
			sec3.append(String.valueOf(sec));
			Graphics g = game.getGraphics();
			g.drawString(
					sec3.substring(sec3.length() - 6, sec3.length()) + " M",
					65, 30, paint);
		}

	}

	private void updateShield(List<Input.TouchEvent> touchEvents) {
	}

	private void updateMagnet(List<Input.TouchEvent> touchEvents) {
	}

	private void updateAvoidEnemy(List<Input.TouchEvent> touchEvents) {
	}

	private void updateGetBottle(List<Input.TouchEvent> touchEvents) {
	}

	/**
	 * One Running frame: touches, then collisions with enemies, power-ups and coins, then
	 * animation and movement. The checks use the positions from the previous frame, because
	 * everything moves only after them.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {

		// ############### Touch Event ######################

		// Eventos tactiles

		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Jumps are ignored until sec reaches 22, while the opening jump plays. Both
			// TOUCH_DOWN and TOUCH_DRAGGED make the boy jump, but only TOUCH_DOWN plays the jump
			// sound.
			if (sec >= 22) {
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					if (event.x > 0) {
						boy.jump();
						fly = flying.getImage();
						if (Settings.soundEnabled) {
							Assets.jump.play(0.4f);
						}
					}
				}
			}

			if (sec >= 22) {
				if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
					if (event.x > 0) {
						boy.jump();
						fly = flying.getImage();
					}
				}
			}

			if (event.type == Input.TouchEvent.TOUCH_UP) {

				// Pause button. With inBounds' strict bounds it accepts x 733..790 and y 6..58.
				if (inBounds(event, 732, 5, 60, 55)) {
					if (Settings.soundEnabled) {
						Assets.buttonSound.play(0.5f);
					}
					pause();
				}
			}

		}

		// ############### Intersects ########################

		if (shield == false) {

			for (int j = 0; j < diaarray.size(); j++) {
				if (Rect.intersects(diaarray.get(j).r, boy.rect)
						|| Rect.intersects(diaarray.get(j).r, boy.rect4)
						|| Rect.intersects(diaarray.get(j).r, boy.rect2)
						|| Rect.intersects(diaarray.get(j).r, boy.rect3)
						|| Rect.intersects(diaarray.get(j).r, boy.footleft)
						|| Rect.intersects(diaarray.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.fall.play(0.5f);
					}
					state = TutState.Fall;

				}
			}

			for (int j = 0; j < diaarray2.size(); j++) {
				if (Rect.intersects(diaarray2.get(j).r, boy.rect)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect4)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect2)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect3)
						|| Rect.intersects(diaarray2.get(j).r, boy.footleft)
						|| Rect.intersects(diaarray2.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.fall.play(0.5f);
					}
					state = TutState.Fall;
				}
			}

			for (int j = 0; j < stuarray.size(); j++) {
				if (Rect.intersects(stuarray.get(j).r, boy.rect)
						|| Rect.intersects(stuarray.get(j).r, boy.rect4)
						|| Rect.intersects(stuarray.get(j).r, boy.rect2)
						|| Rect.intersects(stuarray.get(j).r, boy.rect3)
						|| Rect.intersects(stuarray.get(j).r, boy.footleft)
						|| Rect.intersects(stuarray.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.fall.play(0.5f);
					}
					state = TutState.Fall;
				}
			}
		}

		// The shield lasts 500 Running updates. shieldTime is bumped before the checks, so on the
		// frame it expires the enemy loops below still run once.
		if (shield == true) {

			charShield = charShieldm.getImage();

			shieldTime++;
			if (shieldTime > 500) {
				shieldTime = 0;
				shield = false;
			}

			// A shielded hit does not end the round: the enemy is moved to centerX -100 and the
			// shield sound plays.
			for (int j = 0; j < diaarray.size(); j++) {

				if (Rect.intersects(diaarray.get(j).r, boy.rect)
						|| Rect.intersects(diaarray.get(j).r, boy.rect4)
						|| Rect.intersects(diaarray.get(j).r, boy.rect2)
						|| Rect.intersects(diaarray.get(j).r, boy.rect3)
						|| Rect.intersects(diaarray.get(j).r, boy.footleft)
						|| Rect.intersects(diaarray.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.powerShieldSound.play(0.4f);
					}
					diaarray.get(j).setCenterX(-100);
				}

			}

			for (int j = 0; j < diaarray2.size(); j++) {

				if (Rect.intersects(diaarray2.get(j).r, boy.rect)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect4)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect2)
						|| Rect.intersects(diaarray2.get(j).r, boy.rect3)
						|| Rect.intersects(diaarray2.get(j).r, boy.footleft)
						|| Rect.intersects(diaarray2.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.powerShieldSound.play(0.4f);
					}
					diaarray2.get(j).setCenterX(-100);
				}

			}

			for (int j = 0; j < stuarray.size(); j++) {
				if (Rect.intersects(stuarray.get(j).r, boy.rect)
						|| Rect.intersects(stuarray.get(j).r, boy.rect4)
						|| Rect.intersects(stuarray.get(j).r, boy.rect2)
						|| Rect.intersects(stuarray.get(j).r, boy.rect3)
						|| Rect.intersects(stuarray.get(j).r, boy.footleft)
						|| Rect.intersects(stuarray.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.powerShieldSound.play(0.4f);
					}
					stuarray.get(j).setCenterX(-100);
				}
			}

		}

		// Recoger power ups
		for (int j = 0; j < shieldarray.size(); j++) {
			if (Rect.intersects(shieldarray.get(j).r, boy.rect)
					|| Rect.intersects(shieldarray.get(j).r, boy.rect4)
					|| Rect.intersects(shieldarray.get(j).r, boy.rect2)
					|| Rect.intersects(shieldarray.get(j).r, boy.rect3)
					|| Rect.intersects(shieldarray.get(j).r, boy.footleft)
					|| Rect.intersects(shieldarray.get(j).r, boy.footright)) {
				if (Settings.soundEnabled) {
					Assets.powerUp.play(0.4f);
				}
				// Picking up a shield that is already active does not reset shieldTime, so the
				// remaining time is not extended.
				shield = true;
				shieldarray.get(j).setCenterX(-100);
			}
		}

		for (int j = 0; j < magnetarray.size(); j++) {
			if (Rect.intersects(magnetarray.get(j).r, boy.rect)
					|| Rect.intersects(magnetarray.get(j).r, boy.rect4)
					|| Rect.intersects(magnetarray.get(j).r, boy.rect2)
					|| Rect.intersects(magnetarray.get(j).r, boy.rect3)
					|| Rect.intersects(magnetarray.get(j).r, boy.footleft)
					|| Rect.intersects(magnetarray.get(j).r, boy.footright)) {
				if (Settings.soundEnabled) {
					Assets.powerUp.play(0.4f);
				}
				// As with the shield, picking up a magnet while one is active leaves magnetTime
				// unchanged.
				magnet = true;
				magnetarray.get(j).setCenterX(-100);
			}
		}

		// Intersects para las coin

		if (!magnet) {
			for (int j = 0; j < coinarray.size(); j++) {
				if (Rect.intersects(coinarray.get(j).r, boy.rect)
						|| Rect.intersects(coinarray.get(j).r, boy.rect4)
						|| Rect.intersects(coinarray.get(j).r, boy.rect2)
						|| Rect.intersects(coinarray.get(j).r, boy.rect3)
						|| Rect.intersects(coinarray.get(j).r, boy.footleft)
						|| Rect.intersects(coinarray.get(j).r, boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.coinSound.play(0.3f);
					}
					coins++;
					coinarray.get(j).setCenterX(-100);
				}
			}
		}

		// Cuando se pilla el MAGNET
		if (magnet) {

			// magnetTime rises before the expiry check, so on the frame it passes 500 the flag is
			// cleared but the coin loops below still run once.
			magnetTime++;
			charMagnet = charMagnetm.getImage();

			if (magnetTime > 500) {
				magnetTime = 0;
				magnet = false;
			}

			// Coins are counted here from r, with no sound. The next loop tests each coin's
			// rmagnet rectangle and only plays the coin sound.
			for (int j = 0; j < coinarray.size(); j++) {

				if (Rect.intersects(coinarray.get(j).r, boy.rect)
						|| Rect.intersects(coinarray.get(j).r, boy.rect4)
						|| Rect.intersects(coinarray.get(j).r, boy.rect2)
						|| Rect.intersects(coinarray.get(j).r, boy.rect3)
						|| Rect.intersects(coinarray.get(j).r, boy.footleft)
						|| Rect.intersects(coinarray.get(j).r, boy.footright)) {

					coins++;
					coinarray.get(j).setCenterX(-100);
				}

			}
			for (int j = 0; j < coinarray.size(); j++) {

				if (Rect.intersects(coinarray.get(j).rmagnet, boy.rect)
						|| Rect.intersects(coinarray.get(j).rmagnet, boy.rect4)
						|| Rect.intersects(coinarray.get(j).rmagnet, boy.rect2)
						|| Rect.intersects(coinarray.get(j).rmagnet, boy.rect3)
						|| Rect.intersects(coinarray.get(j).rmagnet,
								boy.footleft)
						|| Rect.intersects(coinarray.get(j).rmagnet,
								boy.footright)) {
					if (Settings.soundEnabled) {
						Assets.coinSound.play(0.3f);
					}

				}
			}

		}

		// ----------------------- Settear animaciones -----------------------

		boy.update();
		if (boy.isJumped()) {
			fly = flying.getImage();
		} else if (!boy.isJumped() && !boy.isFall()) {
			currentSprite = anim.getImage();

		} else if (boy.isFall() && !boy.isJumped()) {
			falling = fallm.getImage();
		}

		// Animacion de salto inicial
		if (sec < 22) {
			salto = saltom.getImage();
		}

		if (Settings.highscores[0] == 0) {
			camp = 2;
		} else {
			camp = Math.abs(rand.nextInt(5)) + 1;
		}

		diareaOpen1 = diareaOpen1m.getImage();
		diareaOpen2 = diareaOpen2m.getImage();

		bg1.update();
		bg2.update();
		bg3.update();
		bg4.update();
		bg5.update();
		bg6.update();

		// Movement happens after all collision checks, and animate() then advances every animation
		// once per Running frame.
		updateTiles();

		updateEnemyDiarea();
		updateEnemyStupido();
		updateBottle();
		updatePowerShield();
		updatePowerMagnet();

		animate();

	}

	/**
	 * Only the pause button is read while falling. fall counts frames here and drawFallUI uses it
	 * to flash the screen white for the first 3.
	 */
	private void updateFall(List<Input.TouchEvent> touchEvents) {

		for (Input.TouchEvent event : touchEvents) {
			if (event.type == Input.TouchEvent.TOUCH_UP && inBounds(event, 732, 5, 60, 55)) {
				if (Settings.soundEnabled) {
					Assets.buttonSound.play(0.5f);
				}
				pause();
			}
		}

		// While falling, only the boy and the tiles are updated. Backgrounds, enemies, coins and
		// power-ups stay where they were.
		boy.update();
		boy.fall();

		animate();

		updateTiles();

		// Both power-up flags are cleared on every fall frame, so a resumed or restarted round has
		// neither active.
		magnet = false;
		shield = false;
		falling = fallm.getImage();

		fall++;

	}

	// Comprueba si el toque esta dentro del rectangulo dado

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Bounds are strict on every side: x must lie in x+1 .. x+width-2, and y likewise.
		// Example: (285, 160, 230, 70) accepts x 286..513 and y 161..228.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Pause overlay. Touches are read only from the fourth call after entry, because timePaused
	 * must exceed 3.
	 */
	private void updatePaused(List<Input.TouchEvent> touchEvents) {
		timePaused++;
		// Esperar unos frames antes de aceptar toques
		if (timePaused > 3) {

			// Eventos tactiles

			int len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				if (event.type == Input.TouchEvent.TOUCH_UP) {

					// Resume, restart and menu form a column of 230x70 boxes at y 160, 243 and
					// 325. The last two only open a confirmation overlay.
					if (inBounds(event, 285, 160, 230, 70)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						resume();
					}

					if (inBounds(event, 285, 243, 230, 70)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = TutState.RestartConf;
					}

					if (inBounds(event, 285, 325, 230, 70)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = TutState.MenuConf;
					}
					// Boton de sonido en el Pause
					if (inBounds(event, 693, 33, 50, 50)) {
						// The click plays only if sound was on before the toggle. The new value is
						// saved right away, and update() and drawPausedUI apply it from their next
						// call.
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						Settings.soundEnabled = !Settings.soundEnabled;
						Settings.save(game.getFileIO());
					}
				}
			}

		}
	}

	/**
	 * Menu confirmation. The left box at (280, 270) opens the main menu; the right box at (417,
	 * 270) returns to Paused. Because Paused is checked later in update(), updatePaused then runs
	 * in the same call.
	 */
	private void updateMenuConf(List<Input.TouchEvent> touchEvents) {
		// Esperar unos frames antes de aceptar toques
		timePaused++;
		if (timePaused > 3) {

			// Eventos tactiles

			int len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				if (event.type == Input.TouchEvent.TOUCH_UP) {

					if (inBounds(event, 280, 270, 110, 50)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						// nullify must come right before a screen change, since update and paint
						// read many of the fields it clears.
						nullify();
						goToMenu();
					}

					if (inBounds(event, 417, 270, 110, 50)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = TutState.Paused;
					}

				}

			}

		}
	}

	/**
	 * Restart confirmation, with the same boxes as the menu one: yes builds a new Tutorial, no
	 * returns to Paused.
	 */
	private void updateRestartConf(List<Input.TouchEvent> touchEvents) {
		// Esperar unos frames antes de aceptar toques
		timePaused++;
		if (timePaused > 3) {

			// Eventos tactiles

			int len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				if (event.type == Input.TouchEvent.TOUCH_UP) {

					if (inBounds(event, 280, 270, 110, 50)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;

						nullify();
						// The game theme is stopped before the fresh screen is set; that screen's
						// update restarts it when sound is on.
						Assets.themegame.stop();
						goToGameScreen();
					}

					if (inBounds(event, 417, 270, 110, 50)) {
						if (Settings.soundEnabled) {
							Assets.buttonSound.play(0.5f);
						}
						timePaused = 0;
						state = TutState.Paused;
					}

				}

			}

		}
	}

	/**
	 * Every enemy is updated, including those parked at -100.
	 */
	private void updateEnemyDiarea() {

		for (int i = 0; i < diaarray.size(); i++) {
			Diarea t = diaarray.get(i);
			t.update();
		}
		for (int i = 0; i < diaarray2.size(); i++) {
			Diarea t1 = diaarray2.get(i);
			t1.update();
		}

	}

	private void updateEnemyStupido() {
		for (int i = 0; i < stuarray.size(); i++) {
			Stupido s = stuarray.get(i);
			s.update();
		}

	}

	private void updateBottle() {
		for (int i = 0; i < coinarray.size(); i++) {
			Coin c = coinarray.get(i);
			c.update();
		}

	}

	private void updatePowerShield() {
		for (int i = 0; i < shieldarray.size(); i++) {
			PowerUp p = shieldarray.get(i);
			p.update();
		}

	}

	private void updatePowerMagnet() {
		for (int i = 0; i < magnetarray.size(); i++) {
			PowerUp p = magnetarray.get(i);
			p.update();
		}

	}

	private void updateTiles() {
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			t.update();
		}

	}

	// -------------------------------- Dibujar el juego ---------------------------------

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		// Dibuja el fondo (Parallax)
		g.drawImage(Assets.background, bg1.getBgX(), bg1.getBgY());
		g.drawImage(Assets.background, bg2.getBgX(), bg2.getBgY());
		g.drawImage(Assets.background2, bg3.getBgX(), bg3.getBgY());
		g.drawImage(Assets.background2, bg4.getBgX(), bg4.getBgY());
		g.drawImage(Assets.background3, bg5.getBgX(), bg5.getBgY());
		g.drawImage(Assets.background3, bg6.getBgX(), bg6.getBgY());

		// Pintar

		paintTiles(g);
		paintCoin(g);
		paintDiarea(g);
		paintStupido(g);
		paintPowerShield(g);
		paintPowerMagnet(g);

		// 1) Switch en los diferentes estados -- RUNNING

		if (state == TutState.Running) {
			drawRunningUI();
		}

		if (state == TutState.GetBottle) {
			drawGetBottleUI();
		}

		if (state == TutState.AvoidEnemy) {
			drawAvoidEnemyUI();
		}

		if (state == TutState.Magnet) {
			drawMagnetUI();
		}

		if (state == TutState.Shield) {
			drawShieldUI();
		}

		// 1) Switch en los diferentes estados -- MENUCONF

		if (state == TutState.MenuConf) {
			drawMenuConfUI();
		}

		// 1) Switch en los diferentes estados -- RESTARTCONF

		if (state == TutState.RestartConf) {
			drawRestartConfUI();
		}

		// 1) Switch en los diferentes estados -- PAUSED

		if (state == TutState.Paused) {
			drawPausedUI();
		}

		// 1) Switch en los diferentes estados -- FALL

		if (state == TutState.Fall) {
			drawFallUI();
		}

	}

	private void drawShieldUI() {
	}

	private void drawMagnetUI() {
	}

	private void drawAvoidEnemyUI() {
	}

	private void drawGetBottleUI() {
	}

	private void paintTiles(Graphics g) {
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			if (t.type != 0) {
				g.drawImage(t.getTileImage(), t.getTileX(), t.getTileY());
			}
		}
	}

	/**
	 * Every enemy in both lists is drawn with the current hanim frame at its centre coordinates,
	 * so all of them show the same frame.
	 */
	private void paintDiarea(Graphics g) {
		for (int i = 0; i < diaarray.size(); i++) {
			// t1 = al item de la posicion i en el ArrayList
			Diarea t1 = diaarray.get(i);

			g.drawImage(hanim.getImage(), t1.getCenterX(), t1.getCenterY());
		}

		for (int i = 0; i < diaarray2.size(); i++) {
			// t2 = al item de la posicion i en el ArrayList
			Diarea t2 = diaarray2.get(i);

			g.drawImage(hanim.getImage(), t2.getCenterX(), t2.getCenterY());
		}
	}

	private void paintStupido(Graphics g) {

		for (int i = 0; i < stuarray.size(); i++) {
			Stupido t3 = stuarray.get(i);

			g.drawImage(stum.getImage(), t3.getCenterX(), t3.getCenterY());
		}
	}

	/**
	 * Collected coins are still drawn, at their parked x of -100.
	 */
	private void paintCoin(Graphics g) {
		for (int i = 0; i < coinarray.size(); i++) {
			Coin t4 = coinarray.get(i);

			g.drawImage(coin, t4.getCenterX(), t4.getCenterY());

		}
	}

	private void paintPowerShield(Graphics g) {
		for (int i = 0; i < shieldarray.size(); i++) {
			PowerUp p = shieldarray.get(i);

			g.drawImage(powerShield, p.getCenterX(), p.getCenterY());

		}
	}

	private void paintPowerMagnet(Graphics g) {
		for (int i = 0; i < magnetarray.size(); i++) {
			PowerUp p = magnetarray.get(i);

			g.drawImage(powerMagnet, p.getCenterX(), p.getCenterY());

		}
	}

	// Variables Paint

	Paint paint, pcoin, pcoins;
	Paint paint2;
	Paint pscore;
	Paint ppause;

	// animar el personaje.

	public void animate() {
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

	}

	// Anular todo

	private void nullify() {

		// Set variables and objects to null.
		paint = null;
		paint2 = null;
		pcoin = null;

		bg1 = null;
		bg2 = null;
		bg3 = null;
		bg4 = null;
		bg5 = null;
		bg6 = null;

		boy = null;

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

		anim = null;
		hanim = null;
		fallm = null;
		stum = null;

		// Call garbage collector to clean up memory.
		System.gc();

		// Parar powers
		magnet = false;
		shield = false;
	}

	// ---------------- DRAW UI --------------------

	private void drawRunningUI() {

		Graphics g = game.getGraphics();

		// Juego normal

		// Objetos de la interfaz

		if (y > 390) {
			x -= 9;

		} else {
			x += 12;
			if (x > 140) {
				for (int c = 0; c < 7; c++) {
					y += c;
				}
			} else
				y -= 7;
		}

		// Second sprite: x1 grows by 10 and y1 drops by 9 until x1 passes 150 (154 on the 16th
		// paint). Then y1 grows by 0+1+2+3+4 = 10 per paint, and once y1 is above 390, x1 falls by
		// 8.
		if (y1 > 390) {
			x1 -= 8;

		} else {
			x1 += 10;
			if (x1 > 150) {
				for (int c = 0; c < 5; c++) {
					if (x1 > 150) {
						y1 += c;
					}
				}

			} else
				y1 -= 9;
		}

		// Third sprite: the limit is 160, y2 grows by 15 per paint (0 through 5), and afterwards
		// x2 drops by 9.
		if (y2 > 390) {
			x2 -= 9;

		} else {
			x2 += 12;
			if (x2 > 160) {
				for (int c = 0; c < 6; c++) {
					y2 += c;
				}
			} else
				y2 -= 9;
		}

		g.drawImage(diareaOpen1, x, y);

		g.drawImage(diareaOpen2, x1, y1);
		g.drawImage(diareaOpen1, x2, y2);

		timer();

		//Monedas
		g.drawString("" + coins, 47, 63, pcoin);

		// Boton pause
		g.drawImage(Assets.button, 730, 10);

		// Frasco
		g.drawImage(Assets.bottle, 16, 38);

		// Draw aparicion animation inicial
		if (sec < 22 && magnet == false && shield == false) {
			g.drawImage(salto, boy.getCenterX() + 4, boy.getCenterY() - 100);
		}

		if (sec >= 22 && magnet == false && shield == false) {
			if (boy.isJumped()) {
				g.drawImage(fly, boy.getCenterX() + 4, boy.getCenterY() - 10);
			} else if (!boy.isJumped() && !boy.isFall()) {
				g.drawImage(currentSprite, boy.getCenterX() + 4,
						boy.getCenterY() - 10);
			}
		}

		if (magnet == true && shield == false) {

			// In the magnet's last frames (401..499) the sprite is drawn only on even counts, so
			// it blinks before expiring.
			if (magnetTime > 400 && magnetTime < 500) {
				if (magnetTime % 2 == 0) {
					g.drawImage(charMagnet, boy.getCenterX() + 4,
							boy.getCenterY() - 10);
				}
			} else {
				g.drawImage(charMagnet, boy.getCenterX() + 4,
						boy.getCenterY() - 10);
			}
		}

		if (shield == true && magnet == false) {

			if (shieldTime > 400 && shieldTime < 500) {
				if (shieldTime % 2 == 0) {
					g.drawImage(charShield, boy.getCenterX() + 4,
							boy.getCenterY() - 10);
				}
			} else {
				g.drawImage(charShield, boy.getCenterX() + 4,
						boy.getCenterY() - 10);
			}
		}

		// With both power-ups active, only the shield sprite and the shield's blink timing are
		// used.
		if (shield == true && magnet == true) {

			if (shieldTime > 400 && shieldTime < 500) {
				if (shieldTime % 2 == 0) {
					g.drawImage(charShield, boy.getCenterX() + 4,
							boy.getCenterY() - 10);
				}
			} else {
				g.drawImage(charShield, boy.getCenterX() + 4,
						boy.getCenterY() - 10);
			}
		}

	}

	/**
	 * Tap hint. From sec 31 to 109 it pulses a circle, slides a sign down and bobs a hand; from
	 * 111 to 199 it moves the sign up and the hand down. Positions change per call, so their speed
	 * follows how often this runs.
	 */
	private void drawTutorialUI() {

		Graphics g = game.getGraphics();

		// Imagen de tap en la pantalla
		if (sec > 30 && sec < 110) {
			// The loop draws the circle once when sec % 15 is 0..7, so it shows for 8 of every 15
			// counts.
			for (int i = 0; i < 8; i++) {
				if (sec % 15 == i) {
					g.drawImage(Assets.tapCircle, 430, 260);
				}
			}

			// The sign drops 1+2+…+7 = 28 per call from -370. After 13 calls it is at -6; the 14th
			// draws it there and moves it to 22, and from then on it is drawn at 0.
			if (ySign < 0) {
				g.drawImage(Assets.tapSign, 350, ySign);

				for (int i = 1; i < 8; i++) {
					ySign += i;
				}
			} else {
				g.drawImage(Assets.tapSign, 350, 0);

			}

			// The hand rises 10 per call (1+2+3+4) from 500 to 310, then backhand flips and it
			// sinks 3 per call (1+2) until it passes 370, then rises again. Each turn nudges yHand
			// by one so the other branch takes over.
			if (yHand > 310 && !backhand) {
				g.drawImage(Assets.tapHand, 480, yHand);
				backhand = false;
				for (int i = 1; i < 5; i++) {
					yHand -= i;
				}
				if (yHand <= 310 && !backhand) {
					backhand = true;
					yHand++;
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
				yHand--;
				g.drawImage(Assets.tapHand, 480, yHand);
			}

		}

		// The sign retreats 28 and the hand sinks 10 per call. When sec is exactly 110, neither
		// block runs.
		if (sec > 110 && sec < 200) {

			// Retirar el cartel hacia arriba
			g.drawImage(Assets.tapSign, 350, ySign);

			for (int i = 1; i < 8; i++) {
				ySign -= i;
			}

			// Retirar la mano hacia abajo

			g.drawImage(Assets.tapHand, 480, yHand);

			for (int i = 1; i < 5; i++) {
				yHand += i;
			}

		}

	}

	/**
	 * Shows highscores[0], the stored best, not the current sec. The sound icon and theme playback
	 * are refreshed on every paint while paused.
	 */
	private void drawPausedUI() {
		Graphics g = game.getGraphics();

		// Dibujar fondo pausa
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.pause, 0, 0);

		// Score
		g.drawString(Integer.toString(Settings.highscores[0]) + " M", 110, 75,
				ppause);

		if (Settings.soundEnabled) {
			g.drawImage(Assets.btn_musicONPause, 693, 33);
			Assets.themegame.play();
			Assets.theme.stop();

		}

		if (!Settings.soundEnabled) {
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

	/**
	 * Same translucent white fill as the pause screen, then the confirmation image whose buttons
	 * updateMenuConf tests at (280, 270) and (417, 270).
	 */
	private void drawMenuConfUI() {
		Graphics g = game.getGraphics();

		// Dibujar fondo pausa
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.menuConf, 130, 130);
	}

	/**
	 * Same layout as the menu confirmation; updateRestartConf tests the same two boxes.
	 */
	private void drawRestartConfUI() {
		Graphics g = game.getGraphics();

		// Dibujar fondo pausa
		g.drawARGB(60, 255, 255, 255);
		g.drawImage(Assets.restartConf, 130, 130);
	}

	/**
	 * Draws the falling sprite 4 px left of where drawRunningUI places the boy. The HUD and
	 * distance use the same padding as timer, but sec is not advanced here.
	 */
	private void drawFallUI() {

		Graphics g = game.getGraphics();

		// Caida
		g.drawImage(falling, boy.getCenterX(), boy.getCenterY() - 10);

		// Boton pause
		g.drawImage(Assets.button, 730, 10);

		// Monedas numero
		g.drawString("" + coins, 47, 63, pcoin);

		// Parar sonido correr

		Assets.walk.stop();

		// Frasco
		g.drawImage(Assets.bottle, 16, 38);

		// Dibuja puntuacion en menu GameOver
		if (sec <= 9999) {
			StringBuffer sec1 = new StringBuffer("0000");
			sec1.append(String.valueOf(sec));
			g.drawString(
					sec1.substring(sec1.length() - 4, sec1.length()) + " M",
					65, 30, paint);
		}

		if (sec > 9999 && sec <= 99999) {
			StringBuffer sec2 = new StringBuffer("00000");
			sec2.append(String.valueOf(sec));
			g.drawString(
					sec2.substring(sec2.length() - 5, sec2.length()) + " M",
					65, 30, paint);
		}

		if (sec > 99999) {
			StringBuffer sec3 = new StringBuffer("000000");
			sec3.append(String.valueOf(sec));
			g.drawString(
					sec3.substring(sec3.length() - 6, sec3.length()) + " M",
					65, 30, paint);
		}

		if (fall < 3) {
			g.drawARGB(120, 255, 255, 255);
		}

	}

	// ---------------------- Pantallas para salir ---------------------------

	@Override
	public void pause() {
		// Only Running and Fall can pause, and only Paused can resume, back to the fall if the boy
		// is down. Calls in any other state do nothing.
		if (state == TutState.Running || state == TutState.Fall) {
			state = TutState.Paused;
		}

	}

	@Override
	public void resume() {
		if (state == TutState.Paused) {
			state = boy.isFall() ? TutState.Fall : TutState.Running;
		}

	}

	@Override
	public void dispose() {
	}

	// Para el boton back.
	@Override
	public void backButton() {

		// Back only pauses a running game or a fall. In overlays it is ignored.
		if (state == TutState.Running || state == TutState.Fall) {
			pause();
		}
	}

	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * A fresh Tutorial reloads settings and draws new random positions, starting with the static
	 * state that nullify reset.
	 */
	private void goToGameScreen() {
		game.setScreen(new Tutorial(game));
	}

	// Getters
	public static Background getBg1() {
		// Because the backgrounds and boy are static, these getters give callers without a
		// Tutorial reference the latest screen's objects; after nullify they return null.
		return bg1;
	}

	public static Background getBg2() {
		return bg2;
	}

	public static Background getBg3() {
		return bg3;
	}

	public static Background getBg4() {
		return bg4;
	}

	public static Background getBg5() {
		return bg5;
	}

	public static Background getBg6() {
		return bg6;
	}

	public static Ixberel getIxberel() {
		return boy;
	}

}
