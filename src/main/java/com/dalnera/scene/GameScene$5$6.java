package com.dalnera.scene;

/**
 * Listener of the hidden block's balloon: when it has come down, GameScene$5$6$1 waits for the player.
 */
final class GameScene$5$6
  implements org.andengine.c.a.h.a_2
{
  final GameScene$5 this$1;
  final org.andengine.c.e.e val$balloon;
  
  GameScene$5$6(GameScene$5 block, org.andengine.c.e.e balloon)
  {
    this$1 = block;
    val$balloon = balloon;
  }
  
  @Override
  public final void a(Object item) {}
  
  @Override
  public final void a(org.andengine.g.g.g modifier, Object item)
  {
    val$balloon.a(new GameScene$5$6$1(this));
  }
}
