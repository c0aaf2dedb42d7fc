// Stand-in for AndEngine's TexturePacker extension: no registry serves it.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/** Stand-in: a TexturePacker sheet that could not be read. */
public class TexturePackParseException extends Exception {
	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
