package com.dalnera.scene;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

/**
 * Listener of the balloon released by BrickBlockBehavior: when it has come down, BalloonRiseTask waits for the player.
 */
final class BalloonRiseListener implements IEntityModifier.IEntityModifierListener {

	final BrickBlockBehavior behavior;
	final Sprite balloon;

	BalloonRiseListener(BrickBlockBehavior behavior, Sprite balloon) {
		this.behavior = behavior;
		this.balloon = balloon;
	}

	@Override
	public final void onModifierStarted(Object item) {
	}

	@Override
	public final void onModifierFinished(IModifier modifier, Object item) {
		balloon.registerUpdateHandler(new BalloonRiseTask(this));
	}
}
