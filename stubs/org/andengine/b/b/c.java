// Stand-in for the engine's update handler interface.
package org.andengine.b.b;

public interface c {
	/** Called once per frame with the seconds since the last frame. */
	void a_(float secondsElapsed);

	/** Resets the handler. */
	void c_();
}
