// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private int index;

	/**
	 * An empty list is accepted here and counts as finished at once, unlike AndEngine, whose
	 * sequence modifier throws IllegalArgumentException.
	 */
	public SequenceEntityModifier(final IEntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(final float seconds, final Entity target) {
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].onUpdate(seconds - used, target);
			if (!modifiers[index].isFinished()) break;
			index++;
		}
		return used;
	}

	@Override
	public boolean isFinished() { return index >= modifiers.length; }

	@Override
	public void reset() {
		index = 0;
		for (final IEntityModifier modifier : modifiers) modifier.reset();
	}
}
