// Stand-in for the engine's texture region: only its size (nothing is drawn).
package org.andengine.opengl.c.c;

public class c {
	private final float width, height;

	public c(final float width, final float height) {
		this.width = width;
		this.height = height;
	}

	/** Width. */
	public float b() { return width; }

	/** Height. */
	public float c() { return height; }
}
