package com.dalnera.scene;

/**
 * Plays the coin sound, if it is loaded, 0.1 s after a bonus-block coin hit.
 */
final class BlockHitSoundCallback implements org.andengine.b.b.b.a_2
{
	final BlockBreakBehavior owner;

	BlockHitSoundCallback(BlockBreakBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b handler)
	{
		if (this.owner.outer.resourcesManager.coinSound != null) this.owner.outer.resourcesManager.coinSound.e();
	}
}
