// Stand-in for the engine's delay modifier: tells its listener when the delay is over.
package org.andengine.c.a;

import org.andengine.c.Entity;

public class c extends DurationModifier {
	public c(final float duration, final h.a_2 listener) {
		super(duration, listener);
	}

	@Override
	protected void apply(final Entity target, final float progress) { }
}
