// Stand-in for the engine's music: play() starts it, pause() pauses it (there is no audio, so both do nothing).
package org.andengine.audio.music;

public class Music {
	public Music(final String name) { }

	public void play() { }

	public void pause() { }
}
