package com.dalnera.object;

/** When the platform's shake animation is over, the platform falls. */
public final class FallingPlatform$2 implements org.andengine.c.e.a_2.a_3 {
	final FallingPlatform platform;

	public FallingPlatform$2(FallingPlatform platform, Player player) {
		this.platform = platform;
	}

	@Override
	public void a() { }

	@Override
	public void a(int frame) { }

	@Override
	public void b() { }

	@Override
	public void c() {
		platform.body.setLinearVelocity(0, -8);
	}
}
