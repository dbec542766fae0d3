package com.dalnera.scene;

final class CoinBlockReset implements org.andengine.engine.handler.timer.ITimerCallback {
	
	final BrickBlockBehavior owner;
	
	CoinBlockReset(BrickBlockBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler handler) {
		// Ends the multi-coin window, so the next hit pays one last coin.
		this.owner.coinPending = false;
	}
}
