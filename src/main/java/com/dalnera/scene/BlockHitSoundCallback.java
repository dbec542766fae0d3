package com.dalnera.scene;

/**
 * Plays the coin sound, if it is loaded, 0.1 s after a bonus-block coin hit.
 */
final class BlockHitSoundCallback implements org.andengine.engine.handler.timer.ITimerCallback
{
	final BlockBreakBehavior owner;

	BlockHitSoundCallback(BlockBreakBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler handler)
	{
		if (this.owner.outer.resourcesManager.coinSound != null) this.owner.outer.resourcesManager.coinSound.play();
	}
}
