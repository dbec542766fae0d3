// Stand-in for the engine's base of the modifiers that run for a duration and then tell their listener.
package org.andengine.c.a;

import org.andengine.c.Entity;

public abstract class DurationModifier implements h {
	private final float duration;
	private final h.a_2 listener;
	private float elapsed;
	private boolean started, finished;

	protected DurationModifier(final float duration, final h.a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Sets the target's value for the share of the duration done (0 to 1). */
	protected abstract void apply(Entity target, float progress);

	@Override
	public float a(final float seconds, final Entity target) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.a(target);
		}
		final float used = Math.min(seconds, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		apply(target, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) listener.a(this, target);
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
