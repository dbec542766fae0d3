package com.dalnera.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The cannon: it plays its animation again and again, and CannonAnimationListener fires at the end of each.
 */
final class Cannon
  extends AnimatedSprite
{
  final GameScene scene;
  boolean flipped = false;
  
  Cannon(GameScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbom)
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
