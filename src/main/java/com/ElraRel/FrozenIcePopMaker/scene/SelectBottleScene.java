/*
 * Builds a bottle-picking screen: a background, four touchable bottles, a title, a tick marker and
 * a hidden "next" arrow, all cut from one tiled texture region. Touching a bottle moves the tick
 * under it, stores its index in count, and reveals and enables the arrow. Touching the arrow asks
 * SceneManager to build the next scene. A separate quit dialog lives on the activity's HUD, stays
 * hidden at scale 0 and is shown only through appearDialog. createSelectBottleScene must run
 * before getInstance or appearDialog are used, because it sets instance and creates every sprite.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import com.ElraRel.FrozenIcePopMaker.manager.ResourceManager;
import com.ElraRel.FrozenIcePopMaker.manager.SceneManager;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectBottleScene extends Scene
{

	TiledTextureRegion selectBottleRegion,dialogueRegion;
	AnimatedSprite Bg,bottle_1,bottle_2,bottle_3,bottle_4,selectBottle_title,dialog,yesButton,noButton,tick,next_arrow,transImg;
	
	/**
	 * Index of the most recently touched bottle: 0 for bottle_1 through 3 for bottle_4. Only the
	 * bottle touch handlers write it.
	 */
	int count;
	String flag;
	/**
	 * Static handle to the scene. It is assigned in createSelectBottleScene, so getInstance
	 * returns null until that has run.
	 */
	public static SelectBottleScene instance;
	
	public void createSelectBottleScene()
	{
		// Touch areas are tested from the last registered to the first. The dialog areas added
		// later by appearDialog are therefore checked before the bottles.
		setOnAreaTouchTraversalFrontToBack();
		// The region has 8 tiles. Frame 0 is the background, 1 to 4 are the bottles, 5 the title,
		// 6 the arrow and 7 the tick.
		selectBottleRegion=ResourceManager.getInstance().getAnimatedRegion( "gfx/scene_SelectBottle/","SelectBottle_tp.xml", new int[] { 0 }, 8);
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
		instance = this;
			
		// Attach order is draw order. The background goes first so it stays underneath, and
		// otherSprites runs after bottles so the tick draws on top of them.
		Bg();
		bottles();
		otherSprites();
		dialog();
	}
	
	public static SelectBottleScene getInstance()
	{
		return instance;
	}
	
	//creating next_scene arrow and background sprites..
	private void Bg()
	{
		Bg=new AnimatedSprite(0,0,800,480,selectBottleRegion,ResMgr().vbom);
		attachChild(Bg);
		// A one-entry frame array holds the sprite on a single frame; the same pattern is used for
		// every sprite here.
		Bg.animate(new long[]{10}, new int[]{0});
		
		next_arrow=new AnimatedSprite(700, 201, 78, 78, selectBottleRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,  float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pAreaTouchEvent.isActionDown())
				{
					// Moves on to the next scene. The sound check below uses the same "soundInfo"
					// rule as the bottle taps.
					SceneManager.getInstance().createSelectStyle_2();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().next_sound.play();
				}
				return true;
			}
		};
		attachChild(next_arrow);
		// The arrow starts hidden and is not registered as a touch area here. It cannot respond
		// until a bottle handler registers it.
		next_arrow.setVisible(false);
		next_arrow.animate(new long[]{10},new int[]{6});
	}
	
	
	//create other sprites..
	private void otherSprites()
	{
		selectBottle_title=new AnimatedSprite(80,50,676,55,selectBottleRegion,ResMgr().vbom);
		attachChild(selectBottle_title);
		selectBottle_title.animate(new long[]{10}, new int[]{5});
	
		// The tick starts at x = -120, off the left edge of the 800-wide screen, so nothing is
		// marked before the first choice.
		tick=new AnimatedSprite(-120, 120, 52, 50, selectBottleRegion, ResMgr().vbom);
		attachChild(tick);
		tick.animate(new long[]{10}, new int[]{7});
		
	}
	
	private void bottles()
	{
		// All four bottle handlers follow one pattern and differ only in tick position and index.
		// For example, touching bottle_2 (x 260) moves the tick to (300, 350) and sets count to 1.
		bottle_1=new AnimatedSprite(110,183, 120,230,selectBottleRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,  float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pAreaTouchEvent.isActionDown())
				{
					tick.setPosition(110, 350);
					next_arrow.setVisible(true);
					// Registering here is what makes the arrow touchable after a choice has been
					// made.
					registerTouchArea(next_arrow);
					count = 0;
					// Sound plays unless the stored "soundInfo" value is exactly 1. A missing key
					// reads as 0, so sound is on by default.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						// Rewinding before play restarts the click from the beginning on each tap.
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(bottle_1);
		registerTouchArea(bottle_1);
		bottle_1.animate(new long[]{10}, new int[]{1});
		
		
		bottle_2=new AnimatedSprite(260,183, 120,230,selectBottleRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,  float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pAreaTouchEvent.isActionDown())
				{
					tick.setPosition(300, 350);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 1;
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(bottle_2);
		registerTouchArea(bottle_2);
		bottle_2.animate(new long[]{10}, new int[]{2});
		
		
		bottle_3=new AnimatedSprite(410,183, 120,230,selectBottleRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,  float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pAreaTouchEvent.isActionDown())
				{
					tick.setPosition(450, 350);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 2;
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
				return true;
			}
			
		};
		attachChild(bottle_3);
		registerTouchArea(bottle_3);
		bottle_3.animate(new long[]{10}, new int[]{3});
		
		
		bottle_4=new AnimatedSprite(560,183, 120,230,selectBottleRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,  float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pAreaTouchEvent.isActionDown())
				{
					tick.setPosition(550, 350);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 3;
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
				}
					
				return true;
			}
			
		};
		attachChild(bottle_4);
		registerTouchArea(bottle_4);
		bottle_4.animate(new long[]{10}, new int[]{4});
		
		
	}
	
	
	/**
	 * Shows the quit dialog. The overlay is restored to full size, and any running close animation
	 * on the dialog is cleared before it bounces from scale 0 to 1 over 0.3 s. The overlay and
	 * both buttons then become touch targets.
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
		// A full-screen overlay attached to the HUD instead of the scene. Its handler returns true
		// on every event, marking the touch as handled.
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
		// Scale 0 hides the overlay and its child dialog until appearDialog is called.
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(100, 60, 549, 378, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		// The dialog also starts at scale 0 so that appearDialog's ScaleModifier can grow it from
		// nothing.
		dialog.setScale(0);
			
		yesButton = new AnimatedSprite(80, 195-10,174,81, dialogueRegion,ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent evt, float arg1, float arg2)
			{
				if(evt.isActionDown())
				{
					// "Yes" ends the whole process at once.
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
					// "No" shrinks the dialog to 0 over 0.4 s while spinning it from 720° back to
					// 0°. The overlay is hidden immediately rather than after the animation.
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
