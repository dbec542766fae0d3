// Stand-in for the engine's update handler interface.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	/** Called once per frame with the seconds since the last frame. */
	void onUpdate(float secondsElapsed);

	void reset();
}
