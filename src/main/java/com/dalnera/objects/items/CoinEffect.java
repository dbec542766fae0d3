package com.dalnera.objects.items;

import org.andengine.c.a.l;

/** The coin that pops out of a bumped block: it rises 64 and is gone. */
public class CoinEffect extends org.andengine.c.e.e implements org.andengine.c.a.h.a_2 {
	public CoinEffect(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
		a(new l(0.4F, y, y + 64, this));
	}

	@Override
	public void a(Object item) { }

	@Override
	public void a(org.andengine.g.g.g modifier, Object item) {
		detachSelf();
	}
}
