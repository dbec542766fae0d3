/*
 * Timer callback for a hidden block that plays the coin sound when its timer fires.
 */
package com.dalnera.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class CoinBounceCallbackHidden
  implements ITimerCallback
{
  final HiddenBlockBehavior owner;
  
  CoinBounceCallbackHidden(HiddenBlockBehavior block)
  {
    owner = block;
  }
  
  @Override
  public final void onTimePassed(TimerHandler timerHandler)
  {
    // If the coin sound is not loaded, nothing is played.
    if (owner.scene.resourcesManager.coinSound != null) {
      owner.scene.resourcesManager.coinSound.play();
    }
  }
}
