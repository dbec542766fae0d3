/*
 * Routes each touch to the HUD's Control children: a visible control under a touch that is not
 * lifting or cancelled takes the touch's pointer id, and the result tells whether any control took
 * it.
 */
package com.dalnera.scene;

import android.view.MotionEvent;

import com.dalnera.object.Control;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.input.touch.TouchEvent;

/**
 * The HUD: a touch holds the shown control under it until it lifts or moves off.
 */
final class GameHud extends HUD {

	@Override
	public boolean onSceneTouchEvent(TouchEvent event) {
		boolean handled = false;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChild(i) instanceof Control) {
				Control control = (Control) getChild(i);
				boolean held = control.isVisible() && control.contains(event.getX(), event.getY())
						&& event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL;
				if (held) {
					control.pointer = event.pointerId;
				} else if (control.pointer == event.pointerId) {
					// Cleared only if this control held that pointer, so one finger lifting does
					// not release another finger's control.
					control.pointer = -1;
				}
				handled |= held;
			}
		}
		return handled;
	}
}
