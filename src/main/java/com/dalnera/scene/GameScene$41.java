package com.dalnera.scene;

/**
 * The cannon: it plays its animation again and again, and GameScene$41$1 fires at the end of each.
 */
final class GameScene$41
  extends org.andengine.entity.sprite.AnimatedSprite
{
  final GameScene this$0;
  boolean flipped = false;
  
  GameScene$41(GameScene scene, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    this$0 = scene;
  }
  
  @Override
  public final void onManagedUpdate(float secondsElapsed)
  {
    super.onManagedUpdate(secondsElapsed);
    if (!this.animationRunning) {
      animateOnce(new long[] { 500L, 500L, 500L, 500L }, new GameScene$41$1(this));
    }
  }
}
