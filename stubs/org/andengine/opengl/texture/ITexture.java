// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.opengl.texture;

/** Stand-in: an image that sprites take their tiles from. */
public interface ITexture {
	/** Readies the texture for drawing; with no renderer there is nothing to upload. */
	void load();
}
