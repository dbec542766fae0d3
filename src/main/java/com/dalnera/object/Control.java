package com.dalnera.object;

/** A HUD button; it is pressed while a pointer holds it and it is shown. */
public class Control extends org.andengine.c.e.e {
	public int pointer = -1;

	public Control(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	public boolean pressed() {
		return pointer >= 0 && isVisible();
	}
}
