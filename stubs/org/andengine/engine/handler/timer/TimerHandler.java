// Stand-in for the engine's timer handler: calls back once after its delay, or every delay when repeating.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float delay;
	private final boolean repeat;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean done;

	public TimerHandler(final float delay, final ITimerCallback callback) { this(delay, false, callback); }

	public TimerHandler(final float delay, final boolean repeat, final ITimerCallback callback) {
		this.delay = delay;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		if (done) return;
		elapsed += secondsElapsed;
		while (!done && elapsed >= delay) {
			elapsed -= delay;
			done = !repeat;
			callback.onTimePassed(this);
			if (delay <= 0) break;
		}
	}

	@Override
	public void reset() {
		elapsed = 0;
		done = false;
	}
}
