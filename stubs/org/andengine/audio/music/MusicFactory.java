// Stand-in for AndEngine (GLES2): no registry serves it and nothing is played here.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in: music from a sound file in the assets, which must be there. */
public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
