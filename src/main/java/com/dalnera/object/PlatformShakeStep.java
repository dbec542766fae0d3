package com.dalnera.object;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.modifier.IModifier;

/** One step of a platform's shake: the body goes 2 px above its start height and back, in turn. */
public final class PlatformShakeStep implements IEntityModifier.IEntityModifierListener {
	final FallingPlatform platform;
	private int steps;

	public PlatformShakeStep(FallingPlatform platform) {
		this.platform = platform;
	}

	@Override
	public void onModifierStarted(Object item) { }

	@Override
	public void onModifierFinished(IModifier modifier, Object item) {
		platform.body.setTransform(platform.body.getPosition().x, platform.startY + steps++ % 2 * 2 / PhysicsWorld.RATIO, 0);
	}
}
