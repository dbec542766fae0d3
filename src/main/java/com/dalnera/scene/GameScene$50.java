package com.dalnera.scene;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;

/**
 * One tick of the level countdown. It does nothing once the level is finished.
 */
final class GameScene$50
  implements org.andengine.engine.handler.timer.ITimerCallback
{
  final GameScene val$scene;
  boolean warningShown;
  
  GameScene$50(GameScene scene)
  {
    val$scene = scene;
    this.warningShown = false;
  }
  
  @Override
  public final void onTimePassed(org.andengine.engine.handler.timer.TimerHandler timerHandler)
  {
    if (!val$scene.levelFinished)
    {
      // timeLeft is shown before it is decremented, so the text lags the counter by one. At 0 or
      // below, the level ends instead.
      if (val$scene.timeLeft > 0)
      {
        // Warn once when the time is nearly up.
        if ((val$scene.timeLeft <= 50) && (!this.warningShown))
        {
          val$scene.timeText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.9F, 1.0F, 1.1F), new ScaleModifier(0.9F, 1.1F, 1.0F))));
          this.warningShown = true;
          final Text hurryText = new Text(600.0F, 450.0F, val$scene.resourcesManager.font, val$scene.resourcesManager.activity.getString(2131230838), val$scene.vertexBufferObjectManager);
          val$scene.hud.attachChild(hurryText);
          if (val$scene.resourcesManager.hurryUpSound != null) {
            val$scene.resourcesManager.hurryUpSound.play();
          }
          val$scene.registerEntityModifier(new org.andengine.entity.modifier.DelayModifier(2.0F, new org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener()
          {
            @Override
            public final void onModifierStarted(Object item) {}
            
            @Override
            public final void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item)
            {
              hurryText.registerEntityModifier(new org.andengine.entity.modifier.AlphaModifier(5.0F, 1.0F, 0.0F));
            }
          }));
        }
        val$scene.timeText.setText(val$scene.resourcesManager.activity.getString(2131230922) + "\n" + val$scene.timeLeft);
      }
      else
      {
        val$scene.endLevel(true, true);
      }
      // The decrement also runs on the ending tick, so timeLeft can go below zero.
      val$scene.timeLeft--;
    }
  }
}
