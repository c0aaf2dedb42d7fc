package com.ElraRel.FrozenIcePopMaker.manager;

import com.ElraRel.FrozenIcePopMaker.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game's activity, engine and vertex buffers for the scenes, and their art, read from the
 * TexturePacker sheets in the assets.
 */
public class ResourceManager
{
	private static final ResourceManager INSTANCE = new ResourceManager();

	public GameActivity activity;
	public Engine engine;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance()
	{
		return INSTANCE;
	}

	public void prepare(GameActivity activity)
	{
		this.activity = activity;
		engine = activity.getEngine();
		vbom = activity.getVertexBufferObjectManager();
	}

	/**
	 * Reads the TexturePacker sheet xmlFile in folder and returns its regions firstId[0] to
	 * firstId[0] + tileCount - 1 as tiles 0 to tileCount - 1.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlFile, int[] firstId, int tileCount)
	{
		try {
			TexturePack pack = new TexturePackLoader(activity.getTextureManager(), folder).loadFromAsset(activity.getAssets(), xmlFile);
			pack.loadTexture();
			TexturePackTextureRegionLibrary library = pack.getTexturePackTextureRegionLibrary();
			ITextureRegion[] tiles = new ITextureRegion[tileCount];
			for (int i = 0; i < tileCount; i++) {
				tiles[i] = library.get(firstId[0] + i);
			}
			return new TiledTextureRegion(pack.getTexture(), tiles);
		} catch (TexturePackParseException e) {
			throw new IllegalStateException(folder + xmlFile, e);
		}
	}
}
