package com.dalnera.window;

import com.dalnera.R;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The window shown when the last boss is beaten. */
public class GameCompleteWindow extends LevelCompleteWindow {
	public GameCompleteWindow(VertexBufferObjectManager vbom) {
		super(vbom, R.string.game_complete);
	}
}
