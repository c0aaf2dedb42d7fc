// Stand-in for AndEngine (GLES2): no registry serves it and nothing is played here.
package org.andengine.audio.music;

/** Stand-in: music is handed it; with no audio device it holds nothing. */
public class MusicManager {
}
