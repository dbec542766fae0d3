package com.dalnera.window;

import com.dalnera.R;

/** The window shown when the last boss is beaten. */
public class GameCompleteWindow extends LevelCompleteWindow {
	public GameCompleteWindow(org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(vbom, R.string.game_complete);
	}
}
