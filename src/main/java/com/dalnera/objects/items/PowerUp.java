package com.dalnera.objects.items;

/** The power-up item given to a player who is already powered. */
public class PowerUp extends Collectible {
	protected PowerUp(float x, float y, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}
}
