// Stand-in for the engine's update handler list.
package org.andengine.b.b;

import java.util.ArrayList;

public class d extends ArrayList<c> implements c {
	@Override
	public void a_(final float secondsElapsed) {
		for (final c handler : toArray(new c[0])) handler.a_(secondsElapsed);
	}

	@Override
	public void c_() {
		for (final c handler : this) handler.c_();
	}
}
