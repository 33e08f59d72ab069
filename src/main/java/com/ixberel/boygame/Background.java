/*
 * Scrolls a background horizontally by speedX each update and wraps it far to the right once it
 * passes the left edge. Its speed grows in steps with the number of updates, offset by the
 * constant z.
 */
package com.ixberel.boygame;

public class Background {

    private int bgX, bgY, speedX, sec=0, speed=0, z;


    public Background(int x, int y, int z) {
        this.bgX = x;
        this.bgY = y;
        this.z = z;
        speedX = speed + z;
    }

    public void update() {
        bgX  += speedX;

        // Once bgX reaches -3427 it jumps ahead 6854, e.g. -3430 becomes 3424.
        if(bgX <= -3427) {
            bgX += 3427*2;
        }

        sec++;

        if(sec>1000 && sec <2500) {
            speed = -1;
        }
        if(sec>2500 && sec <3500) {
            speed = -2;
        }
        if(sec>3500 && sec <5500) {
            speed = -3;
        }
        if(sec>5500) {
            speed = -4;
        }
        // At sec exactly 2500, 3500 or 5500 no range matches, so speed keeps its previous value.
        speedX = speed + z;
    }

    public int getBgX() {
        return bgX;
    }

    public int getBgY() {
        return bgY;
    }

    public int getSpeedX() {
        return speedX;
    }

    public void setBgX(int bgX) {
        this.bgX = bgX;
    }

    public void setBgY(int bgY) {
        this.bgY = bgY;
    }

    public void setSpeedX(int speedX) {
        this.speedX = speedX;
    }
}
