// Stand-in for the engine's base of the modifiers that run for a duration and then tell their listener.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class DurationModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifier.IEntityModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected DurationModifier(final float duration, final IEntityModifier.IEntityModifierListener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Sets the target's value for the share of the duration done (0 to 1). */
	protected abstract void apply(Entity target, float progress);

	@Override
	public float onUpdate(final float seconds, final Entity target) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(target);
		}
		final float used = Math.min(seconds, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		apply(target, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) listener.onModifierFinished(this, target);
		}
		return used;
	}

	@Override
	public boolean isFinished() { return finished; }

	@Override
	public void reset() {
		elapsed = 0;
		started = finished = false;
	}
}
