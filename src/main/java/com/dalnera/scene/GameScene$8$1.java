package com.dalnera.scene;

import com.dalnera.object.FallingPlatform;
import com.dalnera.object.FallingPlatform$1;
import com.dalnera.object.FallingPlatform$2;
import com.dalnera.object.Player;

import org.andengine.entity.modifier.LoopEntityModifier;

/**
 * Timer check for the player on a falling platform. The owner this$1 is itself that platform.
 */
final class GameScene$8$1
  implements org.andengine.engine.handler.timer.ITimerCallback
{
  final GameScene$8 this$1;
  final FallingPlatform val$platform;
  
  GameScene$8$1(GameScene$8 owner, FallingPlatform platform)
  {
    this$1 = owner;
    val$platform = platform;
  }
  
  @Override
  public final void onTimePassed(org.andengine.engine.handler.timer.TimerHandler timerHandler)
  {
    // The player must touch the platform, be above its A() + D(), and be within 50 of its z().
    if ((this$1.this$0.player.collidesWith(val$platform)) && (this$1.this$0.player.getY() > val$platform.getY() + val$platform.getHeight()) && (Math.abs(this$1.this$0.player.getX() - val$platform.getX()) < 50.0F))
    {
      this$1.playerOnTop = true;
      FallingPlatform shakingPlatform = this$1;
      Player player = this$1.this$0.player;
      // -99 marks a start height that was not stored yet.
      if (shakingPlatform.startY == -99.0F) {
        // The height is stored only on the first trigger, so later triggers keep the original
        // height.
        shakingPlatform.startY = shakingPlatform.body.getPosition().y;
      }
      shakingPlatform.registerEntityModifier(new LoopEntityModifier(new org.andengine.entity.modifier.DelayModifier(0.05F, new FallingPlatform$1(shakingPlatform)), 5));
      shakingPlatform.animateOnce(new long[] { 0L, 50L, 200L }, new FallingPlatform$2(shakingPlatform, player));
    }
    else
    {
      // Cleared on every tick where the check fails.
      this$1.playerOnTop = false;
    }
  }
}
