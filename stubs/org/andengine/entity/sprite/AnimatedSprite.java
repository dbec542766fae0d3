// Stand-in for the engine's animated sprite: animate calls step its tiles by frame durations (ms)
// and tell the IAnimationListener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	/** True while an animation runs; setting it false stops the animation. */
	protected boolean animationRunning;
	protected int currentTileIndex;
	private long[] durations;
	private boolean loop;
	private IAnimationListener listener;
	private int frame;
	private float frameTime;

	public AnimatedSprite(final float x, final float y, final TextureRegion region, final VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public interface IAnimationListener {
		void onAnimationStarted();

		/** Frame changed to the given frame. */
		void onAnimationFrameChanged(int frame);

		/** One loop finished (looping animations). */
		void onAnimationLoopFinished();

		/** Finished (animations that play once). */
		void onAnimationFinished();
	}

	/** Animates tiles 0.. with these frame durations, looping forever. */
	public void animate(final long[] frameDurations, final IAnimationListener listener) { animate(frameDurations, true, listener); }

	/** Animates tiles 0.. with these frame durations, once. */
	public void animateOnce(final long[] frameDurations, final IAnimationListener listener) { animate(frameDurations, false, listener); }

	private void animate(final long[] frameDurations, final boolean loop, final IAnimationListener listener) {
		this.durations = frameDurations;
		this.loop = loop;
		this.listener = listener;
		this.frame = 0;
		this.frameTime = 0;
		this.currentTileIndex = 0;
		this.animationRunning = true;
		if (listener != null) listener.onAnimationStarted();
	}

	protected void stopAnimation() { animationRunning = false; }

	/** The number of tiles of the region. */
	protected int getTileCount() {
		return region instanceof TiledTextureRegion ? ((TiledTextureRegion) region).getTileCount() : 1;
	}

	/** Shows the given tile. */
	public void setCurrentTileIndex(final int tileIndex) { currentTileIndex = tileIndex; }

	public int getCurrentTileIndex() { return currentTileIndex; }

	@Override
	public void onManagedUpdate(final float seconds) {
		super.onManagedUpdate(seconds);
		if (!animationRunning || durations == null) return;
		frameTime += seconds * 1000;
		for (int steps = 0; animationRunning && frameTime >= durations[frame] && steps <= durations.length; steps++) {
			frameTime -= durations[frame];
			if (++frame == durations.length) {
				frame = 0;
				if (!loop) {
					animationRunning = false;
					if (listener != null) listener.onAnimationFinished();
					return;
				}
				if (listener != null) listener.onAnimationLoopFinished();
			}
			currentTileIndex = frame;
			if (listener != null) listener.onAnimationFrameChanged(frame);
		}
	}
}
