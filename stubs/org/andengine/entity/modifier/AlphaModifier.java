// Stand-in for the engine's alpha modifier (duration, from, to).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends DurationModifier {
	private final float from, to;

	public AlphaModifier(final float duration, final float from, final float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(final Entity target, final float progress) {
		target.setAlpha(from + (to - from) * progress);
	}
}
