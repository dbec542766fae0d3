/*
 * Ticks the level countdown while the level is unfinished. Each tick shows the remaining time,
 * then decrements it; at zero it ends the level. At 50 or less, it runs a one-time warning: a
 * pulsing time label, an on-screen hurry message and a sound. After a two-second delay, the
 * message fades out.
 */
package com.dalnera.scene;

import com.dalnera.R;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;

final class LevelClock
  implements ITimerCallback
{
  final GameScene scene;
  /**
   * Keeps the warning block to a single run for this clock instance.
   */
  boolean warningShown;
  
  LevelClock(GameScene scene)
  {
    this.scene = scene;
    this.warningShown = false;
  }
  
  @Override
  public final void onTimePassed(TimerHandler timerHandler)
  {
    if (!scene.levelFinished)
    {
      // With timeLeft at 1, this tick shows 1 and drops it to 0, so the next tick ends the level.
      if (scene.timeLeft > 0)
      {
        // Warn once when the time is nearly up.
        if ((scene.timeLeft <= 50) && (!this.warningShown))
        {
          // Pulses the label from 1.0 to 1.1 and back, 0.9 s each way, in an endless 1.8 s cycle.
          scene.timeText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.9F, 1.0F, 1.1F), new ScaleModifier(0.9F, 1.1F, 1.0F))));
          this.warningShown = true;
          final Text hurryText = new Text(600.0F, 450.0F, scene.resourcesManager.font, scene.resourcesManager.activity.getString(R.string.hurry_up), scene.vertexBufferObjectManager);
          scene.hud.attachChild(hurryText);
          if (scene.resourcesManager.hurryUpSound != null) {
            scene.resourcesManager.hurryUpSound.play();
          }
          // The delay runs on the scene; when it finishes, the hurry text fades from alpha 1 to 0
          // over 5 s but stays attached to the HUD.
          scene.registerEntityModifier(new DelayModifier(2.0F, new IEntityModifier.IEntityModifierListener()
          {
            @Override
            public final void onModifierStarted(Object item) {}
            
            @Override
            public final void onModifierFinished(IModifier modifier, Object item)
            {
              hurryText.registerEntityModifier(new AlphaModifier(5.0F, 1.0F, 0.0F));
            }
          }));
        }
        scene.timeText.setText(scene.resourcesManager.activity.getString(R.string.time_label) + "\n" + scene.timeLeft);
      }
      else
      {
        scene.endLevel(true, true);
      }
      // Decrementing after display means the label shows the count from before this tick.
      scene.timeLeft--;
    }
  }
}
