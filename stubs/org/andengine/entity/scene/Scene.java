// Stand-in for the engine's scene: an entity that the engine updates each frame and hands touches to.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	/** A touch in this scene's coordinates; return true when handled. */
	public boolean onSceneTouchEvent(final TouchEvent event) { return false; }
}
