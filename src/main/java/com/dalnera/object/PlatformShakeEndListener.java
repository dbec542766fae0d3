/*
 * Waits for a falling platform's whole animation to finish and then sets its kinematic body moving
 * at a constant vertical velocity.
 */
package com.dalnera.object;

import org.andengine.entity.sprite.AnimatedSprite;

/** When the platform's shake animation is over, the platform falls. */
public final class PlatformShakeEndListener implements AnimatedSprite.IAnimationListener {
	final FallingPlatform platform;

	public PlatformShakeEndListener(FallingPlatform platform, Player player) {
		this.platform = platform;
	}

	@Override
	public void onAnimationStarted() { }

	@Override
	public void onAnimationFrameChanged(int frame) { }

	@Override
	public void onAnimationLoopFinished() { }

	@Override
	public void onAnimationFinished() {
		// A kinematic body ignores gravity, so this speed stays constant until other code changes
		// it.
		platform.body.setLinearVelocity(0, -8);
	}
}
