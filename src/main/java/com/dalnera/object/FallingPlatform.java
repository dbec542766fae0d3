package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A platform on a kinematic body: it holds still until something makes it shake and fall. */
public class FallingPlatform extends AnimatedSprite {
	public final Body body;
	/** The body's height in metres before it first shook; -99 until then. */
	public float startY = -99;

	public FallingPlatform(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody, fixtureDef);
		physicsWorld.connect(this, body);
	}
}
