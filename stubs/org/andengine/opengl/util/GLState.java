// Stand-in for the engine's GL state: keeps the projection matrix that the camera's drawing calls set.
package org.andengine.opengl.util;

import android.opengl.Matrix;

public class GLState {
	public final GLMatrix projectionGLMatrix = new GLMatrix();

	/** Sets an orthographic projection. */
	public void orthoProjectionGLMatrixf(final float left, final float right, final float bottom, final float top, final float near, final float far) {
		Matrix.orthoM(projectionGLMatrix.values, 0, left, right, bottom, top, near, far);
	}

	/** Translates the projection matrix. */
	public void translateProjectionGLMatrixf(final float x, final float y) {
		Matrix.translateM(projectionGLMatrix.values, 0, x, y, 0);
	}
}
