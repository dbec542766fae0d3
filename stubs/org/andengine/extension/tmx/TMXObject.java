// Stand-in for the engine's TMX map object: type, box as written in the file, and properties.
package org.andengine.extension.tmx;

public class TMXObject {
	public final String type;
	public final float x, y, width, height;
	/** The properties, in file order. */
	public final TMXProperties<TMXProperty> properties = new TMXProperties<TMXProperty>();

	public TMXObject(final String type, final float x, final float y, final float width, final float height) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
