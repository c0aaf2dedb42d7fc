// Stand-in for AndEngine (GLES2): no registry serves it and nothing is drawn here.
package org.andengine.opengl.texture;

/** Stand-in: textures are handed it; with no renderer it holds nothing. */
public class TextureManager {
}
