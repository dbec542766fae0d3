/*
 * Adds markUsed() to a block, which freezes it on the last tile of its region.
 */
package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A block that shows its last tile once used. */
public class BonusBlock extends Block {
	protected BonusBlock(float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
	}

	protected void markUsed() {
		animationRunning = false;
		// tileIndex is set too because Block.onModifierFinished restores it when a bump ends; a
		// region of four tiles gives index 3.
		currentTileIndex = tileIndex = getTileCount() - 1;
	}
}
