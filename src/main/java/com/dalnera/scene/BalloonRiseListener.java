package com.dalnera.scene;

/**
 * Listener of the balloon released by BlockHitBehavior: when it has come down, BalloonRiseTask waits for the player.
 */
final class BalloonRiseListener implements org.andengine.c.a.h.a_2 {

	final BlockHitBehavior behavior;
	final org.andengine.c.e.e balloon;

	BalloonRiseListener(BlockHitBehavior behavior, org.andengine.c.e.e balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object item) {
	}

	@Override
	public final void a(org.andengine.g.g.g modifier, Object item) {
		balloon.a(new BalloonRiseTask(this));
	}
}
