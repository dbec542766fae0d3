/*
 * Brick block that reacts when the player strikes it from below. onPlayerContact checks the hit,
 * disables block hits scene-wide through blockHitEnabled, then acts on the block's TMX properties.
 * A coin block pays a coin on each hit while coinPending is set; 3 seconds after a coin hit,
 * CoinBlockReset clears that flag, so the next hit pays a last coin and marks the block used. A
 * block naming any other item releases it once and switches to the used tile. A plain block breaks
 * for a powered-up player and only bumps otherwise.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.Block;
import com.dalnera.objects.items.CoinEffect;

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
 * Reacts to hits from below. The second entry of blockData.properties, when present, names what the block
 * releases. A block with one entry is plain.
 */
final class BrickBlockBehavior extends Block
{

	/**
	 * After a break, col and row are used to look up scene.blockGrid[col - 2][row].
	 */
	BrickBlockBehavior(GameScene scene, float x, float y,
			TextureRegion region,
			VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, FixtureDef fixtureDef, TMXObject data, int col, int row) {
		super(x, y, region, vbom, physicsWorld, fixtureDef);
		this.scene = scene;
		this.blockData = data;
		this.col = col;
		this.row = row;
		
	}

	final GameScene scene;
	final TMXObject blockData;
	/**
	 * Once set, every later hit is refused. It is set for a spent coin block, an item block, or a
	 * plain block broken by a powered-up player.
	 */
	private boolean usedUp = false;
	final int col;
	final int row;
	/**
	 * True while hits still pay regular coins. CoinBlockReset clears it, and nothing in this class
	 * sets it back to true.
	 */
	boolean coinPending = true;
	/**
	 * Limits the last-coin payout to a single time.
	 */
	private boolean coinSpawned = false;
	/**
	 * Recorded once at construction. A new hit is refused until getY() is back at exactly this value.
	 */
	private float baseY = getY();

