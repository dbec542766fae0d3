/*
 * A power-up from a hidden block, with every pickup test in a single condition. It moves a living
 * player from level 0 to 1, or from a positive level to 2. It then refreshes the player's tile and
 * the fire control and adds 100 points.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.PowerUp;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FlowerPickupHidden
  extends PowerUp
{
  final HiddenBlockBehavior owner;
  boolean triggered = false;
  
  FlowerPickupHidden(HiddenBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    owner = block;
  }
  
  @Override
  public final void onUpdate()
  {
    // The player's getX() must lie within the item's getWidth()/2 plus 10 on either side. The triggered flag
    // stops a second pickup.
    if ((!this.triggered) && (owner.scene.player.collidesWith(this)) && (!owner.scene.player.dead) && (owner.scene.player.getY() >= getY()) && (owner.scene.player.getX() + 10.0F > getX() - getWidth() / 2.0F) && (owner.scene.player.getX() - 10.0F < getX() + getWidth() / 2.0F))
    {
      collect();
      this.triggered = true;
      // Reaching level 2 takes two of these pickups from level 0. A negative level stays as it is.
      if (owner.scene.player.powerLevel == 0) {
        owner.scene.player.setPowerLevel(1);
      } else if (owner.scene.player.powerLevel > 0) {
        owner.scene.player.setPowerLevel(2);
      }
      // showPowerLevel reads the level just stored, so it has to come after setPowerLevel.
      owner.scene.player.showPowerLevel();
      GameScene.updateFireControl();
      owner.scene.addScore(100);
    }
  }
}
