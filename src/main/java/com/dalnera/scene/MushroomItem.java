/*
 * Walking item that, on every update, asks the game scene (reached through the block that released
 * it) whether the player takes it, and collects itself when the scene says yes.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.items.MovingItem;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Mushroom released by BrickBlockBehavior: it walks, and powers up a small player who touches it.
 */
final class MushroomItem extends MovingItem {

	final BrickBlockBehavior owner;

	MushroomItem(BrickBlockBehavior block, float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
		this.owner = block;
	}

	@Override
	public final void onUpdate() {
		// The scene decides the pickup. A false answer leaves the item in play, and the question
		// is asked again on the next update.
		if (owner.scene.takesMushroom(this)) {
			this.collect();
		}
	}
}
