package com.dalnera.scene;

/**
 * Listener of the balloon released by BlockBreakBehavior: when it has come down, BalloonRiseTaskAlt waits for the player.
 */
final class BalloonRiseListenerAlt implements org.andengine.c.a.h.a_2 {

	final BlockBreakBehavior behavior;
	final org.andengine.c.e.e balloon;

	BalloonRiseListenerAlt(BlockBreakBehavior behavior, org.andengine.c.e.e balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object item) {
	}

	@Override
	public final void a(org.andengine.g.g.g modifier, Object item) {
		balloon.a(new BalloonRiseTaskAlt(this));
	}
}
