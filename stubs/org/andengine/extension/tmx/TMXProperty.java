// Stand-in for the engine's TMX property: name and value.
package org.andengine.extension.tmx;

public class TMXProperty {
	public final String name;
	public final String value;

	public TMXProperty(final String name, final String value) {
		this.name = name;
		this.value = value;
	}
}
