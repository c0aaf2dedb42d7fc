/*
 * Builds a flavour-choice screen with a background and two spinning buttons that slide in from
 * off-screen after a short delay. Touching a button unregisters it and asks SceneManager to build
 * either the blender-mixing scene or the fruit-choice scene. A quit dialog on the activity's HUD
 * works as in the bottle scene: it is hidden at scale 0, shown by appearDialog, and "yes" exits
 * while "no" shrinks it away. createSelectFlavour must run before appearDialog, since it creates
 * the dialog sprites.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import com.ElraRel.FrozenIcePopMaker.manager.ResourceManager;
import com.ElraRel.FrozenIcePopMaker.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectFlavour extends Scene
{

	TiledTextureRegion selectFlavorRegion,dialogueRegion;
	AnimatedSprite Bg,strawbrry_btn,freshFruite_btn,dialog,yesButton,noButton,transImg;
	
	public void createSelectFlavour()
	{
		// The activity's admobInterstial is called before any sprite is built.
		ResourceManager.getInstance().activity.admobInterstial();
		setOnAreaTouchTraversalFrontToBack();
		// The region has 3 tiles. Frame 0 is the background, 1 the fresh-fruit button and 2 the
		// strawberry button.
		selectFlavorRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_selectFlavour/", "select_Flavour_tp.xml", new int[]{0}, 3);
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
		Bg();
		otherSprites();
		dialog();
	}
	
	private void Bg()
	{
		Bg=new AnimatedSprite(0,0,800,480,selectFlavorRegion,ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{10}, new int[]{0});
			
	}
	
	
	private void otherSprites()
	{
		//create strawbrry button
		strawbrry_btn=new AnimatedSprite(-500,150,299,284,selectFlavorRegion,ResMgr().vbom)
		{
			// The button starts at x = -500, out of view, so it cannot be hit until its slide-in
			// brings it on screen.
			public boolean onAreaTouched(TouchEvent evt,  float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					// Unregistering the button before switching scenes stops further taps on it
					// from starting the scene change again.
					unregisterTouchArea(strawbrry_btn);
					SceneManager.getInstance().createBlenderMixingScene();
					// Sound plays unless "soundInfo" is stored as 1; a missing key reads as 0.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
						
				return true;
			}
		};
		attachChild(strawbrry_btn);
		registerTouchArea(strawbrry_btn);
		strawbrry_btn.animate(new long[]{10}, new int[]{2});
		// After a 2 s delay, the button slides from -500 to 30 over 0.5 s with a bounce, so its
		// 299-wide body spans x 30 to 329.
		strawbrry_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2), new MoveXModifier(0.5f, -500, 30, EaseBounceOut.getInstance())));
		// Runs alongside the slide: one full clockwise turn every 4 s, repeated without end.
		strawbrry_btn.registerEntityModifier(new LoopEntityModifier(new RotationModifier(4, 0, 360)));
		
		//freshFruite button
		freshFruite_btn=new AnimatedSprite(-500,150,299,284,selectFlavorRegion,ResMgr().vbom){
			
			public boolean onAreaTouched(TouchEvent evt,  float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					unregisterTouchArea(freshFruite_btn);
					SceneManager.getInstance().createChooseFruit();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(freshFruite_btn);
		registerTouchArea(freshFruite_btn);
		freshFruite_btn.animate(new long[]{10}, new int[]{1});
		// Lands at x = 470 after 0.7 s, spanning 470 to 769 inside the 800-wide screen and to the
		// right of the strawberry button.
		freshFruite_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2), new MoveXModifier(0.7f, -500, 470, EaseBounceOut.getInstance())));
		// It spins the opposite way (0 to -360°), so the two buttons turn in mirror image.
		freshFruite_btn.registerEntityModifier(new LoopEntityModifier(new RotationModifier(4,  0, -360)));
	}
	
	/**
	 * Reopens the dialog. Clearing modifiers first cancels a close animation still in progress,
	 * then the dialog bounces from scale 0 to 1 in 0.3 s.
	 */
	public void appearDialog()
	{
		
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ScaleModifier(0.3f, 0, 1,EaseBounceOut.getInstance()));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	

	private void dialog()
	{
		// The full-screen HUD overlay returns true for every event, marking touches on it as
		// handled.
		transImg=new AnimatedSprite(0, 0, 800, 480, dialogueRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent evt,  float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		// Scale 0 keeps the overlay and its children hidden until appearDialog.
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(100, 60, 549, 378, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);
				
		yesButton = new AnimatedSprite(80, 195-10,174,81, dialogueRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent evt, float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					// "Yes" terminates the process immediately.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		
		noButton = new AnimatedSprite(300,  195-10,174,81, dialogueRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent evt, float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					// "No" spins and shrinks the dialog away over 0.4 s. The overlay is hidden at
					// once.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
			
	}
	
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
}
