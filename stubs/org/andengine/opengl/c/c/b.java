// Stand-in for the engine's tiled texture region: the size of one tile and the tile count.
package org.andengine.opengl.c.c;

public class b extends c {
	private final int tileCount;

	public b(final float tileWidth, final float tileHeight, final int tileCount) {
		super(tileWidth, tileHeight);
		this.tileCount = tileCount;
	}

	public int getTileCount() { return tileCount; }
}
