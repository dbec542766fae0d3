// Stand-in for the engine's entity modifier interface and its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier {
	/** Runs for up to the given seconds on the entity; returns the seconds it used. */
	float onUpdate(float seconds, Entity target);

	interface IEntityModifierListener {
		/** The modifier started on the item. */
		void onModifierStarted(Object item);

		/** The modifier finished on the item. */
		void onModifierFinished(IModifier modifier, Object item);
	}
}
