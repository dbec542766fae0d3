package com.dalnera.scene;

/**
 * Plays the coin sound when the 0.1 s timer set after the bump sound fires.
 */
final class GameScene$5$1
  implements org.andengine.b.b.b.a_2
{
  final GameScene$5 this$1;
  
  GameScene$5$1(GameScene$5 block)
  {
    this$1 = block;
  }
  
  @Override
  public final void a(org.andengine.b.b.b.b timerHandler)
  {
    if (this$1.this$0.resourcesManager.coinSound != null) {
      this$1.this$0.resourcesManager.coinSound.e();
    }
  }
}
