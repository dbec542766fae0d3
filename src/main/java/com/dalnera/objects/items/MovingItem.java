package com.dalnera.objects.items;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** An item with a body that walks right (direction 0) or left; onUpdate() checks it each frame. */
public class MovingItem extends org.andengine.c.e.e {
	private static final float SPEED = 3;
	private final Body body;
	private int direction;

	protected MovingItem(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
		body.setFixedRotation(true);
		physicsWorld.connect(this, body);
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	protected void onUpdate() { }

	protected void collect() {
		body.setActive(false);
		detachSelf();
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		body.setLinearVelocity(direction == 0 ? SPEED : -SPEED, body.getLinearVelocity().y);
		onUpdate();
	}
}
