// Stand-in for the engine's move-Y modifier (duration, from, to).
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveYModifier extends DurationModifier {
	private final float from, to;

	public MoveYModifier(final float duration, final float from, final float to) {
		this(duration, from, to, null);
	}

	public MoveYModifier(final float duration, final float from, final float to, final IEntityModifier.IEntityModifierListener listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(final Entity target, final float progress) {
		target.setY(from + (to - from) * progress);
	}
}
