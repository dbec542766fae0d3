/*
 * Turns a map object into a one-shot bonus block: each frame it tests for a strike from below, and
 * on the first one it reads the first property's name and pays a coin or spawns a star, diamond,
 * mushroom, flower or balloon. The hit clears the scene's blockHitEnabled. No bump animation is
 * started here; markUsed() only swaps the tile.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.BonusBlock;
import com.dalnera.objects.items.CoinEffect;
import com.dalnera.objects.items.MovingItem;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXProperty;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Releases contents.get(0) on its first accepted hit and is then marked used. Unlike
 * BrickBlockBehavior, it never breaks.
 */
final class BonusBlockBehavior extends BonusBlock {

	/**
	 * Keeps the scene, for player, camera, sounds and layers, and the map object whose properties
	 * list the contents.
	 */
	BonusBlockBehavior(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef, TMXObject data) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
		this.scene = scene;
		this.blockData = data;
	}

	final GameScene scene;
	final TMXObject blockData;
	/**
	 * Set on the first accepted hit, so the block reacts only once.
	 */
	private boolean handled = false;

	/**
	 * Checked every frame; the horizontal test is strict, so for a block 32 wide at x 100 a player
	 * at x 85 passes and one at x 84 fails.
	 */
	@Override
	public final void onPlayerContact() {
		// Same hit conditions as BrickBlockBehavior, apart from the baseY, usedUp and powerLevel
		// checks.
		if (!isCulled(this.scene.camera) && this.scene.blockHitEnabled && !this.handled && this.scene.player.collidesWith(this)
				&& this.scene.player.body.getLinearVelocity().y >= 0F 
				&& this.scene.player.getY() < getY()
				&& Math.abs(this.scene.player.getX() - getX()) < getWidth()/2
				&& !this.scene.player.dead) {
			// Set before anything is spawned, so the next frame's call returns at once even while
			// the player still overlaps the block.
			this.handled = true;
			this.scene.blockHitEnabled = false;
			
			// Only the first entry is read; later entries are ignored.
			final TMXProperties<TMXProperty> contents = this.blockData.properties;

			// An empty contents list still consumes the hit and marks the block used.
			if (contents.size() != 0) {
				if (contents.get(0).name.equals("coin")) {
					this.scene.coinCount += 1;
			        this.scene.updateCoinText();
			        
					// Sounds are null-checked so a missing sound only silences the hit.
					if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
				    
			        // The timer runs through this block's updates and fires once after 0.1 s.
			        registerUpdateHandler(new TimerHandler(0.1f, new CoinBounceCallbackAlt(this)));
									        
					// Same offset as in BrickBlockBehavior: getHeight()/2 + 20 + half of coinRegion.getHeight().
					this.scene.attachChild(new CoinEffect(this.getX(), this.getY() + (this.getHeight() / 2) + 20 + this.scene.resourcesManager.coinRegion.getHeight() / 2, 
							this.scene.resourcesManager.coinRegion, this.scene.vertexBufferObjectManager));
										
					// Items give no score when released; only the coin adds 50 here.
					this.scene.addScore(50);
				}
				else
				{
					// Any name besides the four below still plays this sound, releases nothing and
					// leaves the block used.
					if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
					
					if (contents.get(0).name.equals("star")) {
						
						if (this.scene.resourcesManager.itemSound != null) this.scene.resourcesManager.itemSound.play();
						
						PhysicsFactory.createFixtureDef(0F, 1F, 0F, false, (short) 4, (short) 129);
						// The star is placed 1 and 11 off the block's position and lives in
						// itemLayer.
						StarItemAlt pickup = new StarItemAlt(this, this.getX()+ 1, this.getY() + 11, this.scene.resourcesManager.starRegion,
								this.scene.vertexBufferObjectManager);
						
						scene.itemLayer.attachChild(pickup);
					}
					else if (contents.get(0).name.equals("diamond"))
					{	
						if (this.scene.resourcesManager.itemSound != null) this.scene.resourcesManager.itemSound.play();
						
						PhysicsFactory.createFixtureDef(0F, 0.6F, 0F, false, (short) 4, (short) 129);
						// Its y is getY() plus half the height plus 20: a 32-high block at y 200
						// gives 236.
						DiamondPickupAlt pickup = new DiamondPickupAlt(this, this.getX() + 1, this.getY() + this.getHeight() / 2 + 20, this.scene.resourcesManager.diamondRegion,
								this.scene.vertexBufferObjectManager);
						
						scene.attachChild(pickup);
					}
					else if (contents.get(0).name.equals("mush"))
					{
						if (this.scene.resourcesManager.powerUpAppearSound != null) this.scene.resourcesManager.powerUpAppearSound.play();
						
						// Only MushroomItemAlt gets setDirection(0), goes straight into the scene
						// and is reported through onItemSpawned. FlowerPickupAlt goes to
						// itemLayer.
						if (this.scene.player.powerLevel == 0)
						{
							// A new fixture def is built here, not the one passed to the block,
							// with zero density, elasticity and friction.
							FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0F, 0F, 0F, false, (short) 4, (short) 129);
							MovingItem pickup = new MushroomItemAlt(this, this.getX(), this.getY()+10, this.scene.resourcesManager.mushroomRegion, this.scene.vertexBufferObjectManager, this.scene.physicsWorld, fixtureDef);
							
							// Direction 0 makes MovingItem push it at +3 in x every frame.
							pickup.setDirection(0);
							scene.attachChild(pickup);
							scene.onItemSpawned();
						}
						else
						{
							// The flower sits 1 higher than the mushroom would.
							FlowerPickupAlt pickup = new FlowerPickupAlt(this, this.getX(), 11 + this.getY(), this.scene.resourcesManager.powerUpRegion,
									this.scene.vertexBufferObjectManager);
							
							scene.itemLayer.attachChild(pickup);
						}
					}
					else if (contents.get(0).name.equals("baloon"))
					{
						// The start y is fixed at 800 whatever the block's height; a block at y
						// 300 sends the balloon to 460.
						Sprite balloon = new Sprite(this.getX(), 800, this.scene.resourcesManager.balloonRegion, this.scene.vertexBufferObjectManager);
						balloon.J();
						
						if (this.scene.resourcesManager.balloonSound != null) this.scene.resourcesManager.balloonSound.play();
						
						// The balloon moves from 800 to this block's getY() + 160 over 2 seconds.
						balloon.registerEntityModifier(new MoveYModifier(2F, 
        					balloon.getY(),
        					this.getY() + 160,
        					new BalloonRiseListenerAlt(this, balloon)));
												
						// A 2-second pulse between scales 0.95 and 1.05 that loops without end,
						// alongside the move.
						balloon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(1F, 0.95F, 1.05F),
							new ScaleModifier(1F, 1.05F, 0.95F))));
						// Attached to the scene rather than itemLayer, like the diamond and the
						// mushroom.
						scene.attachChild(balloon);						
					}
				}
			}
			
			// Runs for every accepted hit, whatever the contents.
			markUsed();
		}
	}

}
