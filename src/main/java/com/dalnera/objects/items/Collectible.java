package com.dalnera.objects.items;

/** An item the player picks up: onUpdate() checks it each frame, collect() takes it away. */
public class Collectible extends org.andengine.entity.sprite.Sprite {
	protected Collectible(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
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
