// Stand-in for the engine's timer handler: calls back once after its delay, or every delay when repeating.
package org.andengine.b.b.b;

import org.andengine.b.b.c;

public class b implements c {
	private final float delay;
	private final boolean repeat;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(final float delay, final a_2 callback) { this(delay, false, callback); }

	public b(final float delay, final boolean repeat, final a_2 callback) {
		this.delay = delay;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void a_(final float secondsElapsed) {
		if (done) return;
		elapsed += secondsElapsed;
		while (!done && elapsed >= delay) {
			elapsed -= delay;
			done = !repeat;
			callback.a(this);
			if (delay <= 0) break;
		}
	}

	@Override
	public void c_() {
		elapsed = 0;
		done = false;
	}
}
