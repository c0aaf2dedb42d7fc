/*
 * Builds the decorating scene. Four side panels (coating, stick, fruit, background) each hold four
 * icons. Tapping an icon shows the same tile on a central sprite and slides the panel away; fruit
 * icons instead add a fruit that can be dragged onto the HUD basket. The next arrow retires the
 * panels and brings in save, share and eat buttons, which capture the screen to external storage,
 * share the saved image or hand off to the activity's eating layout. A HUD dialog stays hidden at
 * zero scale until appearDialog runs, and offers a return to the menu or exiting the process.
 * createDecoratingScene must run first, since it loads the two texture regions that every builder
 * and handler reads.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.ElraRel.FrozenIcePopMaker.manager.ResourceManager;
import com.ElraRel.FrozenIcePopMaker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class Decorating extends Scene {
	AnimatedSprite Bg,btn_bg,fruit_icon_1,fruit_icon_2,fruit_icon_3,fruit_icon_4;
	AnimatedSprite stick_icon_1,stick_icon_2,stick_icon_3,stick_icon_4;
	AnimatedSprite bg_icon_1,bg_icon_2,bg_icon_3,bg_icon_4;
	AnimatedSprite icon_1_style,icon_2_style,icon_3_style,icon_4_style;
	/**
	 * basket lives on the activity HUD, not on this scene, and is the drop target that dragged
	 * fruits test for overlap.
	 */
	AnimatedSprite item_containr,basket,transImg;
	AnimatedSprite next_arrow,btn_coating,save_btn,mail_btn,eating_btn;
	AnimatedSprite item_holder_bg,item_holder_fruit,item_holder_stick,item_holder_coating;
	AnimatedSprite dialog,yesButton,noButton;
	AnimatedSprite btn_fruit;
	AnimatedSprite btn_stick;
	/**
	 * Holds the left container and the four panels; the next arrow parks every entry at (10000,
	 * 10000), taking their child icons off screen with them.
	 */
	ArrayList<Sprite> itemHolder_ArrayList=new ArrayList<Sprite>();
	/**
	 * Sprites that belong in the eating picture: the style sprite plus each fruit placed so far.
	 * The next arrow removes their touch areas, and a successful eating capture hides them all.
	 */
	ArrayList<Sprite> eating_Item_ArrayList=new ArrayList<Sprite>();
	/**
	 * Tiled region with 32 tiles, so every frame index passed to animate on it must be in 0..31;
	 * the highest used here is 31.
	 */
	TiledTextureRegion DecorationRegion;
	TiledTextureRegion dialogueRegion;
	/**
	 * Set to "f1".."f4" by a fruit icon just before fruit_on_main_Screen reads it to choose which
	 * fruit to attach.
	 */
	String selected;
	/**
	 * Starts at 0 and is set to 1 by the first eat tap. Nothing here resets it, so the eat action
	 * can start only once per scene instance.
	 */
	int eatCount;
	/**
	 * Central sprites that the style and stick icons recolour; both are created by Animation and
	 * must exist before any icon is tapped.
	 */
	private AnimatedSprite style_AnimatedSprite, stick_AnimatedSprite;
	public SelectStyle selectStyle;


	public void createDecoratingScene(){
			
			// Binding on action down keeps sending move events to the area that got the down, so a
			// fruit keeps following a fast finger that runs ahead of the sprite.
			setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionMoveEnabled(true);
			// Front to back checks the most recently registered touch areas first. Placed fruits
			// are registered after the panels, so a fruit lying over an icon takes the touch.
			setOnAreaTouchTraversalFrontToBack();
			// The two regions are loaded before any builder runs, because every AnimatedSprite
			// below is built from one of them.
			DecorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_decorating/", "Decorating_tp.xml", new int [1], 32);
			dialogueRegion= ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int [1], 5);
			
			selectStyle=SelectStyle.getInstance();
			// Attach order is draw order. The container from Main_btn is attached after the four
			// panels, so panels that stop at x = 120 slide out from under its 134 px width. The
			// style sprite (y 104..328) is attached after the stick sprite (y 250..404) and covers
			// their overlap.
			Background();
			Animation("stickAnim");
			stick_icon();
			style_icons();
			bg_icons();
			fruit_icon();
			next_button();
			Animation("style_color");
			Main_btn();
			dialog();
			
			
			
	}
	
	public void Background() {
		Bg= new AnimatedSprite(0,0, 800,480, DecorationRegion, ResMgr().vbom);
		attachChild(Bg);
		// A one-tile animate call just pins the sprite to that tile; the same pattern sets every
		// static frame in this file. Tile 1 matches the first background icon.
		Bg.animate(new long[]{10},new int[]{1});
		
		basket= new AnimatedSprite(670,400, 89,89, DecorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(basket);
		basket.animate(new long[]{10},new int[]{0});

		
	}


	private void next_button() {
		next_arrow=new AnimatedSprite( 700,201, 78,78, DecorationRegion, ResMgr().vbom){
			 @Override
        		public boolean onAreaTouched(TouchEvent e, float x, float y) {
        			// Only the down event acts; returning true for every event keeps the touch
        			// from falling through to areas behind the arrow.
        			if (e.isActionDown()) {
        				// Brings in the save, share and eat buttons. Unregistering the arrow right
        				// after means a second tap cannot build a second set.
        				eating_sprites();
        				unregisterTouchArea(next_arrow);
        				next_arrow.setVisible(false);
        				basket.setVisible(false);
        				
        				// Placed fruits and the style sprite stop taking touches, so the finished
        				// arrangement can no longer be dragged.
        				for(int i=0;i<eating_Item_ArrayList.size();i++)
        				{
        					unregisterTouchArea(eating_Item_ArrayList.get(i));
        				}
        				// Moving the holders far off screen hides the container and panels
        				// together with all their child icons, which remain registered touch areas
        				// but cannot be reached.
        				for(int i=0;i<itemHolder_ArrayList.size();i++)
						{
							itemHolder_ArrayList.get(i).setPosition(10000, 10000);
						}
						
    					// getInt falls back to 0 when "soundInfo" is missing, so the sound plays
    					// unless the preference is exactly 1. seekTo(0) restarts it if it was
    					// still playing.
    					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
    			        	{
							SoundClass.getInstance().next_sound.seekTo(0);
							SoundClass.getInstance().next_sound.play();
    			        	}
        			}

        			return true;
        		}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{10},new int[]{23});
			
	}
	
	/**
	 * The container sits at the left edge, and its four buttons are its children, so their
	 * coordinates are relative to it. Each button opens one panel and closes the other three.
	 */
	private void Main_btn(){
		item_containr=new AnimatedSprite( 0,0, 134,490, DecorationRegion, ResMgr().vbom);
		attachChild(item_containr);
		itemHolder_ArrayList.add(item_containr);
		item_containr.animate(new long[]{10},new int[]{17});
		
		btn_coating=new AnimatedSprite( 17,35, 90,90, DecorationRegion, ResMgr().vbom){
			 @Override
   		public boolean onAreaTouched(TouchEvent e, float x, float y) {
   			if (e.isActionDown()) {
   				// The opening panel always starts from x = -200, not from where it is. With
   				// coating already open at 120, a second coating tap snaps it back to -200 and
   				// slides it out again, while stick, background and fruit move from their current x
   				// to -200 in 0.5 s.
   				item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, -200, 120));
   				item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200));
   				item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f,item_holder_bg.getX(), -200));
   				item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f,item_holder_fruit.getX(), -200));
   				
   				
   				
   				
				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
	        	{
				SoundClass.getInstance().next_sound.seekTo(0);
				SoundClass.getInstance().next_sound.play();
	        	}
   			}

   			return true;
   		}
		};
		item_containr.attachChild(btn_coating);
		registerTouchArea(btn_coating);
		btn_coating.animate(new long[]{10},new int[]{6});
		
		btn_stick=new AnimatedSprite( 17,140, 90,90, DecorationRegion, ResMgr().vbom){
			 @Override
       		public boolean onAreaTouched(TouchEvent e, float x, float y) {
       			if (e.isActionDown()) {
       				item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, -200, 120));
       				item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200));
       				item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f,item_holder_bg.getX(), -200));
       				item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f,item_holder_fruit.getX(), -200));
       				
       				
       				
       				
    								if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						        	{
									SoundClass.getInstance().next_sound.seekTo(0);
									SoundClass.getInstance().next_sound.play();
						        	}
       				
       				
       				
       				
    
       			}

       			return true;
       		}
		};
		item_containr.attachChild(btn_stick);
		registerTouchArea(btn_stick);
		btn_stick.animate(new long[]{10},new int[]{8});
		
		btn_fruit=new AnimatedSprite( 17,252, 90,90, DecorationRegion, ResMgr().vbom){
			 @Override
       		public boolean onAreaTouched(TouchEvent e, float x, float y) {
       			if (e.isActionDown()) {
       				item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, -200, 120));
       				item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200));
       				item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f,item_holder_stick.getX(), -200));
       				item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f,item_holder_bg.getX(), -200));
       				
       				
       				
       				
       				
       				
    								if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						        	{
									SoundClass.getInstance().next_sound.seekTo(0);
									SoundClass.getInstance().next_sound.play();
						        	}
       				
       				
       				
    
       			}

       			return true;
       		}
		};
		item_containr.attachChild(btn_fruit);
		registerTouchArea(btn_fruit);
		btn_fruit.animate(new long[]{10},new int[]{7});
		
		btn_bg=new AnimatedSprite( 17,363, 90,90, DecorationRegion, ResMgr().vbom){
		 	@Override
    			public boolean onAreaTouched(TouchEvent e, float x, float y) {
    				if (e.isActionDown()) {
    					
    					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, -200, 120));
    					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200));
    					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f,item_holder_stick.getX(), -200));
    					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f,item_holder_fruit.getX(), -200));
    					
    					
    					
    					
    					
    					
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
			        	{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
			        	}
    									    			
    				}

    				return true;
    			}
		};
		item_containr.attachChild(btn_bg);
		registerTouchArea(btn_bg);
		btn_bg.animate(new long[]{10},new int[]{5});
	}

	private void style_icons() {
		// Each panel starts at x = -200, fully off screen since it is 123 px wide. All four panels
		// share tile 22.
		item_holder_coating=new AnimatedSprite( -200,0, 123,490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[]{10},new int[]{22});
				
		
		icon_1_style=new AnimatedSprite( 35,40, 60,100, DecorationRegion, ResMgr().vbom){
			 @Override
      	public boolean onAreaTouched(TouchEvent e, float x, float y) {
      		if (e.isActionDown()) {
      			
      			// The icon shows tile 24 and sets the central style sprite to the same tile, then
      			// its own panel slides closed; icons 2..4 do the same with tiles 25..27.
      			style_AnimatedSprite.animate(new long[]{50},new int[]{24});
      			item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200)); 
      			
      			
						
					}return true;
		}};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		icon_1_style.animate(new long[]{10},new int[]{24});
				
	
		
	icon_2_style=new AnimatedSprite( 35,150, 60,100, DecorationRegion, ResMgr().vbom){
			 @Override
      	public boolean onAreaTouched(TouchEvent e, float x, float y) {
      		if (e.isActionDown()) {
      			style_AnimatedSprite.animate(new long[]{50},new int[]{25});
      			item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200)); 
      			
						
					}return true;
		}};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[]{10},new int[]{25});
						
		
		icon_3_style=new AnimatedSprite( 35,250, 60,100, DecorationRegion, ResMgr().vbom){
			 @Override
     	public boolean onAreaTouched(TouchEvent e, float x, float y) {
     		if (e.isActionDown()) {
     			style_AnimatedSprite.animate(new long[]{50},new int[]{26});
     			item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200)); 
     			
						
					}return true;
		}};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[]{10},new int[]{26});
										
				
		icon_4_style=new AnimatedSprite( 35,350, 60,100, DecorationRegion, ResMgr().vbom){
			 @Override
      	public boolean onAreaTouched(TouchEvent e, float x, float y) {
      		if (e.isActionDown()) {
      			style_AnimatedSprite.animate(new long[]{50},new int[]{27});
      			item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(), -200)); 
      			
						
					}return true;
		}};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[]{10},new int[]{27});
								
	
		}

	private void stick_icon() {
		// The stick panel has the same layout as the coating panel. Icons show tiles 28..31 and
		// copy their tile onto stick_AnimatedSprite.
		item_holder_stick=new AnimatedSprite( -200,0, 123,490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[]{10},new int[]{22});
		
		stick_icon_1=new AnimatedSprite( 50,40, 48,100, DecorationRegion, ResMgr().vbom){
			 @Override
         	public boolean onAreaTouched(TouchEvent e, float x, float y) {
         		if (e.isActionDown()) {
         			// The 50 ms duration on a one-tile animation only pins the frame; it does not
         			// delay the change.
         			stick_AnimatedSprite.animate(new long[]{50},new int[]{28});
         			item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200)); 
							
						}return true;
			}};
			item_holder_stick.attachChild(stick_icon_1);
			registerTouchArea(stick_icon_1);
			stick_icon_1.animate(new long[]{10},new int[]{28});
					
			
			stick_icon_2=new AnimatedSprite( 50,140, 48,100, DecorationRegion, ResMgr().vbom){
				 @Override
           	public boolean onAreaTouched(TouchEvent e, float x, float y) {
           		if (e.isActionDown()) {
           			stick_AnimatedSprite.animate(new long[]{50},new int[]{29});
           			item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200)); 
							
						}return true;
			}};
			item_holder_stick.attachChild(stick_icon_2);
			registerTouchArea(stick_icon_2);
			stick_icon_2.animate(new long[]{10},new int[]{29});
						
			
			stick_icon_3=new AnimatedSprite( 50,240, 48,100, DecorationRegion, ResMgr().vbom){
				 @Override
           	public boolean onAreaTouched(TouchEvent e, float x, float y) {
           		if (e.isActionDown()) {
           			stick_AnimatedSprite.animate(new long[]{50},new int[]{30});
           			item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200)); 
							
						}return true;
			}};
			item_holder_stick.attachChild(stick_icon_3);
			registerTouchArea(stick_icon_3);
			stick_icon_3.animate(new long[]{10},new int[]{30});
										
		
			stick_icon_4=new AnimatedSprite( 50,340, 48,100, DecorationRegion, ResMgr().vbom){
				 @Override
           	public boolean onAreaTouched(TouchEvent e, float x, float y) {
           		if (e.isActionDown()) {
           			stick_AnimatedSprite.animate(new long[]{50},new int[]{31});
           			item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200)); 
							
						}return true;
			}};
			item_holder_stick.attachChild(stick_icon_4);
			registerTouchArea(stick_icon_4);
			stick_icon_4.animate(new long[]{10},new int[]{31});
									
			
		}
	private void bg_icons() {
		// The background panel's icons map to Bg tiles 1..4, the same tiles the icons themselves
		// show, so tapping icon 3 puts tile 3 behind the whole scene.
		item_holder_bg=new AnimatedSprite( -200,0, 123,490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);
		item_holder_bg.animate(new long[]{10},new int[]{22});
		
		bg_icon_1=new AnimatedSprite( 35,60, 70,50, DecorationRegion, ResMgr().vbom){
			 @Override
      	public boolean onAreaTouched(TouchEvent e, float x, float y) {
      		if (e.isActionDown()) {
      			Bg.animate(new long[]{50},new int[]{1});
      			item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200)); 
						
					}return true;
		}};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);
		bg_icon_1.animate(new long[]{10},new int[]{1});
				
		
		bg_icon_2=new AnimatedSprite( 35,170, 70,50, DecorationRegion, ResMgr().vbom){
			 @Override
           	public boolean onAreaTouched(TouchEvent e, float x, float y) {
           		if (e.isActionDown()) {
           			Bg.animate(new long[]{50},new int[]{2});
           			item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200)); 
							
						}return true;
			}};
			item_holder_bg.attachChild(bg_icon_2);
			registerTouchArea(bg_icon_2);
			bg_icon_2.animate(new long[]{10},new int[]{2});
				
			
			bg_icon_3=new AnimatedSprite( 35,270, 70,50, DecorationRegion, ResMgr().vbom){
				 @Override
            	public boolean onAreaTouched(TouchEvent e, float x, float y) {
            		if (e.isActionDown()) {
            			Bg.animate(new long[]{50},new int[]{3});
            			item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200)); 
							
						}return true;
			}};
			item_holder_bg.attachChild(bg_icon_3);
			registerTouchArea(bg_icon_3);
			bg_icon_3.animate(new long[]{10},new int[]{3});
						
			
			bg_icon_4=new AnimatedSprite( 35,370, 70,50, DecorationRegion, ResMgr().vbom){
				 @Override
             	public boolean onAreaTouched(TouchEvent e, float x, float y) {
             		if (e.isActionDown()) {
             			Bg.animate(new long[]{50},new int[]{4});
             			item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200)); 
							
						}return true;
			}};
			item_holder_bg.attachChild(bg_icon_4);
			registerTouchArea(bg_icon_4);
			bg_icon_4.animate(new long[]{10},new int[]{4});
								
			
		}
	private void fruit_icon() {
		// The fruit panel's icons show tiles 18..21 and, instead of recolouring a sprite, set
		// selected and add a new fruit to the scene.
		item_holder_fruit=new AnimatedSprite( -200,0, 123,490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[]{10},new int[]{22});
		
		fruit_icon_1=new AnimatedSprite( 30,40, 80,80, DecorationRegion, ResMgr().vbom){
			 @Override
	        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
	        		if (e.isActionDown()) {
	        			// selected must be set before fruit_on_main_Screen, which compares it with
	        			// equals and would fail on a null value.
	        			selected="f1";
	        			fruit_on_main_Screen();
	        			item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200)); 
							
						}return true;
			}};
			item_holder_fruit.attachChild(fruit_icon_1);
			registerTouchArea(fruit_icon_1);
			fruit_icon_1.animate(new long[]{10},new int[]{18});
					
			
			fruit_icon_2=new AnimatedSprite( 40,150, 60,60, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		        		if (e.isActionDown()) {
		        			selected="f2";
		        			fruit_on_main_Screen();
		        			item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200)); 
							
						}return true;
			}};
			item_holder_fruit.attachChild(fruit_icon_2);
			registerTouchArea(fruit_icon_2);
			fruit_icon_2.animate(new long[]{10},new int[]{19});
						
			
			fruit_icon_3=new AnimatedSprite( 30,250, 60,60, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		        		if (e.isActionDown()) {
		        			selected="f3";
		        			fruit_on_main_Screen();
		        			item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200)); 
							
						}return true;
			}};
			item_holder_fruit.attachChild(fruit_icon_3);
			registerTouchArea(fruit_icon_3);
			fruit_icon_3.animate(new long[]{10},new int[]{20});
										
			
			fruit_icon_4=new AnimatedSprite( 30,350, 70,70, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		        		if (e.isActionDown()) {
		        			selected="f4";
		        			fruit_on_main_Screen();
		        			item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200)); 
							
						}return true;
			}};
			item_holder_fruit.attachChild(fruit_icon_4);
			registerTouchArea(fruit_icon_4);
			fruit_icon_4.animate(new long[]{10},new int[]{21});
									
		}

	private void fruit_on_main_Screen() {
		// All four fruit sprites are built on every call, but only the one whose key matches
		// selected is attached, registered and recorded. Repeated taps on one icon keep adding
		// further fruits, each at the same start position.
		AnimatedSprite fruit_1=new AnimatedSprite( 300,350, 100,100, DecorationRegion, ResMgr().vbom){
			 @Override
	        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
	        		if (e.isActionMove()) {
	        			
	        			// Centres the 100 x 100 fruit on the finger: a move to (500, 300) places
	        			// its top-left corner at (450, 250).
	        			this.setPosition( e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2); 
	        			
	        			// While the fruit overlaps the basket, a move event starts a 0.5 s full turn
	        			// unless one is still running.
	        			if (collidesWith(basket) && getEntityModifierCount() == 0) {
	        				this.registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {						
	        									@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														}
	        									
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,IEntity pItem) {
															// After the 0.5 s spin the fruit is only hidden; it
															// stays attached and in eating_Item_ArrayList.
															setVisible(false);
														}
													}));
	        			}
	        		}
	        		return true;
	        		
			}};
			// Attached, registered and recorded only for the matching key; the other three
			// instances are never attached.
			if(selected.equals("f1"))
			{
				attachChild(fruit_1);
				fruit_1.animate(new long[]{10},new int[]{18});
				this.registerTouchArea(fruit_1);
				eating_Item_ArrayList.add(fruit_1);
			}
			
			
			AnimatedSprite fruit_2=new AnimatedSprite( 400,360, 100,100, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {

		        		if (e.isActionMove()) {
		        			
		        			
		        			this.setPosition( e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
		        			if (collidesWith(basket) && getEntityModifierCount() == 0) {
		        				this.registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {						
	        									@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														}
	        									
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,IEntity pItem) {
															setVisible(false);
														}
													}));
	        			}
		        		
		        		
		        		}
		        		return true;
		        		
				}};
			if(selected.equals("f2"))
			{
				attachChild(fruit_2);
				registerTouchArea(fruit_2);
				fruit_2.animate(new long[]{10},new int[]{19});
				eating_Item_ArrayList.add(fruit_2);
			}
			
			
				
			AnimatedSprite fruit_3=new AnimatedSprite( 370,160, 100,100, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		        		if (e.isActionMove()) {
		        			
		        			this.setPosition( e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
		        			if (collidesWith(basket) && getEntityModifierCount() == 0) {
		        				this.registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {						
	        									@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														}
	        									
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,IEntity pItem) {
															setVisible(false);
														}
													}));
	        			}
		        		
		        		
		        		}
		        		return true;
		        		
				}};
				if(selected.equals("f3"))
				{
					attachChild(fruit_3);
					registerTouchArea(fruit_3);
					fruit_3.animate(new long[]{10},new int[]{20});
					eating_Item_ArrayList.add(fruit_3);
				}
				
				
				
			AnimatedSprite fruit_4=new AnimatedSprite( 460,320, 100,100, DecorationRegion, ResMgr().vbom){
				 @Override
		        	public boolean onAreaTouched(TouchEvent e, float x, float y) {
		        		if (e.isActionMove()) {
		        			
		        			this.setPosition( e.getX() - this.getWidth() / 2, e.getY() - this.getHeight() / 2);
		        			if (collidesWith(basket) && getEntityModifierCount() == 0) {
		        				this.registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {						
	        									@Override
														public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
														}
	        									
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,IEntity pItem) {
															setVisible(false);
														}
													}));
	        			}
		        		
		        		
		        		}
		        		return true;
		        		
				}};
				if(selected.equals("f4"))
				{
					attachChild(fruit_4);
					registerTouchArea(fruit_4);
					fruit_4.animate(new long[]{10},new int[]{21});
					eating_Item_ArrayList.add(fruit_4);
				}
				
				
		}

	/**
	 * Each name creates one central sprite; any other name creates nothing. Only the style sprite
	 * joins eating_Item_ArrayList, so the stick sprite stays visible after the eating capture
	 * hides that list.
	 */
	private void Animation(String animationName) {
		
		//stick animation
		if(animationName.equals("stickAnim"))
		{
		stick_AnimatedSprite= new AnimatedSprite(350,250, 130,154, DecorationRegion, ResourceManager.getInstance().vbom);
		attachChild(stick_AnimatedSprite);
		stick_AnimatedSprite.animate(new long[]{10},new int[]{28});
		
		}

		
		//main_style_panel
		if(animationName.equals("style_color"))
		{
		style_AnimatedSprite= new AnimatedSprite(349,104, 130,224, DecorationRegion, ResourceManager.getInstance().vbom);
		attachChild(style_AnimatedSprite);
		style_AnimatedSprite.animate(new long[]{10},new int[]{24});
		eating_Item_ArrayList.add(style_AnimatedSprite);
		}
		

		
		
	}
	
	private void eating_sprites() {
		// The three buttons start at x = -100, but their MoveXModifiers begin at -200, so each
		// jumps off screen and bounces in to x = 60. Durations of 1.0, 1.3 and 1.6 s make them
		// arrive one after another.
		save_btn=new AnimatedSprite( -100,60, 90,90, DecorationRegion, ResMgr().vbom){
			 @Override
       		public boolean onAreaTouched(TouchEvent e, float x, float y) {
       			if (e.isActionDown()) {
       				// Pressed tile 16 is shown at once. The 0.5 s timer lets it be seen before the
       				// capture, and the up event restores tile 15.
       				save_btn.animate(new long[]{1},new int[]{16});
       				// The timer is registered on the button itself and unregisters itself when it
       				// fires, so each down event runs capture_image exactly once.
       				this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
					{
       					public void onTimePassed(final TimerHandler pTimerHandler)
					    {
						unregisterUpdateHandler(pTimerHandler);
						capture_image(); 
					    }
					}));
       				
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
			        	{
							SoundClass.getInstance().camera_sound.seekTo(0);
							SoundClass.getInstance().camera_sound.play();
			        	}
					
       				
       			}
       			if (e.isActionUp()) {
   					save_btn.animate(new long[]{1},new int[]{15});
   				}

       			return true;
       		}
		};
		attachChild(save_btn);
		save_btn.animate(new long[]{1},new int[]{15});
				registerTouchArea(save_btn);
			save_btn.registerEntityModifier(new MoveXModifier(1.0f, -200, 60,EaseBounceInOut.getInstance()));
			// The pulse loops forever: 0.5 s from scale 1 to 0.9 and 0.5 s back, alongside the
			// slide-in.
			save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
				
				
			
			mail_btn= new AnimatedSprite( -100,170, 90,90, DecorationRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) {
					if (e.isActionDown()) {
						mail_btn.animate(new long[]{1},new int[]{12});
						this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
						{
							public void onTimePassed(final TimerHandler pTimerHandler)
							{

								unregisterUpdateHandler(pTimerHandler);
								// Shares whatever file is at this path; in this class only
								// capture_image writes it, so the save button must have completed
								// first for a fresh image to exist.
								File savedImage=new File (Environment.getExternalStorageDirectory()+"/IcePopGallery/IcePopGallery.png");
								Intent sendIntent = new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);
								sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedImage));
								sendIntent.setType("image/png");
								// createChooser lets the user choose the receiving app; the stream
								// extra carries the image's file Uri.
								ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
								
								
								
								
								
								
							}
						}));
					}
					if (e.isActionUp()) {
						mail_btn.animate(new long[]{1},new int[]{11});
					}
					return true;
				}
			};
			attachChild(mail_btn);
			registerTouchArea(mail_btn);
			mail_btn.animate(new long[]{1},new int[]{11});
			mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 60,EaseBounceInOut.getInstance()));
			mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
				

			eating_btn= new AnimatedSprite( -100,280, 90,90, DecorationRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) {
					// The eatCount check keeps later taps from doing anything once eating has
					// started; the up event below still restores the tile.
					if (e.isActionDown() && eatCount == 0) {
						eating_btn.animate(new long[]{1},new int[]{10});
						// Set to 1 at the first tap, so a second tap within the half second
						// starts no second timer.
						eatCount=1;
						this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
						{
							public void onTimePassed(final TimerHandler pTimerHandler)
							{
								unregisterUpdateHandler(pTimerHandler);
								// The button is unregistered and all three buttons moved to
								// (-1000, -1000) as the capture is requested. The eating capture
								// also starts at scene x = 150, so the strip where these buttons
								// stood is outside the image.
								unregisterTouchArea(eating_btn);
								capture_image_Eating();
								ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
								save_btn.setPosition(-1000, -1000);
								mail_btn.setPosition(-1000, -1000);
								eating_btn.setPosition(-1000, -1000);
								
							}
						}));
					}
					if (e.isActionUp()) {
						eating_btn.animate(new long[]{1},new int[]{9});
					}
					return true;
				}
			};
			attachChild(eating_btn);
			registerTouchArea(eating_btn);
			eating_btn.animate(new long[]{1},new int[]{9});
			eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 60,EaseBounceInOut.getInstance()));
			eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
			
			
		
		
	}
	public void capture_image() {
		
		// Width and height come from the device display in pixels, so the capture covers the whole
		// physical screen, not the 800 x 480 camera space.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		ScreenCapture snapShot=new ScreenCapture();
		File saveFolder=new File (Environment.getExternalStorageDirectory()+"/IcePopGallery");
		// mkdir creates only the last folder level. If the folder cannot be made, the capture
		// fails and the failure toast is shown instead.
		if (!saveFolder.exists()){
			saveFolder.mkdir();
		}
		// The ScreenCapture entity has to be attached to the scene to take part in drawing; the
		// capture is taken when it is drawn, and the callback reports the result afterwards.
		attachChild(snapShot);
		// Each save overwrites the same IcePopGallery.png, which is the file the share button
		// sends.
		snapShot.capture(0, 0, screenWidth, screenHeight, saveFolder.getAbsolutePath()+"/IcePopGallery.png", new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(String filePath) {
		
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in IcePopGallery Directory");
				

			}

			@Override
			public void onScreenCaptureFailed(String filePath, Exception e) {	
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");	
			}
		});
		
}

	/**
	 * Captures from scene x = 150 to the right edge, skipping the left strip. On an 800 px wide
	 * screen that is a 650 px wide image starting at x = 150; other widths are scaled.
	 */
	public void capture_image_Eating() {
	
	DisplayMetrics dm = new DisplayMetrics();
	ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	int screenHeight = dm.heightPixels;
	int screenWidth = dm.widthPixels;
	ScreenCapture snapShot=new ScreenCapture();
	File eatingFolder=new File (Environment.getExternalStorageDirectory()+"/EatingFolder");
	if (!eatingFolder.exists()){
		eatingFolder.mkdir();
	}
	attachChild(snapShot);
	// The camera width is a float, so the division is done in floating point before the cast
	// truncates. On a 1920 px wide display with the 800 wide camera, cropX = 150 * 1920 / 800 =
	// 360, and the captured width is 1920 - 360 = 1560.
	int cropX = (int) (150 * screenWidth / ResourceManager.getInstance().engine.getCamera().getWidth());
	snapShot.capture(cropX, 0, screenWidth-cropX, screenHeight, eatingFolder.getAbsolutePath()+"/image_to_eat.png", new ScreenCapture.IScreenCaptureCallback() {

		@Override
		public void onScreenCaptured(String filePath) {
			// Decorations are hidden only after a successful capture, so they appear in
			// image_to_eat.png; the activity's eating layout is shown next.
			for(int i=0;i<eating_Item_ArrayList.size();i++)
			{
			eating_Item_ArrayList.get(i).setVisible(false);	
			}
			ResourceManager.getInstance().activity.show_eating_xml();
			

		}

		@Override
		public void onScreenCaptureFailed(String filePath, Exception e) {	
			ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");	
		}
	});
	
}
	
	/**
	 * Shows the exit dialog built by dialog(). Calling it again restarts the scale-in, because
	 * leftover modifiers are cleared before the new one is added.
	 */
	public void appearDialog() {
		// Registration order matters with front-to-back traversal: no and yes are checked before
		// the full-screen overlay. The buttons get their taps, and the overlay's always-true
		// handler swallows every other touch.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// The overlay goes straight to full size, while the dialog grows from 0 to 1 in 0.3 s with
		// a bounce. Until this call both sit at scale 0.
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ScaleModifier(0.3f, 0.0f, 1.0f,EaseBounceOut.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	private void dialog() {

		// Full-screen HUD overlay, tile 4 of the 5-tile dialog region. Its handler does nothing
		// but return true, which blocks touches to whatever lies behind it.
		transImg = new AnimatedSprite( 0,0, 800,480, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if(e.isActionDown()) {
					
				}
				return true;
			}
		};
		ResourceManager.getInstance().activity. hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		// Scale 0 hides the overlay and, with it, the child dialog and buttons until appearDialog
		// sets it to 1.
		transImg.setScale(0.0f);
		dialog=new  AnimatedSprite(100,60, 549,378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{1});
		dialog.setScale(0.0f);

		yesButton=new  AnimatedSprite(80,185, 174,81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if(e.isActionDown()) {
					// Detaching every HUD child, including the basket and this overlay, is queued
					// on the engine's update thread rather than done inside this handler.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						@Override
				        public void run() {
				        	ResMgr().activity.hud.detachChildren();
				        }
				    });
					// The image view is hidden only when the activity's img is non-null; the menu
					// scene is then created.
					if(ResMgr().activity.img!=null)
					{
					ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
					
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});

		noButton=new  AnimatedSprite(300,185, 174,81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if(e.isActionDown()) {
					
					// Ends the whole process immediately, without any scene or activity cleanup in
					// this class.
					System.exit(0);
					
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});

	}
	
	
	/**
	 * Shorthand for the ResourceManager singleton, which supplies the vbom, engine and activity
	 * used throughout.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
