/*
 * A sprite tied to a dynamic, non-rotating box body. Each frame its horizontal speed is reset from
 * direction, while gravity and collisions keep the vertical speed. Subclasses react in onUpdate()
 * after that. collect() deactivates the body before detaching.
 */
package com.dalnera.objects.items;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An item with a body that walks right (direction 0) or left; onUpdate() checks it each frame. */
public class MovingItem extends Sprite {
	private static final float SPEED = 3;
	private final Body body;
	/**
	 * Zero means right; any other value, negative ones included, means left.
	 */
	private int direction;

	protected MovingItem(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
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
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		// x is overwritten every frame, so a push from a wall never lasts, and y is kept from the
		// body; direction 0 gives 3, any other gives -3.
		body.setLinearVelocity(direction == 0 ? SPEED : -SPEED, body.getLinearVelocity().y);
		onUpdate();
	}
}
