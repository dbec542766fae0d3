// Stand-in for the engine's delay modifier: tells its listener when the delay is over.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends DurationModifier {
	public DelayModifier(final float duration, final IEntityModifier.IEntityModifierListener listener) {
		super(duration, listener);
	}

	@Override
	protected void apply(final Entity target, final float progress) { }
}
