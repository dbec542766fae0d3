package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

/**
 * Star released by BlockBreakBehavior; a living player who touches it collects it once.
 */
final class StarItemAlt extends Collectible {

	final BlockBreakBehavior owner;
	boolean collected = false;

	StarItemAlt(BlockBreakBehavior o, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		this.owner = o;
	}

	@Override
	public final void onUpdate() {
		if (!this.collected && owner.outer.player.collidesWith(this) && !owner.outer.player.dead) {
			this.collect();
			this.collected = true;
			owner.outer.starsCollected++;
		}
	}
}
