package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.Block;
import com.dalnera.objects.items.CoinEffect;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.d.b.i;

/**
 * Reacts to hits from below. The second entry of blockData.e, when present, names what the block
 * releases. A block with one entry is plain.
 */
final class BlockHitBehavior extends Block
{

	BlockHitBehavior(GameScene outer, float x, float y,
			org.andengine.opengl.c.c.c x1,
			org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixturedef, org.andengine.d.b.d data, int col, int row) {
		super(x, y, x1, vbom, physicsWorld, fixturedef);
		this.outer = outer;
		this.blockData = data;
		this.col = col;
		this.row = row;
		
	}

	final GameScene outer;
	final org.andengine.d.b.d blockData;
	private boolean skipSpawn = false;
	final int col;
	final int row;
	/**
	 * While true, every accepted hit pays a coin. Each coin hit schedules a CoinBlockReset 3
	 * seconds later, which clears this flag.
	 */
	boolean coinPending = true;
	private boolean coinSpawned = false;
	/**
	 * Recorded once at construction. A new hit is refused until A() is back at exactly this value.
	 */
	private float baseY = A();

	@Override
	public final void onPlayerContact()
	{
		// Every condition must hold: hits are enabled scene-wide, skipSpawn is unset, A() equals
		// baseY, and the player overlaps this block. The player must also have a velocity
		// component y of at least zero, an A() below this block's, a z() within B()/2 of this
		// block's, and not be dead. powerLevel must not be negative.
		if (!a(this.outer.camera) 
			&& this.outer.blockHitEnabled 
			&& ((this.outer.player.powerLevel > 0 
				&& !this.skipSpawn 
				&& A() == baseY) 
					|| (this.outer.player.powerLevel == 0
						&& !this.skipSpawn 
						&& A() == baseY))
			&& this.outer.player.a(this)
			&& this.outer.player.body.getLinearVelocity().y >= 0F 
			&& this.outer.player.A() < A()
		    && Math.abs(this.outer.player.z() - z()) < B()/2
			&& !this.outer.player.dead) {
					
			
			final i<org.andengine.d.b.g> contents = this.blockData.e;
			// Cleared first, so no other block accepts a hit until the scene sets it again.
			this.outer.blockHitEnabled = false;
			
			// A powered-up player breaks a plain block, so it takes no further hits.
			if (this.outer.player.powerLevel > 0 && contents.size() == 1)
			{
				this.skipSpawn = true;
			}
			
			// Only the second entry decides what is released.
			if (contents.size() > 1)
			{
				if (contents.get(1).a.equals("coin"))
				{
					if (coinPending)
					{
						if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
						this.outer.coinCount += 1;
				        this.outer.updateCoinText();
						
				        final CoinBounceCallback cb = new CoinBounceCallback(this);
				        // The coin sound follows the bump sound by 0.1 s.
				        a(new org.andengine.b.b.b.b(0.1f, cb));
				        
						// With D() 32 and coinRegion.c() 16, the effect starts at A() + 16 + 20 +
						// 8 = A() + 44.
						this.outer.c(new CoinEffect(this.z(), this.A() + (this.D() / 2) + 20 + this.outer.resourcesManager.coinRegion.c() / 2, 
								this.outer.resourcesManager.coinRegion, this.outer.vertexBufferObjectManager));
						
						this.outer.addScore(50);
					}
					else
					{
						// show the used-block tile of this style
						tileIndex = (style + 1) * 3 - 2;
						// Final coin: the block accepts no more hits after this.
						this.skipSpawn = true;
						
						// coinSpawned keeps the final coin from being paid twice.
						if (!this.coinSpawned)
						{
							this.outer.coinCount += 1;
					        this.outer.updateCoinText();
							if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
							final CoinBlockCallback cb = new CoinBlockCallback(this);
					        a(new org.andengine.b.b.b.b(0.1f, cb));
				        	
					        this.outer.c(new CoinEffect(this.z(), this.A() + (this.D() / 2) + 20 + this.outer.resourcesManager.coinRegion.c() / 2, 
									this.outer.resourcesManager.coinRegion, this.outer.vertexBufferObjectManager));
					        
							this.outer.addScore(50);
							
							this.coinSpawned = true;
						}
					}
				}
				else
				{
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
					
					if (contents.get(1).a.equals("star"))
					{
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.e();
						
						final float x =  this.z()+ 1;
						final float y = this.A()+11;
						org.andengine.d.a.a.d.a(0F, 1F, 0F, false, (short) 4, (short) 129);
						StarItem pickup = new StarItem(this, x, y, this.outer.resourcesManager.starRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.itemLayer.c(pickup);
					}
					else if (contents.get(1).a.equals("diamond"))
					{	
						if (this.outer.resourcesManager.itemSound != null) this.outer.resourcesManager.itemSound.e();
						
						final float x =  this.z() + 1;
						final float y = this.A() + this.D() / 2 + 20;
						org.andengine.d.a.a.d.a(0F, 0.6F, 0F, false, (short) 4, (short) 129);
						StarPickup pickup = new StarPickup(this, x, y, this.outer.resourcesManager.diamondRegion,
								this.outer.vertexBufferObjectManager);
						
						outer.c(pickup);
					}
					else if (contents.get(1).a.equals("mush"))
					{
						if (this.outer.resourcesManager.powerUpAppearSound != null) this.outer.resourcesManager.powerUpAppearSound.e();
						
						// A level-0 player gets a MushroomItem with its own fixture. A powered-up
						// player gets a MushroomPickup.
						if (this.outer.player.powerLevel == 0)
						{
							FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0F, 0F, 0F, false, (short) 4, (short) 129);
							MushroomItem pickup = new MushroomItem(this, this.z(), this.A()+10, this.outer.resourcesManager.mushroomRegion, this.outer.vertexBufferObjectManager, this.outer.physicsWorld, fixtureDef);
							
							outer.itemLayer.c(pickup);
						}
						else
						{
							MushroomPickup pickup = new MushroomPickup(this, this.z(), 11 + this.A(), this.outer.resourcesManager.powerUpRegion,
									this.outer.vertexBufferObjectManager);
							
							outer.itemLayer.c(pickup);
						}
					}
					else if (contents.get(1).a.equals("baloon"))
					{
						// Starts at a fixed 800 and moves over 2 seconds to this block's A() +
						// 160, with BalloonRiseListener attached.
						org.andengine.c.e.e balloon = new org.andengine.c.e.e(this.z(), 800, this.outer.resourcesManager.balloonRegion, this.outer.vertexBufferObjectManager);
						balloon.J();
						
						if (this.outer.resourcesManager.balloonSound != null) this.outer.resourcesManager.balloonSound.e();
						
						final float startY = balloon.A();
						final float targetY = this.A() + 160;
						balloon.a(new l(2F, 
        					startY,
        					targetY,
        					new BalloonRiseListener(this, balloon)));
												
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
			
			// Second pass: the block's own reaction, after any item has been spawned.
			if (contents.size() > 1)
			{
				if (contents.get(1).a.equals("coin"))
				{
					// Coin blocks keep accepting hits. Each hit schedules another 3-second
					// CoinBlockReset.
					bump(false);
			        a(new org.andengine.b.b.b.b(3.0F, new CoinBlockReset(this)));
				}
				else
				{
					// Any non-coin item is released once, and the block is then used up.
					skipSpawn = true;
					bump(false);
					
					// Same index as the used tile set above, since style*3+1 equals (style+1)*3-2.
					// Style 2 gives 7.
					tileIndex = (this.style * 3) + 1;
				}
			}
			else
			{
				// A plain block breaks only for a powered-up player. Otherwise it just bumps.
				if (this.outer.player.powerLevel > 0)
				{
					this.outer.brokenBlockCount += 1;
					this.outer.addScore(10);
					bump(true);
					if (this.outer.resourcesManager.blockBreakSound != null) this.outer.resourcesManager.blockBreakSound.e();
					
					this.outer.spawnDebris(this.z(), this.A(), this.style);
					
					this.outer.destroyBlock(this, false);
					
					// col > 1 keeps col - 2 in range, so col 2 reads column 0. If that cell is
					// empty, a static 64 by 32 body tagged "enemy_obstacle" is created.
					if (this.col > 1 && this.outer.blockGrid[this.col - 2][this.row] == null)
					{
						 org.andengine.d.a.a.d.a(this.outer.physicsWorld, this.z(), this.A() + (this.B()/2) + 16, 64, 32, BodyDef.BodyType.StaticBody, GameScene.obstacleFixtureDef).setUserData("enemy_obstacle");
					}
				}
				else
				{
					if (this.outer.resourcesManager.bumpSound != null) this.outer.resourcesManager.bumpSound.e();
					bump(false);
				}
			}
		}
	}

}
