// Stand-in for the engine's tiled texture region: the size of one tile of a strip image in assets, and the tile count.
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

public class TiledTextureRegion extends TextureRegion {
	private final int tileCount;

	public TiledTextureRegion(final AssetManager assets, final String path, final int tileCount) {
		final BitmapFactory.Options size = size(assets, path);
		super(size.outWidth / tileCount, size.outHeight);
		this.tileCount = tileCount;
	}

	public int getTileCount() { return tileCount; }
}
