// Stand-in for the engine's game camera: the first-commit camera b, whose centre can be kept inside bounds.
package org.andengine.b.a;

public class a_2 extends b {
	private boolean bounded;
	private float minX, minY, maxX, maxY;

	/** Keeps the visible range inside these bounds from now on. */
	public void setBounds(final float minX, final float minY, final float maxX, final float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.bounded = true;
		a(m(), n());
	}

	@Override
	public void a(float x, float y) {
		if (bounded) {
			x = clamp(x, minX + i() / 2, maxX - i() / 2);
			y = clamp(y, minY + j() / 2, maxY - j() / 2);
		}
		super.a(x, y);
	}

	private static float clamp(final float value, final float low, final float high) {
		return low > high ? (low + high) / 2 : Math.max(low, Math.min(high, value));
	}
}
