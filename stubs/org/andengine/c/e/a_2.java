// Stand-in for the engine's animated sprite: animate calls step its tiles by frame durations (ms)
// and tell the listener a_3.
package org.andengine.c.e;

public class a_2 extends e {
	/** True while an animation runs; setting it false stops the animation. */
	protected boolean aF;
	/** The current tile index. */
	protected int aM;
	private long[] durations;
	private boolean loop;
	private a_3 listener;
	private int frame;
	private float frameTime;

	public a_2(final float x, final float y, final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	/** The animation listener. */
	public interface a_3 {
		/** Started. */
		void a();

		/** Frame changed to the given frame. */
		void a(int frame);

		/** One loop finished (looping animations). */
		void b();

		/** Finished (animations that play once). */
		void c();
	}

	/** Animates tiles 0.. with these frame durations, looping forever. */
	public void a(final long[] frameDurations, final a_3 listener) { animate(frameDurations, true, listener); }

	/** Animates tiles 0.. with these frame durations, once. */
	public void b(final long[] frameDurations, final a_3 listener) { animate(frameDurations, false, listener); }

	private void animate(final long[] frameDurations, final boolean loop, final a_3 listener) {
		this.durations = frameDurations;
		this.loop = loop;
		this.listener = listener;
		this.frame = 0;
		this.frameTime = 0;
		this.aM = 0;
		this.aF = true;
		if (listener != null) listener.a();
	}

	/** Stops the animation. */
	protected void a() { aF = false; }

	/** The number of tiles of the region. */
	protected int ac() {
		return region instanceof org.andengine.opengl.c.c.b ? ((org.andengine.opengl.c.c.b) region).getTileCount() : 1;
	}

	/** Shows the given tile. */
	public void d(final int tileIndex) { aM = tileIndex; }

	public int getCurrentTileIndex() { return aM; }

	@Override
	public void a_(final float seconds) {
		super.a_(seconds);
		if (!aF || durations == null) return;
		frameTime += seconds * 1000;
		for (int steps = 0; aF && frameTime >= durations[frame] && steps <= durations.length; steps++) {
			frameTime -= durations[frame];
			if (++frame == durations.length) {
				frame = 0;
				if (!loop) {
					aF = false;
					if (listener != null) listener.c();
					return;
				}
				if (listener != null) listener.b();
			}
			aM = frame;
			if (listener != null) listener.a(frame);
		}
	}
}
