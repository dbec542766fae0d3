package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A block that shows its last tile once used. */
public class BonusBlock extends Block {
	protected BonusBlock(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
	}

	protected void markUsed() {
		aF = false;
		aM = tileIndex = ac() - 1;
	}
}
