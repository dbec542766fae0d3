package com.dalnera.scene;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Listener of the boss's death animation: when it is over the boss is defeated.
 */
final class BossDeathListener
  implements AnimatedSprite.IAnimationListener
{
  final LevelBoss boss;
  
  BossDeathListener(LevelBoss boss)
  {
    this.boss = boss;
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
    boss.onDefeated();
  }
}
