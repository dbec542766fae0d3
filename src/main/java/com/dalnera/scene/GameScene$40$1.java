package com.dalnera.scene;

/**
 * Listener of the boss's death animation: when it is over the boss is defeated.
 */
final class GameScene$40$1
  implements org.andengine.entity.sprite.AnimatedSprite.IAnimationListener
{
  final GameScene$40 this$1;
  
  GameScene$40$1(GameScene$40 boss)
  {
    this$1 = boss;
  }
  
  @Override
  public final void onAnimationStarted() {}
  
  @Override
  public final void onAnimationFrameChanged(int frame) {}
  
  @Override
  public final void onAnimationLoopFinished() {}
  
  @Override
  public final void onAnimationFinished()
  {
    this$1.onDefeated();
  }
}
