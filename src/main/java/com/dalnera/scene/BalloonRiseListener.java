package com.dalnera.scene;

/**
 * Listener of the balloon released by BrickBlockBehavior: when it has come down, BalloonRiseTask waits for the player.
 */
final class BalloonRiseListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {

	final BrickBlockBehavior behavior;
	final org.andengine.entity.sprite.Sprite balloon;

	BalloonRiseListener(BrickBlockBehavior behavior, org.andengine.entity.sprite.Sprite balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void onModifierStarted(Object item) {
	}

	@Override
	public final void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item) {
		balloon.registerUpdateHandler(new BalloonRiseTask(this));
	}
}
