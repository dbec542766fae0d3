package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The player's shot: a kinematic body flying at the given speed (metres a second). */
public class Bullet extends org.andengine.entity.sprite.Sprite {
	public final Body body;

	public Bullet(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom,
			org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef, float speed) {
		super(x, y, region, vbom);
		body = org.andengine.extension.physics.box2d.PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
		body.setLinearVelocity(speed, 0);
		physicsWorld.connect(this, body);
	}

	public void explode() {
		body.setActive(false);
		detachSelf();
	}
}
