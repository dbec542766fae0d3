package com.dalnera.scene;

/**
 * The cannon: it plays its animation again and again, and CannonAnimationListener fires at the end of each.
 */
final class Cannon
  extends org.andengine.entity.sprite.AnimatedSprite
{
  final GameScene scene;
  boolean flipped = false;
  
  Cannon(GameScene scene, float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom)
  {
    super(x, y, region, vbom);
    this.scene = scene;
  }
  
  @Override
  public final void onManagedUpdate(float secondsElapsed)
  {
    super.onManagedUpdate(secondsElapsed);
    if (!this.animationRunning) {
      animateOnce(new long[] { 500L, 500L, 500L, 500L }, new CannonAnimationListener(this));
    }
  }
}
