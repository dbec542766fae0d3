// Stand-in for the engine's math helper: rotates the points in an { x, y, x, y... } array about a centre.
package org.andengine.util.math;

public final class MathUtils {
	private MathUtils() { }

	/** Rotates the points by the angle in degrees (counter-clockwise, y up) about (cx, cy). */
	public static float[] rotateAroundCenter(final float[] points, final float angle, final float cx, final float cy) {
		final double rad = Math.toRadians(angle);
		final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		for (int i = 0; i + 1 < points.length; i += 2) {
			final float dx = points[i] - cx, dy = points[i + 1] - cy;
			points[i] = cx + dx * cos - dy * sin;
			points[i + 1] = cy + dx * sin + dy * cos;
		}
		return points;
	}

	/** The inverse of rotateAroundCenter(). */
	public static float[] revertRotateAroundCenter(final float[] points, final float angle, final float cx, final float cy) {
		return rotateAroundCenter(points, -angle, cx, cy);
	}
}
