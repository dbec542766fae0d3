// Stand-in for the engine's loop: every 16 ms on the main looper (through a Handler, so Robolectric's
// looper drives it) it runs the scene and the camera (which updates its HUD).
// Touches in surface pixels go through the camera's conversion: first to the HUD in camera
// coordinates, then, if the HUD does not take them, to the scene in scene coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements Runnable {
	private final Camera camera;
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean running;
	private long last;

	public Engine(final Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() { return camera; }

	public Scene getScene() { return scene; }

	public void setScene(final Scene scene) { this.scene = scene; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }

	public void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(this, 16);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		onUpdate((now - last) / 1000f);
		last = now;
		if (running) handler.postDelayed(this, 16);
	}

	/** One frame. */
	public void onUpdate(final float seconds) {
		if (scene != null) scene.onManagedUpdate(seconds);
		camera.onUpdate(seconds);
	}

	/** Hands each pointer of a view's touch on as an event (ACTION_POINTER_* become ACTION_DOWN/UP). */
	public boolean onTouchEvent(final MotionEvent event, final int width, final int height) {
		final int masked = event.getActionMasked(), index = event.getActionIndex();
		boolean handled = false;
		for (int p = 0; p < event.getPointerCount(); p++) {
			int action = masked;
			if (masked == MotionEvent.ACTION_POINTER_DOWN) action = MotionEvent.ACTION_DOWN;
			if (masked == MotionEvent.ACTION_POINTER_UP) action = MotionEvent.ACTION_UP;
			if (p != index && masked != MotionEvent.ACTION_MOVE) continue;
			handled |= onTouch(new TouchEvent(action, event.getPointerId(p), event.getX(p), event.getY(p)), width, height);
		}
		return handled;
	}

	/** A touch at a point of a width by height surface. */
	public boolean onTouch(final TouchEvent event, final int width, final int height) {
		camera.convertSurfaceToSceneTouchEvent(event, width, height);
		if (camera.hud != null) {
			final TouchEvent local = new TouchEvent(event.action, event.pointerId, event.getX(), event.getY());
			camera.convertSceneToCameraSceneTouchEvent(local);
			if (camera.hud.onSceneTouchEvent(local)) return true;
		}
		return scene != null && scene.onSceneTouchEvent(event);
	}
}
