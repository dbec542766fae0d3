/*
 * Text that display places on the camera's HUD, showing a title formatted with the level id above
 * a line of totals, after which the activity is told the level ended as complete.
 */
package com.dalnera.window;

import com.dalnera.R;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The window that shows a finished level's totals on the HUD, which ends the level. */
public class LevelCompleteWindow extends Text {
	/**
	 * String resource id of the title: the level-complete string for this class, the game-complete
	 * string for GameCompleteWindow.
	 */
	private final int title;

	public LevelCompleteWindow(VertexBufferObjectManager vbom) {
		this(vbom, R.string.level_complete);
	}

	LevelCompleteWindow(VertexBufferObjectManager vbom, int title) {
		super(600, 352, ResourcesManager.getInstance().font, "", vbom);
		this.title = title;
	}

	public void display(GameScene scene, BoundCamera camera, int levelId, int score, int levelTime, int coins,
			int enemiesKilled, int starsCollected, int blocksOpened) {
		android.app.Activity activity = ResourcesManager.getInstance().activity;
		setText(activity.getString(title, levelId) + "\n"
				+ activity.getString(R.string.level_totals, coins, enemiesKilled, starsCollected, blocksOpened, levelTime, score));
		camera.hud.attachChild(this);
		// The level end is reported only after the window is attached to the HUD.
		ResourcesManager.getInstance().activity.onLevelEnd(levelId, "complete");
	}
}
