package com.dalnera.object;

/** One step of a platform's shake: the body goes 2 px above its start height and back, in turn. */
public final class PlatformShakeStep implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
	final FallingPlatform platform;
	private int steps;

	public PlatformShakeStep(FallingPlatform platform) {
		this.platform = platform;
	}

	@Override
	public void onModifierStarted(Object item) { }

	@Override
	public void onModifierFinished(org.andengine.util.modifier.IModifier modifier, Object item) {
		platform.body.setTransform(platform.body.getPosition().x, platform.startY + steps++ % 2 * 2 / org.andengine.extension.physics.box2d.PhysicsWorld.RATIO, 0);
	}
}
