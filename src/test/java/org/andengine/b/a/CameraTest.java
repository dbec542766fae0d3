package org.andengine.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.opengl.Matrix;

import org.andengine.c.Entity;
import org.andengine.e.b.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	private static void assertRange(final b camera, final float... range) {
		assertArrayEquals(range, new float[] { camera.e(), camera.f(), camera.g(), camera.h() }, 1e-3f);
	}

	@Test
	public void visibleRangeDefaultsAndRecentres() {
		final b camera = new b();
		assertRange(camera, 0, 1200, 0, 704);
		assertArrayEquals(new float[] { 1200, 704, 600, 352 }, new float[] { camera.i(), camera.j(), camera.m(), camera.n() }, 0);
		camera.a(0f, 0f);
		assertRange(camera, -600, 600, -352, 352);
	}

	@Test
	public void baseSizeChangeRescalesOnlyWithW() {
		final b fixed = new b(), scaled = new b();
		scaled.w = true;
		for (final b camera : new b[] { fixed, scaled }) {
			camera.a(1200, 704);
			camera.a(600, 352);
			assertEquals(600, camera.u);
		}
		assertRange(fixed, 0, 1200, 0, 704);
		assertRange(scaled, 300, 900, 176, 528);
	}

	@Test
	public void updateFollowsChasedEntityAndUpdatesHud() {
		final b camera = new b();
		final org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
		camera.a(hud);
		assertSame(camera, hud.camera);
		final float[] seen = new float[1];
		final org.andengine.b.b.c counter = new org.andengine.b.b.c() {
			@Override
			public void a_(final float seconds) { seen[0] += seconds; }

			@Override
			public void c_() { }
		};
		hud.a(counter);
		camera.x = new org.andengine.b.b.d();
		camera.x.add(counter);
		camera.p = new Entity(100, 50, 10, 10);
		camera.a_(0.25f);
		assertRange(camera, -500, 700, -302, 402);
		assertEquals(0.5f, seen[0], 0);
	}

	private static float[] project(final org.andengine.opengl.util.c gl, final float x, final float y) {
		final float[] out = new float[4];
		Matrix.multiplyMV(out, 0, gl.w.values, 0, new float[] { x, y, 0, 1 }, 0);
		return new float[] { out[0], out[1] };
	}

	@Test
	public void drawingSetsProjectionWithRotations() {
		final b camera = new b();
		final org.andengine.opengl.util.c gl = new org.andengine.opengl.util.c();
		camera.a(gl);
		assertArrayEquals(new float[] { -1, -1 }, project(gl, 0, 0), 1e-5f);
		assertArrayEquals(new float[] { 1, 1 }, project(gl, 1200, 704), 1e-5f);
		camera.a(1000f, 1000f);
		camera.q = 90;
		camera.a(gl);
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 1100, 1000), 1e-5f);
		camera.b(gl);
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 700, 352), 1e-5f);
		camera.c(gl);
		assertArrayEquals(new float[] { 100 / 600f, 0 }, project(gl, 700, 352), 1e-5f);
		camera.r = 90;
		camera.c(gl);
		assertArrayEquals(new float[] { 0, 100 / 352f }, project(gl, 700, 352), 1e-5f);
	}

	private static float[] convert(final b camera, final float x, final float y) {
		final a_2 event = new a_2(0, 0, x, y);
		camera.a(event, 1200, 704);
		return new float[] { event.a(), event.b() };
	}

	@Test
	public void touchConversionFlipsYAndRoundTrips() {
		final b camera = new b();
		assertArrayEquals(new float[] { 300, 528 }, convert(camera, 300, 176), 1e-3f);
		camera.q = 180;
		assertArrayEquals(new float[] { 900, 176 }, convert(camera, 300, 176), 1e-3f);
		camera.q = 90;
		assertArrayEquals(new float[] { 776, 652 }, convert(camera, 300, 176), 1e-3f);
		camera.a(1000f, 1000f);
		camera.q = 30;
		camera.r = 45;
		final a_2 event = new a_2(0, 0, 100, 200);
		camera.b(event);
		camera.a(event);
		assertArrayEquals(new float[] { 100, 200 }, new float[] { event.a(), event.b() }, 1e-3f);
	}
}
