package com.dalnera.scene;

final class CoinBlockReset implements org.andengine.b.b.b.a_2 {
	
	final BlockHitBehavior owner;
	
	CoinBlockReset(BlockHitBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b handler) {
		// Ends the multi-coin window, so the next hit pays one last coin.
		this.owner.coinPending = false;
	}
}
