package com.dalnera.object;

/** One step of a platform's shake: the body goes 2 px above its start height and back, in turn. */
public final class FallingPlatform$1 implements org.andengine.c.a.h.a_2 {
	final FallingPlatform platform;
	private int steps;

	public FallingPlatform$1(FallingPlatform platform) {
		this.platform = platform;
	}

	@Override
	public void a(Object item) { }

	@Override
	public void a(org.andengine.g.g.g modifier, Object item) {
		platform.body.setTransform(platform.body.getPosition().x, platform.startY + steps++ % 2 * 2 / org.andengine.d.a.a.e.RATIO, 0);
	}
}
