// Stand-in for the engine's entity modifier interface and its listener.
package org.andengine.c.a;

import org.andengine.c.Entity;

public interface h extends org.andengine.g.g.g {
	/** Runs for up to the given seconds on the entity; returns the seconds it used. */
	float a(float seconds, Entity target);

	interface a_2 {
		/** The modifier started on the item. */
		void a(Object item);

		/** The modifier finished on the item. */
		void a(org.andengine.g.g.g modifier, Object item);
	}
}
