package com.dalnera.objects.items;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An item the player picks up: onUpdate() checks it each frame, collect() takes it away. */
public class Collectible extends Sprite {
	protected Collectible(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	protected void onUpdate() { }

	protected void collect() {
		detachSelf();
	}

	@Override
	public void onManagedUpdate(float seconds) {
		super.onManagedUpdate(seconds);
		onUpdate();
	}
}
