/*
 * Creates an EnemyStupido at the given center point; all other behavior comes from EnemyStupido.
 */
package com.ixberel.boygame;

public class Stupido extends  EnemyStupido {

	public Stupido(int centerX, int centerY)	{
		
		this.setCenterX(centerX);
		this.setCenterY(centerY);
		
	}
}
