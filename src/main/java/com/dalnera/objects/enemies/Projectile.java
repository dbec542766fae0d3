package com.dalnera.objects.enemies;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A thrown shot that flies left; onStep() runs each frame until it is destroyed, which it is at the
 * latest once it has left the camera's view on its left.
 */
public class Projectile extends Sprite {
	private final Body body;
	private final BoundCamera camera;
	protected boolean destroyed;
	protected int playerOffset;

	protected Projectile(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera) {
		super(x, y, region, vbom);
		this.camera = camera;
		body = PhysicsFactory.createBoxBody(physicsWorld, this, bodyType, fixtureDef);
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
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		if (!destroyed && isCulled(camera) && getX() < camera.getXMin())
			destroy();
		if (!destroyed)
			onStep();
	}
}
