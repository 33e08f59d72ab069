package com.ixberel.boygame;

/**
 * A power-up pickup. It moves, scrolls and is hit-tested as a bottle is.
 */
public class Power extends Bottle {
}
