/*
 * A hidden block that opens when the player jumps into it from below and releases what it holds.
 * Block.onManagedUpdate calls onPlayerContact each frame. When the hit test passes, the block is
 * marked so it opens once, entered in the scene's blockGrid, frozen on its last tile, made visible
 * and counted. The name of the first TMX property picks the content: coin, star, diamond, mush or
 * baloon. Each has its own sound, score or item class, and the items keep a reference back here to
 * reach the scene.
 */
package com.dalnera.scene;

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

final class HiddenBlockBehavior
  extends Block
{
  final GameScene scene;
  final int col;
  final int row;
  /**
   * The map object this block was built from. It is read only when the block opens.
   */
  final TMXObject blockData;
  private boolean bumpHit = false;
  
  HiddenBlockBehavior(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom, PhysicsWorld physicsWorld, FixtureDef fixtureDef, int col, int row, TMXObject item)
  {
    super(x, y, region, vbom, physicsWorld, fixtureDef);
    this.scene = scene;
    this.col = col;
    this.row = row;
    blockData = item;
  }
  
  /**
   * A hit needs the block in the camera's view and the player's x within 16 of the block's x.
   * Also, the player's bottom plus a third of its scaled height must be below getY() - 32. For a
   * player 48 high at scale 1, that means the player's getY() is less than the block's getY() -
   * 24.
   */
  @Override
  public final void onPlayerContact()
  {
    // Only a player jumping up into the block from right below it opens it.
    if ((!isCulled(this.scene.camera)) && (this.scene.blockHitEnabled) && (!this.bumpHit) && (this.scene.player.collidesWith(this)) && (this.scene.player.body.getLinearVelocity().y >= 0.0F) && (this.scene.player.getY() - this.scene.player.getHeight() / 2.0F + this.scene.player.getHeight() / 3.0F * this.scene.player.getScaleY() < getY() - 32.0F) && (Math.abs(this.scene.player.getX() - getX()) <= 16.0F) && (!this.scene.player.dead))
    {
      // Both flags are set first. bumpHit stops this block from opening twice, and blockHitEnabled
      // stops any block from opening until the scene sets it again.
      this.bumpHit = true;
      this.scene.blockHitEnabled = false;
      // With skipGridUpdate set, the block opens without a grid entry or registerBlock, and its
      // animation is stopped at the end instead.
      if (!this.scene.skipGridUpdate)
      {
        // The block fills a 2 by 2 square of cells starting at col, row, so col + 1 and row + 1
        // must be inside blockGrid.
        this.scene.blockGrid[col][row] = this;
        this.scene.blockGrid[col][row + 1] = this;
        this.scene.blockGrid[col + 1][row] = this;
        this.scene.blockGrid[col + 1][row + 1] = this;
        this.scene.registerBlock(this, true);
      }
      // Clearing animationRunning and setting the last tile leave the block shown on its final
      // frame.
      this.animationRunning = false;
      this.currentTileIndex = getTileCount() - 1;
      setVisible(true);
      // The first map property of the block names what it holds.
      TMXProperties<TMXProperty> properties = blockData.properties;
      // A block with no properties releases nothing and scores nothing, but it still counts as
      // opened and its body is activated.
      if (properties.size() != 0) {
        if (properties.get(0).name.equals("coin"))
        {
          // A coin goes straight to the counter and its text, and adds 50 points. CoinEffect is
          // only the visible coin.
          this.scene.coinCount++;
          this.scene.updateCoinText();
          if (this.scene.resourcesManager.bumpSound != null) {
            this.scene.resourcesManager.bumpSound.play();
          }
          registerUpdateHandler(new TimerHandler(0.1F, new CoinBounceCallbackHidden(this)));
          // Coin start height is getY() + getHeight()/2 + 20 + half of the coin region's getHeight(). With
          // a block 32 high and a coin 28 high that is getY() + 50.
          this.scene.attachChild(new CoinEffect(getX(), getY() + getHeight() / 2.0F + 20.0F + this.scene.resourcesManager.coinRegion.getHeight() / 2.0F, this.scene.resourcesManager.coinRegion, this.scene.vertexBufferObjectManager));
          this.scene.addScore(50);
        }
        else
        {
          // Every name other than coin plays the bump sound here, even one that matches no branch
          // below.
          if (this.scene.resourcesManager.bumpSound != null) {
            this.scene.resourcesManager.bumpSound.play();
          }
          if (properties.get(0).name.equals("star"))
          {
            if (this.scene.resourcesManager.itemSound != null) {
              this.scene.resourcesManager.itemSound.play();
            }
            PhysicsFactory.createFixtureDef(0.0F, 1.0F, 0.0F, false, (short)4, (short)129);
            StarItemHidden star = new StarItemHidden(this, getX(), getY() + 11.0F, this.scene.resourcesManager.starRegion, this.scene.vertexBufferObjectManager);
            // The star, mushroom and flower go on itemLayer. The diamond and balloon are attached
            // to the scene itself.
            this.scene.itemLayer.attachChild(star);
          }
          else if (properties.get(0).name.equals("diamond"))
          {
            if (this.scene.resourcesManager.itemSound != null) {
              this.scene.resourcesManager.itemSound.play();
            }
            PhysicsFactory.createFixtureDef(0.0F, 0.6F, 0.0F, false, (short)4, (short)129);
            DiamondPickupHidden diamond = new DiamondPickupHidden(this, getX() + 1.0F, getY() + getHeight() / 2.0F + 20.0F, this.scene.resourcesManager.diamondRegion, this.scene.vertexBufferObjectManager);
            this.scene.attachChild(diamond);
          }
          else if (properties.get(0).name.equals("mush"))
          {
            if (this.scene.resourcesManager.powerUpAppearSound != null) {
              this.scene.resourcesManager.powerUpAppearSound.play();
            }
            // Only a player at level 0 gets the mushroom. Any other level gets the flower, which
            // raises a positive level to 2.
            if (this.scene.player.powerLevel == 0)
            {
              FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short)4, (short)129);
              MushroomItemHidden mushroom = new MushroomItemHidden(this, getX(), getY() + 10.0F, this.scene.resourcesManager.mushroomRegion, this.scene.vertexBufferObjectManager, this.scene.physicsWorld, fixtureDef);
              this.scene.itemLayer.attachChild(mushroom);
            }
            else
            {
              FlowerPickupHidden flower = new FlowerPickupHidden(this, getX(), getY() + 11.0F, this.scene.resourcesManager.powerUpRegion, this.scene.vertexBufferObjectManager);
              this.scene.itemLayer.attachChild(flower);
            }
          }
          else if (properties.get(0).name.equals("baloon"))
          {
            Sprite balloon = new Sprite(getX(), 800.0F, this.scene.resourcesManager.balloonRegion, this.scene.vertexBufferObjectManager);
            balloon.J();
            if (this.scene.resourcesManager.balloonSound != null) {
              this.scene.resourcesManager.balloonSound.play();
            }
            // The balloon drops from 800 to 160 above the block in 2 seconds; for a block at 300
            // it stops at 460. Its listener then starts BalloonRiseTaskHidden to wait for the
            // player.
            balloon.registerEntityModifier(new MoveYModifier(2.0F, balloon.getY(), getY() + 160.0F, new BalloonRiseListenerHidden(this, balloon)));
            // Runs alongside the drop and never ends, pulsing the scale between 0.95 and 1.05, one
            // second each way.
            balloon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0F, 0.95F, 1.05F), new ScaleModifier(1.0F, 1.05F, 0.95F))));
            this.scene.attachChild(balloon);
          }
        }
      }
      // Runs for every opened block, whatever the property held.
      this.scene.blocksOpened++;
      this.blockBody.setActive(true);
      if (!this.scene.resourcesManager.hiddenFoundShown) {
        this.scene.preferences.getBoolean("hiddenFound", false);
      }
      if (this.scene.skipGridUpdate) {
        stopAnimation();
      }
    }
  }
}
