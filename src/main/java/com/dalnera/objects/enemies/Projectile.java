package com.dalnera.objects.enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A thrown shot that flies left; onStep() runs each frame until it is destroyed, which it is at the
 * latest once it has left the camera's view on its left.
 */
public class Projectile extends org.andengine.c.e.e {
	private final Body body;
	private final org.andengine.b.a.a_2 camera;
	protected boolean destroyed;
	protected int playerOffset;

	protected Projectile(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, region, vbom);
		this.camera = camera;
		body = org.andengine.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		body.setLinearVelocity(-6, 0);
		physicsWorld.connect(this, body);
	}

	protected void onStep() { }

	protected void destroy() {
		destroyed = true;
		body.setActive(false);
		detachSelf();
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		if (!destroyed && a(camera) && z() < camera.e())
			destroy();
		if (!destroyed)
			onStep();
	}
}
