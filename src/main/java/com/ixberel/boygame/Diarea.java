/*
 * An EnemyDiarea placed at the given center, with its behavior.
 */
package com.ixberel.boygame;

public class Diarea extends EnemyDiarea {

    public Diarea(int centerX, int centerY) { // constructor
        setCenterX(centerX);
        setCenterY(centerY);
    }
}
