// Stand-in for the engine's music: play() starts it, f() pauses it (there is no audio, so both do nothing).
package org.andengine.a;

public class Music {
	public final String name;

	public Music(final String name) {
		this.name = name;
	}

	public void play() { }

	/** Pauses the music. */
	public void f() { }
}
