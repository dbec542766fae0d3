// Stand-in for the engine's touch event: an action (MotionEvent's ACTION_DOWN, ACTION_MOVE, ACTION_UP...),
// a pointer id and a point.
package org.andengine.e.b;

public class a_2 {
	public final int action, pointerId;
	private float x, y;

	public a_2(final int action, final int pointerId, final float x, final float y) {
		this.action = action;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
	}

	public float a() { return x; }

	public float b() { return y; }

	public void a(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	/** Offsets the point. */
	public void b(final float dx, final float dy) {
		x += dx;
		y += dy;
	}
}
