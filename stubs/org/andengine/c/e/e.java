// Stand-in for the engine's sprite: an entity the size of its texture region (nothing is drawn).
package org.andengine.c.e;

import org.andengine.c.Entity;

public class e extends Entity {
	protected final org.andengine.opengl.c.c.c region;

	public e(final float x, final float y, final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}
}
