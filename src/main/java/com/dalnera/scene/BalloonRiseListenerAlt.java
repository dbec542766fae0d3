package com.dalnera.scene;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

/**
 * Listener of the balloon released by BonusBlockBehavior: when it has come down, BalloonRiseTaskAlt waits for the player.
 */
final class BalloonRiseListenerAlt implements IEntityModifier.IEntityModifierListener {

	final BonusBlockBehavior behavior;
	final Sprite balloon;

	BalloonRiseListenerAlt(BonusBlockBehavior behavior, Sprite balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void onModifierStarted(Object item) {
	}

	@Override
	public final void onModifierFinished(IModifier modifier, Object item) {
		balloon.registerUpdateHandler(new BalloonRiseTaskAlt(this));
	}
}
