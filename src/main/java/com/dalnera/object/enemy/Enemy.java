package com.dalnera.object.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.scene.GameScene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An enemy with a body (a kinematic one flies left and is removed once it has left the camera's view
 * on its left). checkCollisions() runs each frame while it lives; die() counts it and its score in
 * the scene it is attached to, unless scoreValue is negative.
 */
public class Enemy extends AnimatedSprite {
	protected final PhysicsWorld physicsWorld;
	protected final Body body;
	private final BoundCamera camera;
	protected boolean dead;
	protected int scoreValue;

	protected Enemy(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera) {
		super(x, y, region, vbom);
		this.physicsWorld = physicsWorld;
		this.camera = camera;
		body = PhysicsFactory.createBoxBody(physicsWorld, this, bodyType, fixtureDef);
		body.setLinearVelocity(-6, 0);
		physicsWorld.connect(this, body);
	}

	protected void checkCollisions() { }

	protected void die() {
		dead = true;
		body.setActive(false);
		if (scoreValue >= 0) {
			GameScene scene = (GameScene) getParent();
			scene.enemiesKilled++;
			scene.addScore(scoreValue);
		}
		startDying();
	}

	protected void startDying() {
		detachSelf();
	}

	@Override
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		if (body.getType() == BodyDef.BodyType.KinematicBody && isCulled(camera) && getX() < camera.getXMin()) {
			body.setActive(false);
			detachSelf();
		} else if (!dead)
			checkCollisions();
	}
}
