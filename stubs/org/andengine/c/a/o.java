// Stand-in for the engine's scale modifier (duration, from, to).
package org.andengine.c.a;

import org.andengine.c.Entity;

public class o extends DurationModifier {
	private final float from, to;

	public o(final float duration, final float from, final float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(final Entity target, final float progress) {
		target.g(from + (to - from) * progress);
	}
}
