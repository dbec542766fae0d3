// Stand-in for the engine's TMX property: name a and value.
package org.andengine.d.b;

public class g {
	/** The name. */
	public final String a;
	public final String value;

	public g(final String name, final String value) {
		this.a = name;
		this.value = value;
	}
}
