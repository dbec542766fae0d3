package com.dalnera.scene;

/**
 * Enemy that plays its throwing animation once when it first comes into the camera's view;
 * SpriteEventListener throws on frame 6.
 */
final class ProjectileThrower extends org.andengine.c.e.a_2 {

	final GameScene outer;
	boolean touchingPlayer, appeared;

	ProjectileThrower(GameScene outer, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
		this.outer = outer;
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		if (!appeared && !a(outer.camera)) {
			appeared = true;
			b(new long[] { 100, 100, 100, 100, 100, 100, 100, 100 }, new SpriteEventListener(this));
		}
	}
}
