package com.dalnera.scene;

import com.dalnera.object.FallingPlatform;
import com.dalnera.object.PlatformShakeStep;
import com.dalnera.object.PlatformShakeEndListener;
import com.dalnera.object.Player;

import org.andengine.entity.modifier.LoopEntityModifier;

/**
 * Timer check for the player on a falling platform. The owner is itself that platform.
 */
final class PlatformStandCheck
  implements org.andengine.engine.handler.timer.ITimerCallback
{
  final LevelPlatform owner;
  final FallingPlatform platform;
  
  PlatformStandCheck(LevelPlatform owner, FallingPlatform platform)
  {
    this.owner = owner;
    this.platform = platform;
  }
  
  @Override
  public final void onTimePassed(org.andengine.engine.handler.timer.TimerHandler timerHandler)
  {
    // The player must touch the platform, be above its getY() + getHeight(), and be within 50 of its getX().
    if ((owner.scene.player.collidesWith(platform)) && (owner.scene.player.getY() > platform.getY() + platform.getHeight()) && (Math.abs(owner.scene.player.getX() - platform.getX()) < 50.0F))
    {
      owner.playerOnTop = true;
      FallingPlatform shakingPlatform = owner;
      Player player = owner.scene.player;
      // -99 marks a start height that was not stored yet.
      if (shakingPlatform.startY == -99.0F) {
        // The height is stored only on the first trigger, so later triggers keep the original
        // height.
        shakingPlatform.startY = shakingPlatform.body.getPosition().y;
      }
      shakingPlatform.registerEntityModifier(new LoopEntityModifier(new org.andengine.entity.modifier.DelayModifier(0.05F, new PlatformShakeStep(shakingPlatform)), 5));
      shakingPlatform.animateOnce(new long[] { 0L, 50L, 200L }, new PlatformShakeEndListener(shakingPlatform, player));
    }
    else
    {
      // Cleared on every tick where the check fails.
      owner.playerOnTop = false;
    }
  }
}
