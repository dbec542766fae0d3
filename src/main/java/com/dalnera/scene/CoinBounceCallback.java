package com.dalnera.scene;

/**
 * Runs 0.1 s after a coin hit and plays the coin sound if it is loaded.
 */
final class CoinBounceCallback implements org.andengine.b.b.b.a_2
{
	final BlockHitBehavior owner;

	CoinBounceCallback(BlockHitBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b handler)
	{
		if (this.owner.outer.resourcesManager.coinSound != null) this.owner.outer.resourcesManager.coinSound.e();
	}
}
