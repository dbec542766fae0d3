package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

/**
 * Diamond released by BlockBreakBehavior.
 */
final class StarPickupAlt extends Collectible {
	
	final BlockBreakBehavior owner;
	boolean collected = false;
	
	StarPickupAlt(BlockBreakBehavior o, float x, float y, org.andengine.opengl.texture.region.TextureRegion x1, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x,y,x1,vbom);
		this.owner = o;
	}
	
	@Override
	public final void onUpdate() {
		// collected ensures the 350 points are added only once while a living player overlaps.
		if (!this.collected && owner.outer.player.collidesWith(this) && !owner.outer.player.dead) {
			this.collect();
			this.collected = true;
			
			if (owner.outer.resourcesManager.itemSound != null) {
				owner.outer.resourcesManager.itemSound.play();
			}
			
			owner.outer.addScore(350);
		}
	}
}
