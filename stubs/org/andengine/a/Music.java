// Stand-in for the engine's music: play() starts it, f() pauses it (there is no audio).
package org.andengine.a;

public class Music {
	public final String name;
	private boolean playing;

	public Music(final String name) {
		this.name = name;
	}

	public void play() { playing = true; }

	/** Pauses the music. */
	public void f() { playing = false; }

	public boolean isPlaying() { return playing; }
}
