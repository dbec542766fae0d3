/*
 * A diamond from a brick block that a living player takes by touching it. collect() detaches it,
 * the item sound plays when present, and the scene score grows by 350.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Diamond released by BrickBlockBehavior.
 */
final class DiamondPickup extends Collectible {
	
	final BrickBlockBehavior owner;
	/**
	 * Set right after collect(), so this diamond can never score twice.
	 */
	boolean collected = false;
	
	DiamondPickup(BrickBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		this.owner = block;
	}

	@Override
	public final void onUpdate()
	{
		if (!this.collected && owner.scene.player.collidesWith(this)
				&& !owner.scene.player.dead) {
			this.collect();
			this.collected = true;

			if (owner.scene.resourcesManager.itemSound != null)
			{
				owner.scene.resourcesManager.itemSound.play();
			}

			owner.scene.addScore(350);
		}
	}
}
