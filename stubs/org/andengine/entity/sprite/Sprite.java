// Stand-in for the engine's sprite: an entity the size of its texture region (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	protected final TextureRegion region;

	public Sprite(final float x, final float y, final TextureRegion region, final VertexBufferObjectManager vbom) {
		super(x, y, region.getWidth(), region.getHeight());
		this.region = region;
	}
}
