// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package org.andengine.c.a;

import org.andengine.c.Entity;

public class p implements h {
	private final h[] modifiers;
	private int index;

	public p(final h... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public float a(final float seconds, final Entity target) {
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].a(seconds - used, target);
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
		for (final h modifier : modifiers) modifier.reset();
	}
}
