package com.dalnera.scene;

/**
 * Listener of the hidden block's balloon: when it has come down, BalloonRiseTaskHidden waits for the player.
 */
final class BalloonRiseListenerHidden
  implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{
  final HiddenBlockBehavior behavior;
  final org.andengine.entity.sprite.Sprite balloon;
  
  BalloonRiseListenerHidden(HiddenBlockBehavior block, org.andengine.entity.sprite.Sprite balloon)
  {
    behavior = block;
    this.balloon = balloon;
  }
  
  @Override
  public final void onModifierStarted(Object item) {}
  
  @Override
  public final void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item)
  {
    balloon.registerUpdateHandler(new BalloonRiseTaskHidden(this));
  }
}
