package com.dalnera.window;

import com.dalnera.R;
import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.GameScene;

/** The window that shows a finished level's totals on the HUD, which ends the level. */
public class LevelCompleteWindow extends org.andengine.entity.text.Text {
	private final int title;

	public LevelCompleteWindow(org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		this(vbom, R.string.level_complete);
	}

	LevelCompleteWindow(org.andengine.opengl.vbo.VertexBufferObjectManager vbom, int title) {
		super(600, 352, ResourcesManager.getInstance().font, "", vbom);
		this.title = title;
	}

	public void display(GameScene scene, org.andengine.engine.camera.BoundCamera camera, int levelId, int score, int levelTime, int coins,
			int enemiesKilled, int starsCollected, int blocksOpened) {
		android.app.Activity activity = ResourcesManager.getInstance().activity;
		setText(activity.getString(title, levelId) + "\n"
				+ activity.getString(R.string.level_totals, coins, enemiesKilled, starsCollected, blocksOpened, levelTime, score));
		camera.hud.attachChild(this);
		ResourcesManager.getInstance().activity.onLevelEnd(levelId, "complete");
	}
}
