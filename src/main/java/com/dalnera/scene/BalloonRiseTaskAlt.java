package com.dalnera.scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveYModifier;

/**
 * Polled each update for the balloon spawned by BonusBlockBehavior.
 */
final class BalloonRiseTaskAlt implements IUpdateHandler {
	
	final BalloonRiseListenerAlt owner;
	boolean grabbed = false;
	
	BalloonRiseTaskAlt(BalloonRiseListenerAlt owner) {
		this.owner = owner;
	}
	
	@Override
	public final void reset() {
		
	}

	@Override
	public final void onUpdate(float secondsElapsed) {
		// On first overlap by a living player above the balloon's getY() minus getHeight()/2, the balloon
		// moves to 900 and is grabbed, once.
		if (!this.grabbed && owner.balloon.collidesWith(owner.behavior.scene.player)) {
			if (owner.behavior.scene.player.getY() > owner.balloon.getY() - owner.balloon.getHeight() / 2 && !owner.behavior.scene.player.dead) {
				this.grabbed = true;
				
				owner.balloon.registerEntityModifier(new MoveYModifier(2F, owner.balloon.getY(), 900));

				owner.behavior.scene.player.grabBalloon(owner.balloon, owner.behavior.scene.jumpControl, owner.behavior.scene.leftControl, owner.behavior.scene.rightControl);
			}
		}
	}

}
