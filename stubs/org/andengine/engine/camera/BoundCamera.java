// Stand-in for the engine's bound camera: a Camera whose centre can be kept inside bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean bounded;
	private float minX, minY, maxX, maxY;

	/** Keeps the visible range inside these bounds from now on. */
	public void setBounds(final float minX, final float minY, final float maxX, final float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
		this.bounded = true;
		setCenter(getCenterX(), getCenterY());
	}

	@Override
	public void setCenter(float x, float y) {
		if (bounded) {
			x = clamp(x, minX + getWidth() / 2, maxX - getWidth() / 2);
			y = clamp(y, minY + getHeight() / 2, maxY - getHeight() / 2);
		}
		super.setCenter(x, y);
	}

	private static float clamp(final float value, final float low, final float high) {
		return low > high ? (low + high) / 2 : Math.max(low, Math.min(high, value));
	}
}
