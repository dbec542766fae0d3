// Stand-in for the engine's HUD: a scene fixed to a camera; it gets touches in camera coordinates first.
package org.andengine.engine.camera.hud;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public Camera camera;

	/** Sets the camera (called by the camera's setHUD(hud)). */
	public void setCamera(final Camera camera) {
		this.camera = camera;
	}
}
