package com.dalnera.scene;

import org.andengine.c.a.i;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

/**
 * One tick of the level countdown. It does nothing once the level is finished.
 */
final class GameScene$50
  implements org.andengine.b.b.b.a_2
{
  final GameScene val$scene;
  boolean warningShown;
  
  GameScene$50(GameScene scene)
  {
    val$scene = scene;
    this.warningShown = false;
  }
  
  @Override
  public final void a(org.andengine.b.b.b.b timerHandler)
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
          val$scene.timeText.a(new i(new p(new o(0.9F, 1.0F, 1.1F), new o(0.9F, 1.1F, 1.0F))));
          this.warningShown = true;
          final b_2 hurryText = new b_2(600.0F, 450.0F, val$scene.resourcesManager.font, val$scene.resourcesManager.activity.getString(2131230838), val$scene.vertexBufferObjectManager);
          val$scene.hud.c(hurryText);
          if (val$scene.resourcesManager.hurryUpSound != null) {
            val$scene.resourcesManager.hurryUpSound.e();
          }
          val$scene.a(new org.andengine.c.a.c(2.0F, new org.andengine.c.a.h.a_2()
          {
            @Override
            public final void a(Object item) {}
            
            @Override
            public final void a(org.andengine.g.g.g modifier, Object item)
            {
              hurryText.a(new org.andengine.c.a.a_2(5.0F, 1.0F, 0.0F));
            }
          }));
        }
        val$scene.timeText.a(val$scene.resourcesManager.activity.getString(2131230922) + "\n" + val$scene.timeLeft);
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
