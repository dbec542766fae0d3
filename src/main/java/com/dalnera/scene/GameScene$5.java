package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.Block;
import com.dalnera.objects.items.CoinEffect;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.tmx.TMXProperties;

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
  final org.andengine.extension.tmx.TMXObject val$item;
  private boolean bumpHit = false;
  
  GameScene$5(GameScene scene, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom, org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, FixtureDef fixtureDef, int row, int col, org.andengine.extension.tmx.TMXObject item)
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
    if ((!isCulled(this$0.camera)) && (this$0.blockHitEnabled) && (!this.bumpHit) && (this$0.player.collidesWith(this)) && (this$0.player.body.getLinearVelocity().y >= 0.0F) && (this$0.player.getY() - this$0.player.getHeight() / 2.0F + this$0.player.getHeight() / 3.0F * this$0.player.getScaleY() < getY() - 32.0F) && (Math.abs(this$0.player.getX() - getX()) <= 16.0F) && (!this$0.player.dead))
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
      this.animationRunning = false;
      this.currentTileIndex = getTileCount() - 1;
      setVisible(true);
      // The first map property of the block names what it holds.
      TMXProperties<org.andengine.extension.tmx.TMXProperty> properties = val$item.properties;
      // With no properties the block still opens and is counted, but it releases nothing.
      if (properties.size() != 0) {
        // Property names must match exactly, including the spelling "baloon". An unknown name
        // plays only the bump sound.
        if (properties.get(0).name.equals("coin"))
        {
          // The coin count and the 50 points are added at the bump itself.
          this$0.coinCount++;
          this$0.updateCoinText();
          if (this$0.resourcesManager.bumpSound != null) {
            this$0.resourcesManager.bumpSound.play();
          }
          GameScene$5$1 coinSoundCallback = new GameScene$5$1(this);
          // The coin sound is delayed 0.1 s so it follows the bump sound instead of overlapping
          // it.
          registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.1F, coinSoundCallback));
          GameScene scene = this$0;
          float coinX = getX();
          // Coin start height is A() + D()/2 + 20 + half of the coin region's c(). With D() 32 and
          // c() 28 that is A() + 50.
          float coinY = getY() + getHeight() / 2.0F + 20.0F + this$0.resourcesManager.coinRegion.getHeight() / 2.0F;
          org.andengine.opengl.texture.region.TextureRegion coinRegion = this$0.resourcesManager.coinRegion;
          org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
          scene.attachChild(new CoinEffect(coinX, coinY, coinRegion, vbom));
          this$0.addScore(50);
        }
        else
        {
          if (this$0.resourcesManager.bumpSound != null) {
            this$0.resourcesManager.bumpSound.play();
          }
          if (properties.get(0).name.equals("star"))
          {
            if (this$0.resourcesManager.itemSound != null) {
              this$0.resourcesManager.itemSound.play();
            }
            float starX = getX();
            float starY = getY() + 11.0F;
            org.andengine.opengl.texture.region.TextureRegion starRegion = this$0.resourcesManager.starRegion;
            org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
            org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld = this$0.physicsWorld;
            org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
            GameScene$5$2 star = new GameScene$5$2(this, starX, starY, starRegion, vbom);
            this$0.itemLayer.attachChild(star);
          }
          else if (properties.get(0).name.equals("diamond"))
          {
            if (this$0.resourcesManager.itemSound != null) {
              this$0.resourcesManager.itemSound.play();
            }
            float diamondX = getX() + 1.0F;
            float diamondY = getY() + getHeight() / 2.0F + 20.0F;
            org.andengine.opengl.texture.region.TextureRegion diamondRegion = this$0.resourcesManager.diamondRegion;
            org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
            org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld = this$0.physicsWorld;
            org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
            GameScene$5$3 diamond = new GameScene$5$3(this, diamondX, diamondY, diamondRegion, vbom);
            this$0.attachChild(diamond);
          }
          else if (properties.get(0).name.equals("mush"))
          {
            if (this$0.resourcesManager.powerUpAppearSound != null) {
              this$0.resourcesManager.powerUpAppearSound.play();
            }
            // A player at power level 0 gets a mushroom. Any other level gets a flower.
            if (this$0.player.powerLevel == 0)
            {
              float mushroomX = getX();
              float mushroomY = getY() + 10.0F;
              org.andengine.opengl.texture.region.TiledTextureRegion mushroomRegion = this$0.resourcesManager.mushroomRegion;
              org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
              org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld = this$0.physicsWorld;
              FixtureDef fixtureDef = org.andengine.extension.physics.box2d.PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short)4, (short)129);
              GameScene$5$4 mushroom = new GameScene$5$4(this, mushroomX, mushroomY, mushroomRegion, vbom, physicsWorld, fixtureDef);
              this$0.itemLayer.attachChild(mushroom);
            }
            else
            {
              float flowerX = getX();
              float flowerY = getY() + 11.0F;
              org.andengine.opengl.texture.region.TextureRegion flowerRegion = this$0.resourcesManager.powerUpRegion;
              org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
              GameScene$5$5 flower = new GameScene$5$5(this, flowerX, flowerY, flowerRegion, vbom);
              this$0.itemLayer.attachChild(flower);
            }
          }
          else if (properties.get(0).name.equals("baloon"))
          {
            float balloonX = getX();
            org.andengine.opengl.texture.region.TiledTextureRegion balloonRegion = this$0.resourcesManager.balloonRegion;
            org.andengine.opengl.vbo.VertexBufferObjectManager vbom = this$0.vertexBufferObjectManager;
            org.andengine.entity.sprite.Sprite balloon = new org.andengine.entity.sprite.Sprite(balloonX, 800.0F, balloonRegion, vbom);
            balloon.J();
            if (this$0.resourcesManager.balloonSound != null) {
              this$0.resourcesManager.balloonSound.play();
            }
            float fromY = balloon.getY();
            float toY = getY() + 160.0F;
            GameScene$5$6 riseListener = new GameScene$5$6(this, balloon);
            balloon.registerEntityModifier(new MoveYModifier(2.0F, fromY, toY, riseListener));
            org.andengine.entity.modifier.IEntityModifier[] bobbing = { new ScaleModifier(1.0F, 0.95F, 1.05F), new ScaleModifier(1.0F, 1.05F, 0.95F) };
            SequenceEntityModifier bobbingSequence = new SequenceEntityModifier(bobbing);
            balloon.registerEntityModifier(new org.andengine.entity.modifier.LoopEntityModifier(bobbingSequence));
            this$0.attachChild(balloon);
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
        stopAnimation();
      }
    }
  }
}
