package com.dalnera.objects.items;

/** An item the player picks up: onUpdate() checks it each frame, collect() takes it away. */
public class Collectible extends org.andengine.c.e.e {
	protected Collectible(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	protected void onUpdate() { }

	protected void collect() {
		detachSelf();
	}

	@Override
	public void a_(float seconds) {
		super.a_(seconds);
		onUpdate();
	}
}
