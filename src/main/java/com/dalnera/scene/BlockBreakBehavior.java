package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.BonusBlock;
import com.dalnera.objects.items.CoinEffect;
import com.dalnera.objects.items.MovingItem;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.tmx.TMXProperties;

/**
 * Releases contents.get(0) on its first accepted hit and is then marked used. Unlike
 * BlockHitBehavior, it never breaks.
 */
final class BlockBreakBehavior extends BonusBlock {

	BlockBreakBehavior(GameScene outer, float x, float y, org.andengine.opengl.texture.region.TextureRegion x1, org.andengine.opengl.vbo.VertexBufferObjectManager vbom,
			org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixturedef, org.andengine.extension.tmx.TMXObject data) {
		super(x, y, x1, vbom, physicsWorld, fixturedef);
		this.outer = outer;
		this.blockData = data;
	}

	final GameScene outer;
	final org.andengine.extension.tmx.TMXObject blockData;
	/**
	 * Set on the first accepted hit, so the block reacts only once.
	 */
	private boolean handled = false;

	@Override
	public final void onPlayerContact() {
		// Same hit conditions as BlockHitBehavior, apart from the baseY, skipSpawn and powerLevel
		// checks.
		if (!isCulled(this.outer.camera) && this.outer.blockHitEnabled && !this.handled && this.outer.player.collidesWith(this)
				&& this.outer.player.body.getLinearVelocity().y >= 0F 
				&& this.outer.player.getY() < getY()
				&& Math.abs(this.outer.player.getX() - getX()) < getWidth()/2
				&& !this.outer.player.dead) {
			this.handled = true;
			this.outer.blockHitEnabled = false;
			
			final TMXProperties<org.andengine.extension.tmx.TMXProperty> contents = this.blockData.properties;

			// An empty contents list still consumes the hit and marks the block used.
			if (contents.size() != 0) {
				if (contents.get(0).name.equals("coin")) {
					this.outer.coinCount += 1;
			        this.outer.updateCoinText();
			        
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.play();
				    
			        final BlockHitSoundCallback cb = new BlockHitSoundCallback(this);
			        registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.1f, cb));
									        
					// Same offset as in BlockHitBehavior: D()/2 + 20 + half of coinRegion.c().
					this.outer.attachChild(new CoinEffect(this.getX(), this.getY() + (this.getHeight() / 2) + 20 + this.outer.resourcesManager.coinRegion.getHeight() / 2, 
							this.outer.resourcesManager.coinRegion, this.outer.vertexBufferObjectManager));
										
					this.outer.addScore(50);
				}
				else
				{
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.play();
					
					if (contents.get(0).name.equals("star")) {
						
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.play();
						
						final float x =  this.getX()+ 1;
						final float y = this.getY() + 11;
						org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0F, 1F, 0F, false, (short) 4, (short) 129);
						StarItemAlt pickup = new StarItemAlt(this, x, y, this.outer.resourcesManager.starRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.itemLayer.attachChild(pickup);
					}
					else if (contents.get(0).name.equals("diamond"))
					{	
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.play();
						
						final float x =  this.getX() + 1;
						final float y = this.getY() + this.getHeight() / 2 + 20;
						org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0F, 0.6F, 0F, false, (short) 4, (short) 129);
						StarPickupAlt pickup = new StarPickupAlt(this, x, y, this.outer.resourcesManager.diamondRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.attachChild(pickup);
					}
					else if (contents.get(0).name.equals("mush"))
					{
						if (this.outer.resourcesManager.powerUpAppearSound != null) this.outer.resourcesManager.powerUpAppearSound.play();
						
						// Only MushroomItemAlt gets setDirection(0), goes straight into the scene
						// and is reported through onItemSpawned. MushroomPickupAlt goes to
						// itemLayer.
						if (this.outer.player.powerLevel == 0)
						{
							FixtureDef fixtureDef = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0F, 0F, 0F, false, (short) 4, (short) 129);
							MovingItem pickup = new MushroomItemAlt(this, this.getX(), this.getY()+10, this.outer.resourcesManager.mushroomRegion, this.outer.vertexBufferObjectManager, this.outer.physicsWorld, fixtureDef);
							
							pickup.setDirection(0);
							outer.attachChild(pickup);
							outer.onItemSpawned();
						}
						else
						{
							MushroomPickupAlt pickup = new MushroomPickupAlt(this, this.getX(), 11 + this.getY(), this.outer.resourcesManager.powerUpRegion,
									this.outer.vertexBufferObjectManager);
							
							outer.itemLayer.attachChild(pickup);
						}
					}
					else if (contents.get(0).name.equals("baloon"))
					{
						org.andengine.entity.sprite.Sprite balloon = new org.andengine.entity.sprite.Sprite(this.getX(), 800, this.outer.resourcesManager.balloonRegion, this.outer.vertexBufferObjectManager);
						balloon.J();
						
						if (this.outer.resourcesManager.balloonSound != null) this.outer.resourcesManager.balloonSound.play();
						
						final float startY = balloon.getY();
						// The balloon moves from 800 to this block's A() + 160 over 2 seconds.
						final float targetY = this.getY() + 160;
						balloon.registerEntityModifier(new MoveYModifier(2F, 
        					startY,
        					targetY,
        					new BalloonRiseListenerAlt(this, balloon)));
												
						org.andengine.entity.modifier.IEntityModifier[] frames = 
							{
							new ScaleModifier(1F, 0.95F, 1.05F),
							new ScaleModifier(1F, 1.05F, 0.95F)
							};
						
												
						org.andengine.entity.modifier.SequenceEntityModifier combo = new SequenceEntityModifier(frames);
												
						balloon.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(combo));
						outer.attachChild(balloon);						
					}
				}
			}
			
			// Runs for every accepted hit, whatever the contents.
			markUsed();
		}
	}

}
