// Stand-in for the engine's touch event: an action (MotionEvent's ACTION_DOWN, ACTION_MOVE, ACTION_UP...),
// a pointer id and a point.
package org.andengine.input.touch;

public class TouchEvent {
	public final int action, pointerId;
	private float x, y;

	public TouchEvent(final int action, final int pointerId, final float x, final float y) {
		this.action = action;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
	}

	public float getX() { return x; }

	public float getY() { return y; }

	public void set(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public void offset(final float dx, final float dy) {
		x += dx;
		y += dy;
	}
}
