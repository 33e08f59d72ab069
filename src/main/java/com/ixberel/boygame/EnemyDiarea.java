/*
 * An enemy that moves left at a speed growing with the number of updates, from -12 up to -15. Once
 * it passes x -500 it reappears off to the right at a random height. Each update it rebuilds its
 * hit rectangle and tests it against the boy's rectangles held in Ixberel's static fields.
 */
package com.ixberel.boygame;

import android.graphics.Rect;

import java.util.Random;

/**
 * Captures bg and the Ixberel from GameScreen when constructed, so GameScreen must hold them
 * first.
 */
public class EnemyDiarea {

    private int centerX;
    private int centerY;
    private int speedX;
    private int locationX, locationY;
    private int movementSpeed;
    private Background bg = GameScreen.getBg1();
    private int power;
    private int sec = 0;
    private Ixberel boy = GameScreen.getIxberel();
    public int randX;
    public Rect r = new Rect(0, 0, 0, 0);

    public int health=5;
    public int speed = -12;
    Random rand1 = new Random();

    public void update() {
        // Moves by the previous update's speed, so a new speed takes effect one update later.
        centerX += speedX;
        speedX = speed;
        // A fresh offset in 500..999 is drawn every update but used only when the enemy wraps;
        // nextInt(500) is never negative, so abs leaves it unchanged.
        int i = Math.abs(rand1.nextInt(500)) + 500;

        // Wrapping adds 1500 to 2499, e.g. from -500 with i at 700 it lands at 1200, and picks a
        // new centerY in 40..299.
        if(centerX <= -500) {
            centerX += i+1000;
            int l = Math.abs(rand1.nextInt(260)) + 40;
            centerY = l;
        }

        // The hit box reaches 20 left, 43 right, 17 up and 28 down from the center.
        r.set(centerX - 20, centerY - 17, centerX + 43, centerY + 28);
        if(Rect.intersects(r, Ixberel.rect) || Rect.intersects(r, Ixberel.rect4) ||
                Rect.intersects(r, Ixberel.footleft) || Rect.intersects(r, Ixberel.footright)) {
            checkCollision();
        }
        sec++;
        // At sec exactly 2500, 3500 or 5500 no range matches and speed keeps its value; past 3500
        // it stays -15.
        if(sec>1000 && sec <2500) {
            speed = -13;
        }
        if(sec>2500 && sec <3500) {
            speed = -14;
        }
        if(sec>3500 && sec <5500) {
            speed = -15;
        }
        if(sec>5500) {
            speed = -15;
        }
    }

    // hit test only; nothing happens on contact
    private void checkCollision() {
        if(!Rect.intersects(r, Ixberel.rect) && !Rect.intersects(r, Ixberel.rect4) &&
                !Rect.intersects(r, Ixberel.footleft)) {
            Rect.intersects(r, Ixberel.footright);
        }
    }

    public void die() {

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
