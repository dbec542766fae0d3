// Stand-in for the engine's modifier interface.
package org.andengine.g.g;

public interface g {
	boolean isFinished();

	/** Back to the start, so that a loop can run the modifier again. */
	void reset();
}
