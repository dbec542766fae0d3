// Stand-in for the engine's sound: play() plays it, which here counts the plays (there is no audio).
package org.andengine.audio.sound;

public class Sound {
	public int plays;

	public Sound(final String name) { }

	public void play() { plays++; }
}
