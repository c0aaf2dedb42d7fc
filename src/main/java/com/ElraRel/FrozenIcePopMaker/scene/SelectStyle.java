package com.ElraRel.FrozenIcePopMaker.scene;

import org.andengine.entity.scene.Scene;

/**
 * The style scene's handle, read by Decorating as SelectBottleScene's is by Decorating_2. No
 * route of the game builds this scene, so getInstance() returns null.
 */
public class SelectStyle extends Scene
{
	public static SelectStyle instance;

	public static SelectStyle getInstance()
	{
		return instance;
	}
}
