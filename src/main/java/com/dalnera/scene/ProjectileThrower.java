package com.dalnera.scene;

/**
 * Enemy that plays its throwing animation once when it appears; SpriteEventListener throws on frame 6.
 */
final class ProjectileThrower extends org.andengine.c.e.a_2 {

	final GameScene outer;
	boolean touchingPlayer;

	ProjectileThrower(GameScene outer, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
		this.outer = outer;
		b(new long[] { 100, 100, 100, 100, 100, 100, 100, 100 }, new SpriteEventListener(this));
	}
}
