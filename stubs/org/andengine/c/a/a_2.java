// Stand-in for the engine's alpha modifier (duration, from, to).
package org.andengine.c.a;

import org.andengine.c.Entity;

public class a_2 extends DurationModifier {
	private final float from, to;

	public a_2(final float duration, final float from, final float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(final Entity target, final float progress) {
		target.setAlpha(from + (to - from) * progress);
	}
}
