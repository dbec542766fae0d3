// Stand-in for the engine's loop modifier: repeats its modifier forever or a number of times.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;
	private final int count;
	private int loops;

	public LoopEntityModifier(final IEntityModifier modifier) { this(modifier, -1); }

	public LoopEntityModifier(final IEntityModifier modifier, final int count) {
		this.modifier = modifier;
		this.count = count;
	}

	@Override
	public float onUpdate(final float seconds, final Entity target) {
		float used = 0;
		while (!isFinished()) {
			final float step = modifier.onUpdate(seconds - used, target);
			used += step;
			if (!modifier.isFinished()) break;
			loops++;
			if (isFinished()) break;
			modifier.reset();
			if (step == 0) break;
		}
		return used;
	}

	@Override
	public boolean isFinished() { return count >= 0 && loops >= count; }

	@Override
	public void reset() {
		loops = 0;
		modifier.reset();
	}
}
