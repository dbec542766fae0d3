// Stand-in for the engine's music: play() starts it, f() pauses it (there is no audio, so both do nothing).
package org.andengine.audio.music;

public class Music {
	public Music(final String name) { }

	public void play() { }

	/** Pauses the music. */
	public void pause() { }
}
