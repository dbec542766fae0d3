/*
 * A diamond released by a bonus block: each frame it checks whether a living player overlaps it
 * and, the first time only, collects itself, plays the item sound when one is loaded and adds 350
 * points to the scene score.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Diamond released by BonusBlockBehavior.
 */
final class DiamondPickupAlt extends Collectible {
	
	final BonusBlockBehavior owner;
	boolean collected = false;
	
	DiamondPickupAlt(BonusBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x,y,region,vbom);
		this.owner = block;
	}
	
	@Override
	public final void onUpdate() {
		// collected ensures the 350 points are added only once while a living player overlaps.
		if (!this.collected && owner.scene.player.collidesWith(this) && !owner.scene.player.dead) {
			this.collect();
			this.collected = true;
			
			if (owner.scene.resourcesManager.itemSound != null) {
				owner.scene.resourcesManager.itemSound.play();
			}
			
			owner.scene.addScore(350);
		}
	}
}
