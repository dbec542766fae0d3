// Stand-in for the engine's update handler list.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(final float secondsElapsed) {
		// Runs handlers first to last, while AndEngine's list runs them last to first.
		for (final IUpdateHandler handler : toArray(new IUpdateHandler[0])) handler.onUpdate(secondsElapsed);
	}

	@Override
	public void reset() {
		for (final IUpdateHandler handler : this) handler.reset();
	}
}
