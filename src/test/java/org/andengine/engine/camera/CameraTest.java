/*
 * Checks Camera's visible range, how it rescales when the surface size changes, its per-frame
 * chase and HUD update, the three projection matrices it writes into a GLState, and its touch
 * conversions. Every test starts from a default camera whose visible range is 1200 by 704 around
 * (600, 352). Each test builds its own camera and sets fields such as rotation directly, so no
 * state carries from one test to the next.
 */
package org.andengine.engine.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.opengl.Matrix;
import android.view.MotionEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * Expects the range in xMin, xMax, yMin, yMax order, within 0.001.
	 */
	private static void assertRange(final Camera camera, final float... range) {
		assertArrayEquals(range, new float[] { camera.getXMin(), camera.getXMax(), camera.getYMin(), camera.getYMax() }, 1e-3f);
	}

	@Test
	public void visibleRangeDefaultsAndRecentres() {
		final Camera camera = new Camera();
		assertRange(camera, 0, 1200, 0, 704);
		assertArrayEquals(new float[] { 1200, 704, 600, 352 }, new float[] { camera.getWidth(), camera.getHeight(), camera.getCenterX(), camera.getCenterY() }, 0);
		camera.setCenter(0f, 0f);
		// Moving the centre keeps the size, so centre (0, 0) spans 0 ± 600 on x and 0 ± 352 on y.
		assertRange(camera, -600, 600, -352, 352);
	}

	@Test
	public void surfaceSizeChangeRescalesOnlyWithResizeOnSurfaceSizeChange() {
		final Camera fixed = new Camera(), scaled = new Camera();
		scaled.resizeOnSurfaceSizeChange = true;
		for (final Camera camera : new Camera[] { fixed, scaled }) {
			camera.setSurfaceSize(1200, 704);
			camera.setSurfaceSize(600, 352);
			assertEquals(600, camera.surfaceWidth);
		}
		assertRange(fixed, 0, 1200, 0, 704);
		// With resizing on, halving the surface halves the visible size about the unchanged centre
		// (600, 352), giving 600 ± 300 and 352 ± 176.
		assertRange(scaled, 300, 900, 176, 528);
	}

	@Test
	public void updateFollowsChasedEntityAndUpdatesHud() {
		final Camera camera = new Camera();
		final HUD hud = new HUD();
		camera.setHUD(hud);
		assertSame(camera, hud.camera);
		final float[] seen = new float[1];
		final IUpdateHandler counter = new IUpdateHandler() {
			@Override
			public void onUpdate(final float seconds) { seen[0] += seconds; }

			@Override
			public void reset() { }
		};
		hud.registerUpdateHandler(counter);
		camera.updateHandlers = new UpdateHandlerList();
		camera.updateHandlers.add(counter);
		camera.chaseEntity = new Entity(100, 50, 10, 10);
		camera.onUpdate(0.25f);
		// The camera centres on the chased entity at (100, 50): 100 ± 600 and 50 ± 352.
		assertRange(camera, -500, 700, -302, 402);
		// The counter runs twice in the frame, once through the HUD and once through the camera's
		// own handler list, so 0.25 s adds up to 0.5.
		assertEquals(0.5f, seen[0], 0);
	}

	private static float[] project(final GLState gl, final float x, final float y) {
		final float[] out = new float[4];
		Matrix.multiplyMV(out, 0, gl.projectionGLMatrix.values, 0, new float[] { x, y, 0, 1 }, 0);
		return new float[] { out[0], out[1] };
	}

	@Test
	public void drawingSetsProjectionWithRotations() {
		final Camera camera = new Camera();
		final GLState gl = new GLState();
		camera.onApplySceneMatrix(gl);
		// The scene matrix maps the visible range onto -1 to 1 on both axes.
		assertArrayEquals(new float[] { -1, -1 }, project(gl, 0, 0), 1e-5f);
		assertArrayEquals(new float[] { 1, 1 }, project(gl, 1200, 704), 1e-5f);
		camera.setCenter(1000f, 1000f);
		camera.rotation = 90;
		camera.onApplySceneMatrix(gl);
		// A point 100 right of the centre lands at 100/352 on y, because the 90 degree rotation
		// turns the x offset into y, scaled by the half-height 352.
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 1100, 1000), 1e-5f);
		camera.onApplySceneBackgroundMatrix(gl);
		// The background matrix ignores the centre and uses (600, 352) as its middle, but it keeps
		// the rotation.
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 700, 352), 1e-5f);
		camera.onApplyCameraSceneMatrix(gl);
		// The camera scene matrix also ignores the centre and applies only cameraSceneRotation, so
		// at 0 the offset of 100 stays on x, scaled by the half-width 600.
		assertArrayEquals(new float[] { 100 / 600f, 0 }, project(gl, 700, 352), 1e-5f);
		camera.cameraSceneRotation = 90;
		camera.onApplyCameraSceneMatrix(gl);
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 700, 352), 1e-5f);
	}

	private static float[] convert(final Camera camera, final float x, final float y) {
		final TouchEvent event = new TouchEvent(MotionEvent.ACTION_DOWN, 0, x, y);
		camera.convertSurfaceToSceneTouchEvent(event, 1200, 704);
		return new float[] { event.getX(), event.getY() };
	}

	@Test
	public void touchConversionFlipsYAndRoundTrips() {
		final Camera camera = new Camera();
		// Y is flipped: 704 - 176 = 528.
		assertArrayEquals(new float[] { 300, 528 }, convert(camera, 300, 176), 1e-3f);
		camera.rotation = 180;
		assertArrayEquals(new float[] { 900, 176 }, convert(camera, 300, 176), 1e-3f);
		camera.rotation = 90;
		// The rotation turns about the centre, so the unrotated offset (-300, 176) from (600, 352)
		// becomes (176, 300).
		assertArrayEquals(new float[] { 776, 652 }, convert(camera, 300, 176), 1e-3f);
		camera.setCenter(1000f, 1000f);
		camera.rotation = 30;
		camera.cameraSceneRotation = 45;
		final TouchEvent event = new TouchEvent(MotionEvent.ACTION_DOWN, 0, 100, 200);
		camera.convertCameraSceneToSceneTouchEvent(event);
		camera.convertSceneToCameraSceneTouchEvent(event);
		// Converting into the scene and back returns the start point under this centre and both
		// rotations.
		assertArrayEquals(new float[] { 100, 200 }, new float[] { event.getX(), event.getY() }, 1e-3f);
	}
}
