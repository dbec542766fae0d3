/*
 * Star that, on each update, collects itself and adds one to the scene's star count once the
 * scene's player touches it while not dead.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Star released by BonusBlockBehavior; a living player who touches it collects it once.
 */
final class StarItemAlt extends Collectible {

	final BonusBlockBehavior owner;
	/**
	 * Set after the first pickup so that later updates cannot count this star a second time.
	 */
	boolean collected = false;

	StarItemAlt(BonusBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
		this.owner = block;
	}

	@Override
	public final void onUpdate() {
		if (!this.collected && owner.scene.player.collidesWith(this) && !owner.scene.player.dead) {
			this.collect();
			this.collected = true;
			owner.scene.starsCollected++;
		}
	}
}
