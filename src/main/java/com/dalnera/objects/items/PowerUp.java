package com.dalnera.objects.items;

/** The power-up item given to a player who is already powered. */
public class PowerUp extends Collectible {
	protected PowerUp(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}
}
