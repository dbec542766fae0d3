package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.BonusBlock;
import com.dalnera.objects.items.CoinEffect;
import com.dalnera.objects.items.MovingItem;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.d.b.i;

/**
 * Releases contents.get(0) on its first accepted hit and is then marked used. Unlike
 * BlockHitBehavior, it never breaks.
 */
final class BlockBreakBehavior extends BonusBlock {

	BlockBreakBehavior(GameScene outer, float x, float y, org.andengine.opengl.c.c.c x1, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixturedef, org.andengine.d.b.d data) {
		super(x, y, x1, vbom, physicsWorld, fixturedef);
		this.outer = outer;
		this.blockData = data;
	}

	final GameScene outer;
	final org.andengine.d.b.d blockData;
	/**
	 * Set on the first accepted hit, so the block reacts only once.
	 */
	private boolean handled = false;

	@Override
	public final void onPlayerContact() {
		// Same hit conditions as BlockHitBehavior, apart from the baseY, skipSpawn and powerLevel
		// checks.
		if (!a(this.outer.camera) && this.outer.blockHitEnabled && !this.handled && this.outer.player.a(this)
				&& this.outer.player.body.getLinearVelocity().y >= 0F 
				&& this.outer.player.A() < A()
				&& Math.abs(this.outer.player.z() - z()) < B()/2
				&& !this.outer.player.dead) {
			this.handled = true;
			this.outer.blockHitEnabled = false;
			
			final i<org.andengine.d.b.g> contents = this.blockData.e;

			// An empty contents list still consumes the hit and marks the block used.
			if (contents.size() != 0) {
				if (contents.get(0).a.equals("coin")) {
					this.outer.coinCount += 1;
			        this.outer.updateCoinText();
			        
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
				    
			        final BlockHitSoundCallback cb = new BlockHitSoundCallback(this);
			        a(new org.andengine.b.b.b.b(0.1f, cb));
									        
					// Same offset as in BlockHitBehavior: D()/2 + 20 + half of coinRegion.c().
					this.outer.c(new CoinEffect(this.z(), this.A() + (this.D() / 2) + 20 + this.outer.resourcesManager.coinRegion.c() / 2, 
							this.outer.resourcesManager.coinRegion, this.outer.vertexBufferObjectManager));
										
					this.outer.addScore(50);
				}
				else
				{
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
					
					if (contents.get(0).a.equals("star")) {
						
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.e();
						
						final float x =  this.z()+ 1;
						final float y = this.A() + 11;
						org.andengine.d.a.a.d.a(0F, 1F, 0F, false, (short) 4, (short) 129);
						StarItemAlt pickup = new StarItemAlt(this, x, y, this.outer.resourcesManager.starRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.itemLayer.c(pickup);
					}
					else if (contents.get(0).a.equals("diamond"))
					{	
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.e();
						
						final float x =  this.z() + 1;
						final float y = this.A() + this.D() / 2 + 20;
						org.andengine.d.a.a.d.a(0F, 0.6F, 0F, false, (short) 4, (short) 129);
						StarPickupAlt pickup = new StarPickupAlt(this, x, y, this.outer.resourcesManager.diamondRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.c(pickup);
					}
					else if (contents.get(0).a.equals("mush"))
					{
						if (this.outer.resourcesManager.powerUpAppearSound != null) this.outer.resourcesManager.powerUpAppearSound.e();
						
						// Only MushroomItemAlt gets setDirection(0), goes straight into the scene
						// and is reported through onItemSpawned. MushroomPickupAlt goes to
						// itemLayer.
						if (this.outer.player.powerLevel == 0)
						{
							FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0F, 0F, 0F, false, (short) 4, (short) 129);
							MovingItem pickup = new MushroomItemAlt(this, this.z(), this.A()+10, this.outer.resourcesManager.mushroomRegion, this.outer.vertexBufferObjectManager, this.outer.physicsWorld, fixtureDef);
							
							pickup.setDirection(0);
							outer.c(pickup);
							outer.onItemSpawned();
						}
						else
						{
							MushroomPickupAlt pickup = new MushroomPickupAlt(this, this.z(), 11 + this.A(), this.outer.resourcesManager.powerUpRegion,
									this.outer.vertexBufferObjectManager);
							
							outer.itemLayer.c(pickup);
						}
					}
					else if (contents.get(0).a.equals("baloon"))
					{
						org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z(), 800, this.outer.resourcesManager.balloonRegion, this.outer.vertexBufferObjectManager);
						balloon.J();
						
						if (this.outer.resourcesManager.balloonSound != null) this.outer.resourcesManager.balloonSound.e();
						
						final float startY = balloon.A();
						// The balloon moves from 800 to this block's A() + 160 over 2 seconds.
						final float targetY = this.A() + 160;
						balloon.a(new l(2F, 
        					startY,
        					targetY,
        					new BalloonRiseListenerAlt(this, balloon)));
												
						org.andengine.c.a.h[] frames = 
							{
							new o(1F, 0.95F, 1.05F),
							new o(1F, 1.05F, 0.95F)
							};
						
												
						org.andengine.c.a.p combo = new p(frames);
												
						balloon.a(new org.andengine.c.a.i(combo));
						outer.c(balloon);						
					}
				}
			}
			
			// Runs for every accepted hit, whatever the contents.
			markUsed();
		}
	}

}
