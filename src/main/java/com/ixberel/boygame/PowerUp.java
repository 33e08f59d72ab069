/*
 * Creates a Power at the given center point; all other behavior comes from Power.
 */
package com.ixberel.boygame;

public class PowerUp extends Power {

	public PowerUp(int centerX, int centerY)	{
		
		this.setCenterX(centerX);
		this.setCenterY(centerY);
		
	}
}
