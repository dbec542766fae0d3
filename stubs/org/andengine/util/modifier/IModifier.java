// Stand-in for the engine's modifier interface.
package org.andengine.util.modifier;

public interface IModifier {
	boolean isFinished();

	/** Back to the start, so that a loop can run the modifier again. */
	void reset();
}
