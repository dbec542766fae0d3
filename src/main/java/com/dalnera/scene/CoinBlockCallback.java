package com.dalnera.scene;

/**
 * Same as CoinBounceCallback, but scheduled for a coin block's final coin.
 */
final class CoinBlockCallback implements org.andengine.engine.handler.timer.ITimerCallback
{
	final BlockHitBehavior owner;

	CoinBlockCallback(BlockHitBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler handler)
	{
		if (this.owner.outer.resourcesManager.coinSound != null) this.owner.outer.resourcesManager.coinSound.play();
	}
}
