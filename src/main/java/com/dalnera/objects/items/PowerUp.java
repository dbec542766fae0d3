package com.dalnera.objects.items;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The power-up item given to a player who is already powered. */
public class PowerUp extends Collectible {
	protected PowerUp(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}
}
