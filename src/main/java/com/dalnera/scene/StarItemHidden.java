package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Star released from the hidden block; a living player who touches it collects it once.
 */
final class StarItemHidden
  extends Collectible
{
  final HiddenBlockBehavior owner;
  boolean collected = false;
  
  StarItemHidden(HiddenBlockBehavior block, float x, float y, TextureRegion region, VertexBufferObjectManager vbom)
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
      owner.scene.starsCollected++;
    }
  }
}
