package com.dalnera.object;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A HUD button; it is pressed while a pointer holds it and it is shown. */
public class Control extends Sprite {
	public int pointer = -1;

	public Control(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public boolean pressed() {
		return pointer >= 0 && isVisible();
	}
}
