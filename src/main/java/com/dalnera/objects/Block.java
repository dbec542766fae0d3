package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * A block with a static body. Each frame it asks onPlayerContact() whether the player hit it. Its
 * tiles come in rows of three per style; tileIndex is shown when a bump ends.
 */
public class Block extends org.andengine.c.e.a_2 implements org.andengine.c.a.h.a_2 {
	public final Body blockBody;
	protected int style;
	protected int tileIndex;

	protected Block(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		blockBody = org.andengine.d.a.a.d.a(physicsWorld, x, y, region.b(), region.c(), BodyDef.BodyType.StaticBody, fixtureDef);
	}

	protected void onPlayerContact() { }

	/** A broken block stays put; otherwise it bounces up 8 and back. */
	protected void bump(boolean broken) {
		if (!broken)
			a(new p(new l(0.1F, A(), A() + 8), new l(0.1F, A() + 8, A(), this)));
	}

	@Override
	public void a(Object item) { }

	@Override
	public void a(org.andengine.g.g.g modifier, Object item) {
		aM = tileIndex;
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		onPlayerContact();
	}
}
