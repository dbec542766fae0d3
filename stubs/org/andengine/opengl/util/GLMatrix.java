// Stand-in for the engine's GL matrix stack: one 4x4 matrix (android.opengl.Matrix layout).
package org.andengine.opengl.util;

import android.opengl.Matrix;

public class GLMatrix {
	public final float[] values = new float[16];

	public GLMatrix() {
		Matrix.setIdentityM(values, 0);
	}

	/** Rotates the matrix by the angle in degrees about the z axis. */
	public void rotate(final float angle) {
		Matrix.rotateM(values, 0, angle, 0, 0, 1);
	}
}
