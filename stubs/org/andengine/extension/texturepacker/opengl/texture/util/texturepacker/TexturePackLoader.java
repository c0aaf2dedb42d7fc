// Stand-in for AndEngine's TexturePacker extension: no registry serves it.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in: reads a TexturePacker XML sheet from the assets (a texture element naming the image
 * file, with one textureregion element per region) and the image that it names.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			final Element texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				// This stub reads only each region's id, width and height, unlike AndEngine's
				// TexturePack loader, which also reads where each region lies on the sheet and the
				// texture's options.
				library.put(Integer.parseInt(region.getAttribute("id")), new TexturePackerTextureRegion(
						Float.parseFloat(region.getAttribute("width")), Float.parseFloat(region.getAttribute("height"))));
			}
			return new TexturePack(new AssetBitmapTexture(this.mTextureManager, pAssetManager, this.mAssetBasePath + texture.getAttribute("file")), library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
