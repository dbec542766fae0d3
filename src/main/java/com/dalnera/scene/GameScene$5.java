package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.Block;
import com.dalnera.objects.items.CoinEffect;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.d.b.i;

/**
 * Block that opens when bumped. The first property of its map item decides what it releases: coin,
 * star, diamond, mush or baloon.
 */
final class GameScene$5
  extends Block
{
  final GameScene this$0;
  final int val$row;
  final int val$col;
  final org.andengine.d.b.d val$item;
  private boolean bumpHit = false;
  
  GameScene$5(GameScene scene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef, int row, int col, org.andengine.d.b.d item)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    this$0 = scene;
    val$row = row;
    val$col = col;
    val$item = item;
  }
  
  @Override
  public final void onPlayerContact()
  {
    // Only a player jumping up into the block from right below it opens it.
    if ((!a(this$0.camera)) && (this$0.blockHitEnabled) && (!this.bumpHit) && (this$0.player.a(this)) && (this$0.player.body.getLinearVelocity().y >= 0.0F) && (this$0.player.A() - this$0.player.D() / 2.0F + this$0.player.D() / 3.0F * this$0.player.I() < A() - 32.0F) && (Math.abs(this$0.player.z() - z()) <= 16.0F) && (!this$0.player.dead))
    {
      // Both flags are set first. bumpHit stops this block from opening twice, and blockHitEnabled
      // stops any block from opening until the scene sets it again.
      this.bumpHit = true;
      this$0.blockHitEnabled = false;
      if (!this$0.skipGridUpdate)
      {
        // The block fills a 2 by 2 square of cells starting at row, col, so row + 1 and col + 1
        // must be inside blockGrid.
        this$0.blockGrid[val$row][val$col] = this;
        this$0.blockGrid[val$row][val$col + 1] = this;
        this$0.blockGrid[val$row + 1][val$col] = this;
        this$0.blockGrid[val$row + 1][val$col + 1] = this;
        this$0.registerBlock(this, true);
      }
      this.aF = false;
      this.aM = ac() - 1;
      b(true);
      // The first map property of the block names what it holds.
      i<org.andengine.d.b.g> properties = val$item.e;
      // With no properties the block still opens and is counted, but it releases nothing.
      if (properties.size() != 0) {
        // Property names must match exactly, including the spelling "baloon". An unknown name
        // plays only the bump sound.
        if (properties.get(0).a.equals("coin"))
        {
          // The coin count and the 50 points are added at the bump itself.
          this$0.coinCount++;
          this$0.updateCoinText();
          if (this$0.resourcesManager.bumpSound != null) {
            this$0.resourcesManager.bumpSound.e();
          }
          GameScene$5$1 coinSoundCallback = new GameScene$5$1(this);
          // The coin sound is delayed 0.1 s so it follows the bump sound instead of overlapping
          // it.
          a(new org.andengine.b.b.b.b(0.1F, coinSoundCallback));
          GameScene scene = this$0;
          float coinX = z();
          // Coin start height is A() + D()/2 + 20 + half of the coin region's c(). With D() 32 and
          // c() 28 that is A() + 50.
          float coinY = A() + D() / 2.0F + 20.0F + this$0.resourcesManager.coinRegion.c() / 2.0F;
          org.andengine.opengl.c.c.c coinRegion = this$0.resourcesManager.coinRegion;
          org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
          scene.c(new CoinEffect(coinX, coinY, coinRegion, vbom));
          this$0.addScore(50);
        }
        else
        {
          if (this$0.resourcesManager.bumpSound != null) {
            this$0.resourcesManager.bumpSound.e();
          }
          if (properties.get(0).a.equals("star"))
          {
            if (this$0.resourcesManager.itemSound != null) {
              this$0.resourcesManager.itemSound.e();
            }
            float starX = z();
            float starY = A() + 11.0F;
            org.andengine.opengl.c.c.c starRegion = this$0.resourcesManager.starRegion;
            org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
            org.andengine.d.a.a.e physicsWorld = this$0.physicsWorld;
            org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
            GameScene$5$2 star = new GameScene$5$2(this, starX, starY, starRegion, vbom);
            this$0.itemLayer.c(star);
          }
          else if (properties.get(0).a.equals("diamond"))
          {
            if (this$0.resourcesManager.itemSound != null) {
              this$0.resourcesManager.itemSound.e();
            }
            float diamondX = z() + 1.0F;
            float diamondY = A() + D() / 2.0F + 20.0F;
            org.andengine.opengl.c.c.c diamondRegion = this$0.resourcesManager.diamondRegion;
            org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
            org.andengine.d.a.a.e physicsWorld = this$0.physicsWorld;
            org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
            GameScene$5$3 diamond = new GameScene$5$3(this, diamondX, diamondY, diamondRegion, vbom);
            this$0.c(diamond);
          }
          else if (properties.get(0).a.equals("mush"))
          {
            if (this$0.resourcesManager.powerUpAppearSound != null) {
              this$0.resourcesManager.powerUpAppearSound.e();
            }
            // A player at power level 0 gets a mushroom. Any other level gets a flower.
            if (this$0.player.powerLevel == 0)
            {
              float mushroomX = z();
              float mushroomY = A() + 10.0F;
              org.andengine.opengl.c.c.b mushroomRegion = this$0.resourcesManager.mushroomRegion;
              org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
              org.andengine.d.a.a.e physicsWorld = this$0.physicsWorld;
              FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short)4, (short)129);
              GameScene$5$4 mushroom = new GameScene$5$4(this, mushroomX, mushroomY, mushroomRegion, vbom, physicsWorld, fixtureDef);
              this$0.itemLayer.c(mushroom);
            }
            else
            {
              float flowerX = z();
              float flowerY = A() + 11.0F;
              org.andengine.opengl.c.c.c flowerRegion = this$0.resourcesManager.powerUpRegion;
              org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
              GameScene$5$5 flower = new GameScene$5$5(this, flowerX, flowerY, flowerRegion, vbom);
              this$0.itemLayer.c(flower);
            }
          }
          else if (properties.get(0).a.equals("baloon"))
          {
            float balloonX = z();
            org.andengine.opengl.c.c.b balloonRegion = this$0.resourcesManager.balloonRegion;
            org.andengine.opengl.d.e vbom = this$0.vertexBufferObjectManager;
            org.andengine.c.e.e balloon = new org.andengine.c.e.e(balloonX, 800.0F, balloonRegion, vbom);
            balloon.J();
            if (this$0.resourcesManager.balloonSound != null) {
              this$0.resourcesManager.balloonSound.e();
            }
            float fromY = balloon.A();
            float toY = A() + 160.0F;
            GameScene$5$6 riseListener = new GameScene$5$6(this, balloon);
            balloon.a(new l(2.0F, fromY, toY, riseListener));
            org.andengine.c.a.h[] bobbing = { new o(1.0F, 0.95F, 1.05F), new o(1.0F, 1.05F, 0.95F) };
            p bobbingSequence = new p(bobbing);
            balloon.a(new org.andengine.c.a.i(bobbingSequence));
            this$0.c(balloon);
          }
        }
      }
      // This counter goes up for every opened block, empty ones included.
      this$0.blocksOpened++;
      this.blockBody.setActive(true);
      if (!this$0.resourcesManager.hiddenFoundShown) {
        this$0.preferences.getBoolean("hiddenFound", false);
      }
      if (this$0.skipGridUpdate) {
        a();
      }
    }
  }
}
