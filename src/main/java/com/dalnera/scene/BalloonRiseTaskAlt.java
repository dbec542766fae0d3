package com.dalnera.scene;

import org.andengine.c.a.l;

/**
 * Polled each update for the balloon spawned by BlockBreakBehavior.
 */
final class BalloonRiseTaskAlt implements org.andengine.b.b.c {
	
	final BalloonRiseListenerAlt owner;
	boolean fired = false;
	
	BalloonRiseTaskAlt(BalloonRiseListenerAlt owner) {
		this.owner = owner;
	}
	
	@Override
	public final void c_() {
		
	}

	@Override
	public final void a_(float pSecondsElapsed) {
		// On first overlap by a living player above the balloon's A() minus D()/2, the balloon
		// moves to 900 and is grabbed, once.
		if (!this.fired && owner.balloon.a(owner.behavior.outer.player)) {
			if (owner.behavior.outer.player.A() > owner.balloon.A() - owner.balloon.D() / 2 && !owner.behavior.outer.player.dead) {
				this.fired = true;
				
				owner.balloon.a(new l(2F, owner.balloon.A(), 900));

				owner.behavior.outer.player.grabBalloon(owner.balloon, owner.behavior.outer.jumpControl, owner.behavior.outer.leftControl, owner.behavior.outer.rightControl);
			}
		}
	}

}
