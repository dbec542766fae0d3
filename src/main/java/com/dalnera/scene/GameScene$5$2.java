package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

/**
 * Star released from the hidden block; a living player who touches it collects it once.
 */
final class GameScene$5$2
  extends Collectible
{
  final GameScene$5 this$1;
  boolean collected = false;
  
  GameScene$5$2(GameScene$5 block, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    this$1 = block;
  }
  
  @Override
  public final void onUpdate()
  {
    if ((!this.collected) && (this$1.this$0.player.collidesWith(this)) && (!this$1.this$0.player.dead))
    {
      collect();
      this.collected = true;
      this$1.this$0.starsCollected++;
    }
  }
}
