package com.dalnera.scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveYModifier;

/**
 * Polled each update with the balloon from BrickBlockBehavior.
 */
final class BalloonRiseTask implements IUpdateHandler {
	
	final BalloonRiseListener owner;
	boolean grabbed = false;
	
	BalloonRiseTask(BalloonRiseListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void reset() {
		
	}

	@Override
	public final void onUpdate(float secondsElapsed) {
		// On first overlap by a living player whose getY() exceeds the balloon's getY() minus getHeight()/2, the
		// balloon moves to 900 and is grabbed. grabbed allows this once.
		if (!this.grabbed && this.owner.balloon.collidesWith(this.owner.behavior.scene.player)) {
			if (this.owner.behavior.scene.player.getY() > this.owner.balloon.getY() - this.owner.balloon.getHeight() / 2 && !this.owner.behavior.scene.player.dead) {
				this.grabbed = true;
				
				this.owner.balloon.registerEntityModifier(new MoveYModifier(2F, this.owner.balloon.getY(), 900));

				this.owner.behavior.scene.player.grabBalloon(this.owner.balloon, this.owner.behavior.scene.jumpControl, this.owner.behavior.scene.leftControl, this.owner.behavior.scene.rightControl);
			}
		}
	}

}
