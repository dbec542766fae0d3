package com.dalnera.scene;

import org.andengine.c.a.l;

/**
 * Polled each update with the balloon from BlockHitBehavior.
 */
final class BalloonRiseTask implements org.andengine.b.b.c {
	
	final BalloonRiseListener owner;
	boolean fired = false;
	
	BalloonRiseTask(BalloonRiseListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void c_() {
		
	}

	@Override
	public final void a_(float pSecondsElapsed) {
		// On first overlap by a living player whose A() exceeds the balloon's A() minus D()/2, the
		// balloon moves to 900 and is grabbed. fired allows this once.
		if (!this.fired && this.owner.balloon.a(this.owner.behavior.outer.player)) {
			if (this.owner.behavior.outer.player.A() > this.owner.balloon.A() - this.owner.balloon.D() / 2 && !this.owner.behavior.outer.player.dead) {
				this.fired = true;
				
				this.owner.balloon.a(new l(2F, this.owner.balloon.A(), 900));

				this.owner.behavior.outer.player.grabBalloon(this.owner.balloon, this.owner.behavior.outer.jumpControl, this.owner.behavior.outer.leftControl, this.owner.behavior.outer.rightControl);
			}
		}
	}

}
