package com.dalnera.objects;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** A block that shows its last tile once used. */
public class BonusBlock extends Block {
	protected BonusBlock(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom,
			org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
	}

	protected void markUsed() {
		animationRunning = false;
		currentTileIndex = tileIndex = getTileCount() - 1;
	}
}
