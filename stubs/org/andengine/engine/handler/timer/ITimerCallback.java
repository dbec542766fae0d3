// Stand-in for the engine's timer callback.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	/** Called when the timer runs out. */
	void onTimePassed(TimerHandler timerHandler);
}
