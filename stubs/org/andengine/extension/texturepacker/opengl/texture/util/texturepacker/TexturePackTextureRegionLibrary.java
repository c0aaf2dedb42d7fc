// Stand-in for AndEngine's TexturePacker extension: no registry serves it.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

/** Stand-in: a sheet's regions by their id. */
public class TexturePackTextureRegionLibrary {
	private final SparseArray<TexturePackerTextureRegion> mIDMapping = new SparseArray<TexturePackerTextureRegion>();

	public void put(final int pID, final TexturePackerTextureRegion pTextureRegion) {
		this.mIDMapping.put(pID, pTextureRegion);
	}

	/** The region with that id, or null. */
	public TexturePackerTextureRegion get(final int pID) {
		return this.mIDMapping.get(pID);
	}
}
