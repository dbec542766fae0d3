// Stand-in for the engine's texture region: only its size, read from its image in assets (nothing is drawn).
package org.andengine.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class TextureRegion {
	private final float width, height;

	public TextureRegion(final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Decodes only the image bounds and holds no texture; an image Android cannot decode gives a
	 * -1 by -1 region.
	 */
	public TextureRegion(final AssetManager assets, final String path) {
		final BitmapFactory.Options size = size(assets, path);
		this(size.outWidth, size.outHeight);
	}

	static BitmapFactory.Options size(final AssetManager assets, final String path) {
		final BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		try (InputStream in = assets.open(path)) {
			BitmapFactory.decodeStream(in, null, size);
		} catch (IOException e) {
			throw new IllegalArgumentException(path, e);
		}
		return size;
	}

	public float getWidth() { return width; }

	public float getHeight() { return height; }
}
