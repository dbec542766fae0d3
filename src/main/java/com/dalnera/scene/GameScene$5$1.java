package com.dalnera.scene;

/**
 * Plays the coin sound when the 0.1 s timer set after the bump sound fires.
 */
final class GameScene$5$1
  implements org.andengine.engine.handler.timer.ITimerCallback
{
  final GameScene$5 this$1;
  
  GameScene$5$1(GameScene$5 block)
  {
    this$1 = block;
  }
  
  @Override
  public final void onTimePassed(org.andengine.engine.handler.timer.TimerHandler timerHandler)
  {
    if (this$1.this$0.resourcesManager.coinSound != null) {
      this$1.this$0.resourcesManager.coinSound.play();
    }
  }
}
