package com.dalnera.scene;

import org.andengine.c.a.l;

/**
 * Checks on each update whether the player grabs the balloon from a bumped block. The grabbed flag
 * allows only one grab.
 */
final class GameScene$5$6$1
  implements org.andengine.b.b.c
{
  final GameScene$5$6 this$2;
  boolean grabbed;
  
  GameScene$5$6$1(GameScene$5$6 riseListener)
  {
    this$2 = riseListener;
    this.grabbed = false;
  }
  
  @Override
  public final void c_() {}
  
  @Override
  public final void a_(float secondsElapsed)
  {
    if ((!this.grabbed) && (this$2.val$balloon.a(this$2.this$1.this$0.player)) && (this$2.this$1.this$0.player.A() > this$2.val$balloon.A() - this$2.val$balloon.D() / 2.0F) && (!this$2.this$1.this$0.player.dead))
    {
      this.grabbed = true;
      this$2.val$balloon.a(new l(2.0F, this$2.val$balloon.A(), 900.0F));
      // The grab uses the scene's jump, left and right controls.
      this$2.this$1.this$0.player.grabBalloon(this$2.val$balloon, this$2.this$1.this$0.jumpControl, this$2.this$1.this$0.leftControl, this$2.this$1.this$0.rightControl);
    }
  }
}
