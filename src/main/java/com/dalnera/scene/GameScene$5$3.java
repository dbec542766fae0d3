package com.dalnera.scene;

import com.dalnera.objects.items.Collectible;

/**
 * Diamond released from a bumped block. The collected flag makes its 350 points and its sound
 * happen only once.
 */
final class GameScene$5$3
  extends Collectible
{
  final GameScene$5 this$1;
  boolean collected = false;
  
  GameScene$5$3(GameScene$5 block, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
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
      if (this$1.this$0.resourcesManager.itemSound != null) {
        this$1.this$0.resourcesManager.itemSound.play();
      }
      this$1.this$0.addScore(350);
    }
  }
}
