/*
 * Timer callback that clears its block's coinPending flag, so that block's next hit takes the
 * last-coin branch.
 */
package com.dalnera.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class CoinBlockReset implements ITimerCallback {
	
	final BrickBlockBehavior owner;
	
	CoinBlockReset(BrickBlockBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final TimerHandler handler) {
		this.owner.coinPending = false;
	}
}
