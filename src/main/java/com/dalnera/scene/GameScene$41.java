package com.dalnera.scene;

/**
 * The cannon: it plays its animation again and again, and GameScene$41$1 fires at the end of each.
 */
final class GameScene$41
  extends org.andengine.c.e.a_2
{
  final GameScene this$0;
  boolean flipped = false;
  
  GameScene$41(GameScene scene, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom)
  {
    super(x, y, region, vbom);
    this$0 = scene;
  }
  
  @Override
  public final void a_(float secondsElapsed)
  {
    super.a_(secondsElapsed);
    if (!this.aF) {
      b(new long[] { 500L, 500L, 500L, 500L }, new GameScene$41$1(this));
    }
  }
}
