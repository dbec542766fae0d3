package com.dalnera.scene;

import org.andengine.entity.modifier.MoveYModifier;

/**
 * Polled each update for the balloon spawned by BlockBreakBehavior.
 */
final class BalloonRiseTaskAlt implements org.andengine.engine.handler.IUpdateHandler {
	
	final BalloonRiseListenerAlt owner;
	boolean fired = false;
	
	BalloonRiseTaskAlt(BalloonRiseListenerAlt owner) {
		this.owner = owner;
	}
	
	@Override
	public final void reset() {
		
	}

	@Override
	public final void onUpdate(float pSecondsElapsed) {
		// On first overlap by a living player above the balloon's A() minus D()/2, the balloon
		// moves to 900 and is grabbed, once.
		if (!this.fired && owner.balloon.collidesWith(owner.behavior.outer.player)) {
			if (owner.behavior.outer.player.getY() > owner.balloon.getY() - owner.balloon.getHeight() / 2 && !owner.behavior.outer.player.dead) {
				this.fired = true;
				
				owner.balloon.registerEntityModifier(new MoveYModifier(2F, owner.balloon.getY(), 900));

				owner.behavior.outer.player.grabBalloon(owner.balloon, owner.behavior.outer.jumpControl, owner.behavior.outer.leftControl, owner.behavior.outer.rightControl);
			}
		}
	}

}
