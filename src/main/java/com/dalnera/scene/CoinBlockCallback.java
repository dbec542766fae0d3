package com.dalnera.scene;

/**
 * Same as CoinBounceCallback, but scheduled for a coin block's final coin.
 */
final class CoinBlockCallback implements org.andengine.b.b.b.a_2
{
	final BlockHitBehavior owner;

	CoinBlockCallback(BlockHitBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b handler)
	{
		if (this.owner.outer.resourcesManager.coinSound != null) this.owner.outer.resourcesManager.coinSound.e();
	}
}
