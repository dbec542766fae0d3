package com.dalnera.scene;

/**
 * Listener of the balloon released by BonusBlockBehavior: when it has come down, BalloonRiseTaskAlt waits for the player.
 */
final class BalloonRiseListenerAlt implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {

	final BonusBlockBehavior behavior;
	final org.andengine.entity.sprite.Sprite balloon;

	BalloonRiseListenerAlt(BonusBlockBehavior behavior, org.andengine.entity.sprite.Sprite balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void onModifierStarted(Object item) {
	}

	@Override
	public final void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item) {
		balloon.registerUpdateHandler(new BalloonRiseTaskAlt(this));
	}
}
