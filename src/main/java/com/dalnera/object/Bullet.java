/*
 * A sprite tied to a kinematic Box2D body that flies sideways at a fixed speed, unaffected by
 * gravity or by bodies it hits; explode() stops its physics and takes it out of the scene.
 */
package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The player's shot: a kinematic body flying at the given speed (metres a second). */
public class Bullet extends Sprite {
	public final Body body;

	public Bullet(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef, float speed) {
		super(x, y, region, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
		// Only the x velocity is set; the sign of speed picks the direction and y stays 0.
		body.setLinearVelocity(speed, 0);
		// Connecting makes the physics world move the sprite to follow the body each step.
		physicsWorld.connect(this, body);
	}

	public void explode() {
		// The body stays in the world but no longer moves or collides; it is not destroyed.
		body.setActive(false);
		detachSelf();
	}
}
