/*
 * Timer callback that plays the scene's coin sound, if loaded. BrickBlockBehavior schedules it 0.1
 * seconds after a block's last coin payout.
 */
package com.dalnera.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class CoinBlockCallback implements ITimerCallback
{
	final BrickBlockBehavior owner;

	CoinBlockCallback(BrickBlockBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler handler)
	{
		if (this.owner.scene.resourcesManager.coinSound != null) this.owner.scene.resourcesManager.coinSound.play();
	}
}
