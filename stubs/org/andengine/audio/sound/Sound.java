// Stand-in for the engine's sound: e() plays it, which here counts the plays (there is no audio).
package org.andengine.audio.sound;

public class Sound {
	public int plays;

	public Sound(final String name) { }

	/** Plays the sound. */
	public void play() { plays++; }
}
