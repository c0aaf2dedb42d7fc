// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

/** Stand-in: a texture from an image in the assets, which must be there. */
public class AssetBitmapTexture implements ITexture {
	public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		pAssetManager.open(pAssetPath).close();
	}

	@Override
	public void load() {
	}
}
