package com.dalnera.scene;

/**
 * Listener of the hidden block's balloon: when it has come down, GameScene$5$6$1 waits for the player.
 */
final class GameScene$5$6
  implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{
  final GameScene$5 this$1;
  final org.andengine.entity.sprite.Sprite val$balloon;
  
  GameScene$5$6(GameScene$5 block, org.andengine.entity.sprite.Sprite balloon)
  {
    this$1 = block;
    val$balloon = balloon;
  }
  
  @Override
  public final void onModifierStarted(Object item) {}
  
  @Override
  public final void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item)
  {
    val$balloon.registerUpdateHandler(new GameScene$5$6$1(this));
  }
}
