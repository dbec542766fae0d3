// Stand-in for the engine's sprite: an entity the size of its texture region (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;

public class Sprite extends Entity {
	protected final org.andengine.opengl.texture.region.TextureRegion region;

	public Sprite(final float x, final float y, final org.andengine.opengl.texture.region.TextureRegion region, final org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x, y, region.getWidth(), region.getHeight());
		this.region = region;
	}
}
