package com.dalnera.scene;

import com.dalnera.object.FallingPlatform;
import com.dalnera.object.PlatformShakeStep;
import com.dalnera.object.PlatformShakeEndListener;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;

/**
 * Timer check for the player on a falling platform. The owner is itself that platform.
 */
final class PlatformStandCheck
  implements ITimerCallback
{
  final LevelPlatform owner;
  final FallingPlatform platform;
  
  PlatformStandCheck(LevelPlatform owner, FallingPlatform platform)
  {
    this.owner = owner;
    this.platform = platform;
  }
  
  @Override
  public final void onTimePassed(TimerHandler timerHandler)
  {
    // The player must touch the platform, be above its getY() + getHeight(), and be within 50 of its getX().
    if ((owner.scene.player.collidesWith(platform)) && (owner.scene.player.getY() > platform.getY() + platform.getHeight()) && (Math.abs(owner.scene.player.getX() - platform.getX()) < 50.0F))
    {
      owner.playerOnTop = true;
      // -99 marks a start height that was not stored yet.
      if (owner.startY == -99.0F) {
        // The height is stored only on the first trigger, so later triggers keep the original
        // height.
        owner.startY = owner.body.getPosition().y;
      }
      owner.registerEntityModifier(new LoopEntityModifier(new DelayModifier(0.05F, new PlatformShakeStep(owner)), 5));
      owner.animateOnce(new long[] { 0L, 50L, 200L }, new PlatformShakeEndListener(owner, owner.scene.player));
    }
    else
    {
      // Cleared on every tick where the check fails.
      owner.playerOnTop = false;
    }
  }
}