	/**
	 * isCulled(scene.camera) must also be false, so a block outside the camera ignores contact.
	 */
	@Override
	public final void onPlayerContact()
	{
		// Every condition must hold: hits are enabled scene-wide, usedUp is unset, getY() equals
		// baseY, and the player overlaps this block. The player must also have a velocity
		// component y of at least zero, a getY() below this block's, a getX() within getWidth()/2 of this
		// block's, and not be dead. powerLevel must not be negative.
		if (!isCulled(this.scene.camera) 
			&& this.scene.blockHitEnabled 
			&& ((this.scene.player.powerLevel > 0 
				&& !this.usedUp 
				&& getY() == baseY) 
					|| (this.scene.player.powerLevel == 0
						&& !this.usedUp 
						&& getY() == baseY))
			&& this.scene.player.collidesWith(this)
			&& this.scene.player.body.getLinearVelocity().y >= 0F 
			&& this.scene.player.getY() < getY()
		    && Math.abs(this.scene.player.getX() - getX()) < getWidth()/2
			&& !this.scene.player.dead) {
					
			
			// Entry 0 is never read here; the item kind is the name of entry 1.
			final TMXProperties<TMXProperty> contents = this.blockData.properties;
			// Cleared on every accepted hit, so no block accepts another hit until something else
			// sets this flag true again.
			this.scene.blockHitEnabled = false;
			
			// Marks a plain block used before the break path below destroys it.
			if (this.scene.player.powerLevel > 0 && contents.size() == 1)
			{
				this.usedUp = true;
			}
			
			// This first pass plays sounds and spawns the content. The second pass below bumps the
			// block and sets its tile.
			if (contents.size() > 1)
			{
				if (contents.get(1).name.equals("coin"))
				{
					// While pending, each hit adds one coin and 50 points, shows a CoinEffect and
					// schedules CoinBounceCallback, without setting usedUp.
					if (coinPending)
					{
						if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
						this.scene.coinCount += 1;
				        this.scene.updateCoinText();
						
				        registerUpdateHandler(new TimerHandler(0.1f, new CoinBounceCallback(this)));
				        
						// With getHeight() 32 and coinRegion.getHeight() 28, the effect starts at getY() + 16 + 20 +
						// 14 = getY() + 50.
						this.scene.attachChild(new CoinEffect(this.getX(), this.getY() + (this.getHeight() / 2) + 20 + this.scene.resourcesManager.coinRegion.getHeight() / 2, 
								this.scene.resourcesManager.coinRegion, this.scene.vertexBufferObjectManager));
						
						this.scene.addScore(50);
					}
					else
					{
						// show the used-block tile of this style
						tileIndex = (style + 1) * 3 - 2;
						// The tile above equals style * 3 + 1, the same used tile the item path
						// sets at the end: style 2 gives (2 + 1) * 3 - 2 = 7 = 2 * 3 + 1. From
						// here the block refuses further hits.
						this.usedUp = true;
						
						// The last payout mirrors the pending one: a coin, the bump sound, a
						// delayed coin sound via CoinBlockCallback, the effect and 50 points.
						if (!this.coinSpawned)
						{
							this.scene.coinCount += 1;
					        this.scene.updateCoinText();
							if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
					        registerUpdateHandler(new TimerHandler(0.1f, new CoinBlockCallback(this)));
				        	
					        this.scene.attachChild(new CoinEffect(this.getX(), this.getY() + (this.getHeight() / 2) + 20 + this.scene.resourcesManager.coinRegion.getHeight() / 2, 
									this.scene.resourcesManager.coinRegion, this.scene.vertexBufferObjectManager));
					        
							this.scene.addScore(50);
							
							this.coinSpawned = true;
						}
					}
				}
				else
				{
					// Every non-coin name plays the bump sound. An unrecognized name then spawns
					// nothing, but the block still ends up used.
					if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
					
					if (contents.get(1).name.equals("star"))
					{
						if (this.scene.resourcesManager.itemSound != null) this.scene.resourcesManager.itemSound.play();
						
						PhysicsFactory.createFixtureDef(0F, 1F, 0F, false, (short) 4, (short) 129);
						// The star starts at getX() + 1, getY() + 11, with this block as its
						// owner, and goes on scene.itemLayer.
						StarItem pickup = new StarItem(this, this.getX()+ 1, this.getY()+11, this.scene.resourcesManager.starRegion,
								this.scene.vertexBufferObjectManager);
						
						scene.itemLayer.attachChild(pickup);
					}
					else if (contents.get(1).name.equals("diamond"))
					{	
						if (this.scene.resourcesManager.itemSound != null) this.scene.resourcesManager.itemSound.play();
						
						PhysicsFactory.createFixtureDef(0F, 0.6F, 0F, false, (short) 4, (short) 129);
						// The diamond is attached to the scene itself, not to itemLayer, at getY()
						// + getHeight()/2 + 20. A height of 32 gives getY() + 36.
						DiamondPickup pickup = new DiamondPickup(this, this.getX() + 1, this.getY() + this.getHeight() / 2 + 20, this.scene.resourcesManager.diamondRegion,
								this.scene.vertexBufferObjectManager);
						
						scene.attachChild(pickup);
					}
					else if (contents.get(1).name.equals("mush"))
					{
						if (this.scene.resourcesManager.powerUpAppearSound != null) this.scene.resourcesManager.powerUpAppearSound.play();
						
						// A level-0 player gets a MushroomItem with its own fixture. A powered-up
						// player gets a FlowerPickup.
						if (this.scene.player.powerLevel == 0)
						{
							// The arguments are zero density, elasticity and friction, not a
							// sensor, category 4 and mask 129.
							FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0F, 0F, 0F, false, (short) 4, (short) 129);
							MushroomItem pickup = new MushroomItem(this, this.getX(), this.getY()+10, this.scene.resourcesManager.mushroomRegion, this.scene.vertexBufferObjectManager, this.scene.physicsWorld, fixtureDef);
							
							scene.itemLayer.attachChild(pickup);
						}
						else
						{
							FlowerPickup pickup = new FlowerPickup(this, this.getX(), 11 + this.getY(), this.scene.resourcesManager.powerUpRegion,
									this.scene.vertexBufferObjectManager);
							
							scene.itemLayer.attachChild(pickup);
						}
					}
					else if (contents.get(1).name.equals("baloon"))
					{
						// Starts at a fixed 800 and moves over 2 seconds to this block's getY() +
						// 160, with BalloonRiseListener attached.
						Sprite balloon = new Sprite(this.getX(), 800, this.scene.resourcesManager.balloonRegion, this.scene.vertexBufferObjectManager);
						balloon.J();
						
						if (this.scene.resourcesManager.balloonSound != null) this.scene.resourcesManager.balloonSound.play();
						
						balloon.registerEntityModifier(new MoveYModifier(2F, 
        					balloon.getY(),
        					this.getY() + 160,
        					new BalloonRiseListener(this, balloon)));
												
						// Runs alongside the rise, looping the scale from 0.95 to 1.05 and back,
						// one second each way, with no end.
						balloon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(1F, 0.95F, 1.05F),
							new ScaleModifier(1F, 1.05F, 0.95F))));
						scene.attachChild(balloon);						
					}
				}
			}
			
			// Coin blocks stay hittable. Any other content leaves the block used after one hit.
			if (contents.size() > 1)
			{
				if (contents.get(1).name.equals("coin"))
				{
					bump(false);
			        // Each coin hit schedules its own reset, so coinPending turns false 3 seconds
			        // after the first coin hit, however many hits follow.
			        registerUpdateHandler(new TimerHandler(3.0F, new CoinBlockReset(this)));
				}
				else
				{
					usedUp = true;
					bump(false);
					
					tileIndex = (this.style * 3) + 1;
				}
			}
			else
			{
				// A level-0 player only bumps a plain block and can hit it again.
				if (this.scene.player.powerLevel > 0)
				{
					this.scene.brokenBlockCount += 1;
					this.scene.addScore(10);
					bump(true);
					if (this.scene.resourcesManager.blockBreakSound != null) this.scene.resourcesManager.blockBreakSound.play();
					
					// spawnDebris reads this block's position and style before destroyBlock
					// removes it.
					this.scene.spawnDebris(this.getX(), this.getY(), this.style);
					
					this.scene.destroyBlock(this, false);
					
					// If a column two to the left exists (col > 1) and that cell in this row is
					// empty, a 64 by 32 static box tagged "enemy_obstacle" is added at getY() +
					// getWidth()/2 + 16. A width of 32 puts it at getY() + 32.
					if (this.col > 1 && this.scene.blockGrid[this.col - 2][this.row] == null)
					{
						 PhysicsFactory.createBoxBody(this.scene.physicsWorld, this.getX(), this.getY() + (this.getWidth()/2) + 16, 64, 32, BodyDef.BodyType.StaticBody, GameScene.obstacleFixtureDef).setUserData("enemy_obstacle");
					}
				}
				else
				{
					if (this.scene.resourcesManager.bumpSound != null) this.scene.resourcesManager.bumpSound.play();
					bump(false);
				}
			}
		}
	}

}
