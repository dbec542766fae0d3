/*
 * Timer callback for a bonus block. When its TimerHandler fires, it plays the scene's coin sound,
 * and does nothing when coinSound is null.
 */
package com.dalnera.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class CoinBounceCallbackAlt implements ITimerCallback
{
	final BonusBlockBehavior owner;

	CoinBounceCallbackAlt(BonusBlockBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler handler)
	{
		if (this.owner.scene.resourcesManager.coinSound != null) this.owner.scene.resourcesManager.coinSound.play();
	}
}
