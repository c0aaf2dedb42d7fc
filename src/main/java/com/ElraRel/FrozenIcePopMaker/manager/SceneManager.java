package com.ElraRel.FrozenIcePopMaker.manager;

import com.ElraRel.FrozenIcePopMaker.scene.Decorating;
import com.ElraRel.FrozenIcePopMaker.scene.Decorating_2;
import com.ElraRel.FrozenIcePopMaker.scene.SelectBottleScene;
import com.ElraRel.FrozenIcePopMaker.scene.SelectFlavour;

/** Builds and shows the game's scenes, one route each. */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The flavour menu is built on the update thread, after what the caller queued there first:
	 * the decorating scenes' yes button clears the HUD that way, and the menu's dialog must land
	 * on the cleared HUD.
	 */
	public void createMenuScene()
	{
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
			public void run() {
				SelectFlavour scene = new SelectFlavour();
				scene.createSelectFlavour();
				ResourceManager.getInstance().engine.setScene(scene);
			}
		});
	}

	public void createBlenderMixingScene()
	{
		SelectBottleScene scene = new SelectBottleScene();
		scene.createSelectBottleScene();
		ResourceManager.getInstance().engine.setScene(scene);
	}

	public void createChooseFruit()
	{
		Decorating scene = new Decorating();
		scene.createDecoratingScene();
		ResourceManager.getInstance().engine.setScene(scene);
	}

	public void createSelectStyle_2()
	{
		Decorating_2 scene = new Decorating_2();
		scene.createDecorating_2_Scene();
		ResourceManager.getInstance().engine.setScene(scene);
	}
}
