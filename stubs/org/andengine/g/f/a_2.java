// Stand-in for the engine's math helper: rotates the points in an { x, y, x, y... } array about a centre.
package org.andengine.g.f;

public final class a_2 {
	private a_2() { }

	/** Rotates the points by the angle in degrees (counter-clockwise, y up) about (cx, cy). */
	public static float[] a(final float[] points, final float angle, final float cx, final float cy) {
		final double rad = Math.toRadians(angle);
		final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		for (int i = 0; i + 1 < points.length; i += 2) {
			final float dx = points[i] - cx, dy = points[i + 1] - cy;
			points[i] = cx + dx * cos - dy * sin;
			points[i + 1] = cy + dx * sin + dy * cos;
		}
		return points;
	}

	/** The inverse of a(). */
	public static float[] b(final float[] points, final float angle, final float cx, final float cy) {
		return a(points, -angle, cx, cy);
	}
}
