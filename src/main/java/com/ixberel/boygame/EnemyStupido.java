/*
 * An enemy that moves left, speeding up from -13 to -14 after 2500 updates and to -16 after 3500.
 * Once past x -1000 it jumps far to the right at the same height. Each update it rebuilds its hit
 * rectangle and tests it against the boy's rectangles in Ixberel's static fields.
 */
package com.ixberel.boygame;

import android.graphics.Rect;

import java.util.Random;

/**
 * Captures bg and the Ixberel from GameScreen when constructed, so GameScreen must hold them
 * first.
 */
public class EnemyStupido {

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

    public int health=5;
    public int speed = -13;
    private int sec = 0;
    Random rand1 = new Random();

    public void update() {
        // Moves by the previous update's speed, so a new speed takes effect one update later.
        centerX += speedX;
        speedX = speed;
        // Drawn every update in 500..1999 but used only on wrapping, which adds 3000 to 4499, e.g.
        // -1000 with j at 800 becomes 2300; centerY is unchanged.
        int j = Math.abs(rand1.nextInt(1500)) + 500;

        if(centerX <= -1000) {
            centerX += j+2500;
        }

        // The hit box reaches 23 left, 40 right, 8 up and 50 down from the center.
        r.set(centerX - 23, centerY - 8, centerX + 40, centerY + 50);
        if(Rect.intersects(r, Ixberel.rect) || Rect.intersects(r, Ixberel.rect4) ||
                Rect.intersects(r, Ixberel.footleft) || Rect.intersects(r, Ixberel.footright)) {
            checkCollision();
        }
        sec++;
        // At sec exactly 2500 or 3500 neither range matches, so speed keeps its previous value for
        // that update.
        if(sec>2500 && sec <3500) {
            speed = -14;
        }
        if(sec>3500) {
            speed = -16;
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
