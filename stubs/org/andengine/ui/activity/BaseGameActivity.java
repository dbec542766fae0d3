// Stand-in for the engine's game activity base. A subclass gives the camera, loads its resources and
// makes the first scene; the engine (getEngine()) then runs while the activity is resumed:
//   onCreateCamera()    the camera (its HUD, if any, is set with camera.setHUD(hud))
//   onCreateResources() regions, sounds, fonts...
//   onCreateScene()     the first scene; getEngine().setScene(scene) shows another later
// The view is a plain View (nothing is drawn): its size is the camera's surface size, and its touches go
// to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
	private Engine engine;

	protected abstract Camera onCreateCamera();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	public Engine getEngine() { return engine; }

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new Engine(onCreateCamera());
		setContentView(new View(this) {
			@Override
			protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
				engine.getCamera().setSurfaceSize(w, h);
			}

			@Override
			public boolean onTouchEvent(final MotionEvent event) {
				return engine.onTouchEvent(event, getWidth(), getHeight());
			}
		});
		onCreateResources();
		engine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}

	@Override
	protected void onPause() {
		engine.stop();
		super.onPause();
	}
}
