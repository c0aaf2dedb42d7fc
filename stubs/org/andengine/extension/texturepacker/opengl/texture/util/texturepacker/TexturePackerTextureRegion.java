// Stand-in for AndEngine's TexturePacker extension: no registry serves it.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.ITextureRegion;

/** Stand-in: one region of a TexturePacker sheet, as its XML gives it. */
public class TexturePackerTextureRegion implements ITextureRegion {
	private final float mWidth;
	private final float mHeight;

	public TexturePackerTextureRegion(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() { return this.mWidth; }

	@Override
	public float getHeight() { return this.mHeight; }
}
