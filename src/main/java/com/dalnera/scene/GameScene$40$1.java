package com.dalnera.scene;

/**
 * Listener of the boss's death animation: when it is over the boss is defeated.
 */
final class GameScene$40$1
  implements org.andengine.c.e.a_2.a_3
{
  final GameScene$40 this$1;
  
  GameScene$40$1(GameScene$40 boss)
  {
    this$1 = boss;
  }
  
  @Override
  public final void a() {}
  
  @Override
  public final void a(int frame) {}
  
  @Override
  public final void b() {}
  
  @Override
  public final void c()
  {
    this$1.onDefeated();
  }
}
