/*
 * An object that drifts left at a set speed and keeps a hit rectangle around its center. While
 * GameScreen.magnet is true, a tall area reaching up and left from it can overlap any of the boy's
 * six rectangles in Ixberel's static fields. It then pulls the object toward the boy's position,
 * read from the instance taken from GameScreen, and calls die when they line up.
 */
package com.ixberel.boygame;

import android.graphics.Rect;

/**
 * Captures bg and the Ixberel from GameScreen when constructed, so GameScreen must hold them
 * first.
 */
public class Bottle {

    private int centerX;
    private int centerY;
    private int speedX;
    private int locationX, locationY;
    private int movementSpeed;
    private Background bg = GameScreen.getBg1();
    private int power;
    private Ixberel boy = GameScreen.getIxberel();
    public int randX;
    public Rect r = new Rect(0, 0, 0, 0);
    public Rect rmagnet = new Rect(0, 0, 0, 0);

    public int health=5;
    public int speed = -9;

    public void update() {
        // Moves by the speed from the previous update before taking the new one, so a speed change
        // shows one update late and the first update moves by zero.
        centerX += speedX;
        speedX = speed;

        // The hit box spans 25 by 40 pixels around the center; the magnet area spans 185 by 655,
        // mostly above and left of it.
        r.set(centerX - 15, centerY - 10, centerX + 10, centerY + 30);
        rmagnet.set(centerX - 170, centerY - 650, centerX + 15, centerY + 5);
        if(GameScreen.magnet) {
            if (Rect.intersects(rmagnet, Ixberel.rect) || Rect.intersects(rmagnet, Ixberel.rect4) ||
                    Rect.intersects(rmagnet, Ixberel.rect2) || Rect.intersects(rmagnet, Ixberel.rect3) ||
                    Rect.intersects(rmagnet, Ixberel.footleft) || Rect.intersects(rmagnet, Ixberel.footright)) {
                moveTowardBoy();
                // Needs an exact match with the boy's center plus or minus 11, e.g. boy at 100 and
                // bottle at 111.
                if(boy.getCenterX()+11 == centerX) {
                    die();
                }
                if(boy.getCenterX()-11 == centerX) {
                   die();
                }
            }
        }
    }



    /**
     * Each axis steps 35 pixels toward the boy on its own; an object whose centerY is 1000 is left
     * where it is.
     */
    private void moveTowardBoy() {

        if(boy.getCenterX()>centerX && centerY != 1000) {
            centerX +=35;
        }
        if(boy.getCenterY()>centerY && centerY != 1000) {
            centerY +=35;
        }
        if(boy.getCenterX()<centerX && centerY != 1000) {
            centerX -=35;
        }
        if(boy.getCenterY()<centerY && centerY != 1000) {
            centerY -=35;
        }

    }

    public void die() {
        // Moves the object to y 3000; update still moves it left after this.
        centerY = 3000;
    }

    public void attack() {

    }


    public int getPower() {
        return power;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeedX() {
        return speedX;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public Background getBg() {
        return bg;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSpeedX(int speedX) {
        this.speedX = speedX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setBg(Background bg) {
        this.bg = bg;
    }
}
