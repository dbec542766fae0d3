// Stand-in for the engine's tiled texture region: the size of one tile of a strip image in assets, and the tile count.
package org.andengine.opengl.c.c;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

public class b extends c {
	private final int tileCount;

	public b(final AssetManager assets, final String path, final int tileCount) {
		final BitmapFactory.Options size = size(assets, path);
		super(size.outWidth / tileCount, size.outHeight);
		this.tileCount = tileCount;
	}

	public int getTileCount() { return tileCount; }
}
