/*
 * A power-up from a bonus block. Touching it lifts a living player from level 0 to 1 and from any
 * positive level to 2. Then the new tile is shown, GameScene updates the fire control and the
 * score rises by 100.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.PowerUp;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FlowerPickupAlt extends PowerUp {
	
	final BonusBlockBehavior owner;
	boolean collected = false;

	FlowerPickupAlt(BonusBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x,y,region,vbom);
		this.owner = block;
	}
	
	@Override
	public final void onUpdate() {
		if (!this.collected && owner.scene.player.collidesWith(this) && !owner.scene.player.dead) {
			// Taken only when the player's getY() is at least this item's and its getX() is within getWidth()/2
			// + 10 of this item's.
			if (owner.scene.player.getY() >= this.getY()) {
				// For an item at x 200 that is 40 wide, the player's x has to be above 170 and
				// below 230.
				if (owner.scene.player.getX() + 10 > this.getX() - this.getWidth() / 2
						&& owner.scene.player.getX() - 10 < this.getX() + this.getWidth() / 2) {
					this.collect();
					this.collected = true;

					// Level 2 stays at 2. A negative level takes neither branch and is kept.
					if (owner.scene.player.powerLevel == 0)
					{
						owner.scene.player.setPowerLevel(1);
					}
					else if (owner.scene.player.powerLevel > 0)
					{
						owner.scene.player.setPowerLevel(2);
					}
					
					// setPowerLevel does not touch the tile, so the new level only shows after
					// this call.
					owner.scene.player.showPowerLevel();
					GameScene.updateFireControl();
					owner.scene.addScore(100);
				}
			}
		}
	}
}
