// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.opengl.texture.region;

/** Stand-in: a rectangle of a texture. */
public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
