package com.dalnera.object;

/** A HUD button; it is pressed while a pointer holds it and it is shown. */
public class Control extends org.andengine.entity.sprite.Sprite {
	public int pointer = -1;

	public Control(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public boolean pressed() {
		return pointer >= 0 && isVisible();
	}
}
