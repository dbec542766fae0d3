// Stand-in for the engine's font: only its size, which gives a text its size.
package org.andengine.opengl.font;

public class Font {
	public final float size;

	public Font(final float size) {
		this.size = size;
	}
}
