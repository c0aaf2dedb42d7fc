// Stand-in for AndEngine (GLES2): no registry serves it and nothing is played here.
package org.andengine.audio.music;

/** Stand-in: a piece of music with its play state and position; there is no audio device. */
public class Music {
	private boolean mPlaying;
	private int mPosition;

	public boolean isPlaying() { return this.mPlaying; }
	public int getPosition() { return this.mPosition; }

	public void play() {
		this.mPlaying = true;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}
}
