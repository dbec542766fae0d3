// Stand-in for the engine's HUD: a scene fixed to a camera; it gets touches in camera coordinates first.
package org.andengine.b.a.a;

import org.andengine.c.Scene;

public class a_2 extends Scene {
	public org.andengine.b.a.b camera;

	/** Sets the camera (called by the camera's a(hud)). */
	public void c(final org.andengine.b.a.b camera) {
		this.camera = camera;
	}
}
