package com.dalnera.scene;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

/**
 * Listener of the hidden block's balloon: when it has come down, BalloonRiseTaskHidden waits for the player.
 */
final class BalloonRiseListenerHidden
  implements IEntityModifier.IEntityModifierListener
{
  final HiddenBlockBehavior behavior;
  final Sprite balloon;
  
  BalloonRiseListenerHidden(HiddenBlockBehavior block, Sprite balloon)
  {
    behavior = block;
    this.balloon = balloon;
  }
  
  @Override
  public final void onModifierStarted(Object item) {}
  
  @Override
  public final void onModifierFinished(IModifier modifier, Object item)
  {
    balloon.registerUpdateHandler(new BalloonRiseTaskHidden(this));
  }
}
