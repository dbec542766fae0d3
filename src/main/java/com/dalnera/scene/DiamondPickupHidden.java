/*
 * A diamond from a hidden block, taken when a living player touches it. collect() detaches it, the
 * item sound plays unless itemSound is null, and 350 points go to the scene.
 */
package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DiamondPickupHidden
  extends Collectible
{
  final HiddenBlockBehavior owner;
  /**
   * Guards the pickup, so one diamond adds its 350 points only once.
   */
  boolean collected = false;
  
  DiamondPickupHidden(HiddenBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    owner = block;
  }
  
  @Override
  public final void onUpdate()
  {
    if ((!this.collected) && (owner.scene.player.collidesWith(this)) && (!owner.scene.player.dead))
    {
      collect();
      this.collected = true;
      if (owner.scene.resourcesManager.itemSound != null) {
        owner.scene.resourcesManager.itemSound.play();
      }
      owner.scene.addScore(350);
    }
  }
}
