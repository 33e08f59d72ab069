/*
 * A Bottle placed at the given center, with Bottle's behavior.
 */
package com.ixberel.boygame;

public class Coin extends Bottle {

    public Coin(int centerX, int centerY) { // constructor
        setCenterX(centerX);
        setCenterY(centerY);
    }
}
