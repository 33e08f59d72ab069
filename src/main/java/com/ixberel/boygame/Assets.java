/*
 * Holds the game's images, music and sounds in public static fields that any class can read
 * directly. The load method fills only the three looping music tracks theme, themevideo and
 * themegame, so it must run before those are played. No other field is assigned here.
 */
package com.ixberel.boygame;

import com.ixberel.framework.Image;
import com.ixberel.framework.Music;
import com.ixberel.framework.Sound;

public class Assets {

    /**
     * Image handles for backgrounds, buttons, tiles, character poses, campaign art and power-ups;
     * load assigns none of them.
     */
    public static Image background, bottle, avoidEnemies, btn_exit, btn_Fact, btn_Ok, btn_musicOFF, btn_musicOFFPause, btn_musicON, btn_musicONPause, btn_play,
            btn_video, btn_Next, splash, btn_exitDOWN, btn_playDOWN, btn_FactDown,
            campaign1, campaign2, campaign3, campaign4, campaign5, diareaOpen1a, diareaOpen2a, diareaOpen1b, diareaOpen2b,
            diareaOpen1c, diareaOpen2c, diareaOpen1d, diareaOpen2d, characterDown, fly1, fly2, fly3, fly4,
            character, character2, character3, tilegrassLeft, tilegrassRight, tilegrassBot, tilegrassTop, tiledirt,
            menu, tutorialSign, youNeed, playscore, pause, gameover, menuConf, restartConf, collectWater, getMagnet,
            getShield, jumpMagnet, jumpShield, exitConf, creditTitle, bannerscore, button, bannerwater,
            imgCampaign1, imgCampaign2, imgCampaign3, imgCampaign4, imgCampaign5, background2, background3,
            salto1, salto2, salto3, salto4, fall1, fall2, fall3, fall4, fall5, loadingText, loadingImage1, loadingImage2,
            credit, coin, tapScreen, tapSign, tapCircle, tapHand, powerShield, powerMagnet, saveMe,
            charMagnet1, charMagnet2, charMagnet3, charMagnet4, charShield1,
            charShield2, charShield3, charShield4, characterJump, heliboy5;

    /**
     * Background tracks; load sets theme, themevideo and themegame but not video or walking.
     */
    public static Music theme, themevideo, video, walking, themegame;
    /**
     * Sound effects, none of which load creates.
     */
    public static Sound saltoSound,coinSound,jump,walk,powerUp,fall, buttonSound, click, video1, video2, video3, video4, video5,
            video6, video7, powerShieldSound;

    /**
     * Further image handles grouped by letter and number, plus stupido and heliboy ones; load
     * assigns none.
     */
    public static Image spriteSetA1,spriteSetB1, spriteSetC1, spriteSetD1, spriteSetE1, spriteSetF1, spriteSetG1,
            spriteSetA2,spriteSetB2, spriteSetC2, spriteSetD2, spriteSetE2, spriteSetF2, spriteSetG2,
            spriteSetA3,spriteSetB3, spriteSetC3, spriteSetD3, spriteSetE3, spriteSetF3, spriteSetG3,
            spriteSetA4,spriteSetB4, spriteSetC4, spriteSetD4, spriteSetE4, spriteSetF4, spriteSetG4,
            spriteSetA5,spriteSetB5, spriteSetC5, spriteSetD5, spriteSetE5, spriteSetF5, spriteSetG5,
            spriteSetA6,spriteSetB6, spriteSetC6, spriteSetD6, spriteSetE6, spriteSetG6,
            spriteSetA7,spriteSetC7, spriteSetD7, spriteSetE7, spriteSetG7,
            spriteSetE8, spriteSetE9, spriteSetE10, spriteSetE11, spriteSetE12, spriteSetE13,
            stupido1, stupido2, stupido3, stupido4, heliboy, heliboy2, heliboy3, heliboy4;


    /**
     * Each track is created from an asset file through the game's audio, then set to loop and
     * given a volume; the setters act on the object createMusic returns, so they must follow it.
     */
    public static void load(CreateGame game) {

        theme = game.getAudio().createMusic("menu.mp3");
        theme.setLooping(true);
        theme.setVolume(1.0f);

        // A separate Music object from the same menu.mp3 as theme, at half volume, so its level
        // can differ from theme's.
        themevideo = game.getAudio().createMusic("menu.mp3");
        themevideo.setLooping(true);
        themevideo.setVolume(0.5f);

        themegame = game.getAudio().createMusic("menutheme.mp3");
        themegame.setLooping(true);
        themegame.setVolume(1.0f);
    }
}
