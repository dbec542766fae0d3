package com.dalnera.scene;

import org.andengine.entity.modifier.MoveYModifier;

/**
 * Checks on each update whether the player grabs the balloon from a bumped block. The grabbed flag
 * allows only one grab.
 */
final class GameScene$5$6$1
  implements org.andengine.engine.handler.IUpdateHandler
{
  final GameScene$5$6 this$2;
  boolean grabbed;
  
  GameScene$5$6$1(GameScene$5$6 riseListener)
  {
    this$2 = riseListener;
    this.grabbed = false;
  }
  
  @Override
  public final void reset() {}
  
  @Override
  public final void onUpdate(float secondsElapsed)
  {
    if ((!this.grabbed) && (this$2.val$balloon.collidesWith(this$2.this$1.this$0.player)) && (this$2.this$1.this$0.player.getY() > this$2.val$balloon.getY() - this$2.val$balloon.getHeight() / 2.0F) && (!this$2.this$1.this$0.player.dead))
    {
      this.grabbed = true;
      this$2.val$balloon.registerEntityModifier(new MoveYModifier(2.0F, this$2.val$balloon.getY(), 900.0F));
      // The grab uses the scene's jump, left and right controls.
      this$2.this$1.this$0.player.grabBalloon(this$2.val$balloon, this$2.this$1.this$0.jumpControl, this$2.this$1.this$0.leftControl, this$2.this$1.this$0.rightControl);
    }
  }
}
