// Stand-in for the engine's move-Y modifier (duration, from, to).
package org.andengine.c.a;

import org.andengine.c.Entity;

public class l extends DurationModifier {
	private final float from, to;

	public l(final float duration, final float from, final float to) {
		this(duration, from, to, null);
	}

	public l(final float duration, final float from, final float to, final h.a_2 listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(final Entity target, final float progress) {
		target.setY(from + (to - from) * progress);
	}
}
