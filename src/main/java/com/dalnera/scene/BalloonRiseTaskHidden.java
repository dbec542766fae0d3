/*
 * Waits each frame for a living player to reach the balloon from the hidden block, then lifts them
 * both. The player must overlap the balloon with getY() above the balloon's lower edge (its getY()
 * minus half its height). On a grab, the balloon rises to 900 and Player.grabBalloon keeps the
 * player under it.
 */
package com.dalnera.scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveYModifier;

final class BalloonRiseTaskHidden
  implements IUpdateHandler
{
  final BalloonRiseListenerHidden owner;
  /**
   * Set on the first grab so that later frames add no second rise or grab.
   */
  boolean grabbed;
  
  BalloonRiseTaskHidden(BalloonRiseListenerHidden riseListener)
  {
    owner = riseListener;
    this.grabbed = false;
  }
  
  @Override
  public final void reset() {}
  
  @Override
  public final void onUpdate(float secondsElapsed)
  {
    if ((!this.grabbed) && (owner.balloon.collidesWith(owner.behavior.scene.player)) && (owner.behavior.scene.player.getY() > owner.balloon.getY() - owner.balloon.getHeight() / 2.0F) && (!owner.behavior.scene.player.dead))
    {
      this.grabbed = true;
      // The rise ends at 900, the height at which Player.onManagedUpdate lets go and shows the
      // controls again.
      owner.balloon.registerEntityModifier(new MoveYModifier(2.0F, owner.balloon.getY(), 900.0F));
      // The grab uses the scene's jump, left and right controls.
      owner.behavior.scene.player.grabBalloon(owner.balloon, owner.behavior.scene.jumpControl, owner.behavior.scene.leftControl, owner.behavior.scene.rightControl);
    }
  }
}
