package com.dalnera.scene;

/**
 * Same as CoinBounceCallback, but scheduled for a coin block's final coin.
 */
final class CoinBlockCallback implements org.andengine.engine.handler.timer.ITimerCallback
{
	final BrickBlockBehavior owner;

	CoinBlockCallback(BrickBlockBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler handler)
	{
		if (this.owner.scene.resourcesManager.coinSound != null) this.owner.scene.resourcesManager.coinSound.play();
	}
}
