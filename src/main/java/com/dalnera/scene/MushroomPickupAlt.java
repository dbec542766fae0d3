package com.dalnera.scene;

import com.dalnera.objects.items.PowerUp;

final class MushroomPickupAlt extends PowerUp {
	
	final BlockBreakBehavior owner;
	boolean collected = false;

	MushroomPickupAlt(BlockBreakBehavior o, float x, float y, org.andengine.opengl.texture.region.TextureRegion x1, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x,y,x1,vbom);
		this.owner = o;
	}
	
	@Override
	public final void onUpdate() {
		if (!this.collected && owner.outer.player.collidesWith(this) && !owner.outer.player.dead) {
			// Taken only when the player's A() is at least this item's and its z() is within B()/2
			// + 10 of this item's.
			if (owner.outer.player.getY() >= this.getY()) {
				if (owner.outer.player.getX() + 10 > this.getX() - this.getWidth() / 2
						&& owner.outer.player.getX() - 10 < this.getX() + this.getWidth() / 2) {
					this.collect();
					this.collected = true;

					// Level 0 becomes 1, and any higher level becomes 2. A negative level is left
					// unchanged.
					if (owner.outer.player.powerLevel == 0)
					{
						owner.outer.player.setPowerLevel(1);
					}
					else if (owner.outer.player.powerLevel > 0)
					{
						owner.outer.player.setPowerLevel(2);
					}
					
					owner.outer.player.onPowerUp();
					GameScene.onPowerUpCollected();
					owner.outer.addScore(100);
				}
			}
		}
	}
}
