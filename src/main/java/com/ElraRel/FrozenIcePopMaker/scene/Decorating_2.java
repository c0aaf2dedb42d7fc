/*
 * Builds a decorating scene from one texture atlas, and createDecorating_2_Scene must run first.
 * It creates the background, two preview sprites, four slide-out drawers of icons, a left column
 * of buttons that opens one drawer at a time, a next arrow and a hidden confirmation dialog.
 * Drawer icons either swap the frame shown by the background or a preview, or place a draggable
 * fruit that spins and hides when dragged onto the basket. The next arrow hides the editing
 * controls and slides in save, share and eat buttons. Save and eat write screen captures to
 * external storage, and a successful eat capture ends by calling the activity's show_eating_xml.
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

public class Decorating_2 extends Scene{
	/**
	 * Stick and coating previews created by Animation; icon taps only swap their frame, using
	 * frames 28 to 31 for the stick and 24 to 27 for the coating.
	 */
	private AnimatedSprite stick_AnimatedSprite,style_AnimatedSprite;
	/**
	 * Fruit choice, "f1" to "f4", written by a fruit icon just before fruit_on_main_Screen reads
	 * it to pick which sprite to attach; it stays null until the first fruit tap.
	 */
	String selected;
	TiledTextureRegion DecorationRegion;
	/**
	 * Bg shows frame 1 at start and frames 1 to 4 from the background icons; the four item_holder_
	 * drawers start at x -200, off the left edge, and slide to x 120 when opened.
	 */
	AnimatedSprite Bg,item_containr,item_holder_coating,icon_1_style,icon_2_style,icon_3_style,icon_4_style,next_arrow,save_btn,mail_btn,eating_btn;
	AnimatedSprite item_holder_stick,stick_icon_1,stick_icon_2,stick_icon_3,stick_icon_4,basket;
	AnimatedSprite item_holder_bg,bg_icon_1,bg_icon_2,bg_icon_3,bg_icon_4;
	AnimatedSprite item_holder_fruit,fruit_icon_1,fruit_icon_2,fruit_icon_3,fruit_icon_4;
	AnimatedSprite btn_coating,btn_stick,btn_bg,btn_fruit;
	/**
	 * Supplies count, which picks the starting coating frame in Animation.
	 */
	public SelectBottleScene selectBottle;
	
	
	//-dialogue-
	TiledTextureRegion dialogueRegion;
	/**
	 * Dialog parts on the HUD; transImg is the full-screen backdrop that parents dialog, which
	 * parents both buttons, so scaling transImg to 0 hides all of them at once.
	 */
	AnimatedSprite dialog,yesButton,noButton,transImg;
	
	/**
	 * Holds the drawers plus the button column; the next arrow moves every entry to 10000, 10000
	 * so the editing controls leave the screen together with their child icons.
	 */
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Holds the coating preview plus each fruit placed on the scene; the next arrow unregisters
	 * their touch areas so they stop dragging, and a successful eating capture hides them.
	 */
	ArrayList<Sprite> eating_Item_ArrayList = new ArrayList<Sprite>();
	
	
	/**
	 * Entry point. Touch binding on down and move keeps a drag delivered to the fruit it started
	 * on even when the finger outruns the sprite. Build order is also draw order, because later
	 * children draw on top: the drawers are attached before Main_btn's column, so the 134-wide
	 * column covers the left edge of an open drawer at x 120, and the stick preview is drawn under
	 * the coating preview.
	 */
	public void createDecorating_2_Scene() {
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		
		DecorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_decorating_2/","Decorating_tp.xml", new int[1],32);
		//=============Dialog====================================
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1],5);
		
		
		// Must be fetched before Animation("style_color"), which reads its count.
		selectBottle = SelectBottleScene.getInstance();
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
	/**
	 * Bg fills the 800x480 scene. The basket sits on the activity's HUD rather than the scene, so
	 * the next arrow only hides it, and it is removed only when the dialog's yes button detaches
	 * every HUD child.
	 */
	public void Background() {
		Bg = new AnimatedSprite(0, 0, 800, 480, DecorationRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{10},new int[]{1});
		
		basket = new AnimatedSprite(670, 400, 89, 89, DecorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(basket);
		basket.animate(new long[]{10},new int[]{0});
	}
	/**
	 * On touch down the arrow ends editing: it builds the save, share and eat buttons and removes
	 * its own touch area, so it fires once. It also hides itself and the basket, stops the fruit
	 * and preview from taking touches, and parks every drawer and the button column at 10000,
	 * 10000. Drawer icons and category buttons stay registered but move with their parents, out of
	 * reach.
	 */
	private void next_button() {
		next_arrow = new AnimatedSprite(700, 201, 78, 78, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					eating_sprites();
					unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					basket.setVisible(false);
					 for (int i=0; i<eating_Item_ArrayList.size(); i++) {
										unregisterTouchArea(eating_Item_ArrayList.get(i));
					 	}
					 
					 
					 for (int j=0; j<itemHolder_ArrayList.size(); j++) {
						 itemHolder_ArrayList.get(j).setPosition(10000, 10000);
						}
					 
					 // A stored soundInfo of 1 mutes; any other value, including the default 0
					 // when nothing is stored, rewinds the clip and plays it. The same check
					 // guards every sound in this class.
					 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
						 SoundClass.getInstance().next_sound.seekTo(0);
						 SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 23 });
	}
	/**
	 * Builds the 134x490 button column at x 0 with four category buttons at y 35, 140, 252 and
	 * 363. Each button slides its own drawer from -200 to 120 over half a second and slides the
	 * other three from wherever they are to -200, so they close. The opened drawer always restarts
	 * from -200, even if it was already open.
	 */
	private void Main_btn() {
		item_containr = new AnimatedSprite(0, 0, 134, 490, DecorationRegion, ResMgr().vbom);
		attachChild(item_containr);
		itemHolder_ArrayList.add(item_containr);
		item_containr.animate(new long[]{10},new int[]{17});
		btn_coating = new AnimatedSprite(17, 35, 90, 90, DecorationRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, -200, 120));
					item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
					item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
					item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
					
					 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
						 SoundClass.getInstance().next_sound.seekTo(0);
						 SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
			};
			// The buttons are children of the column, so their positions are relative to it and
			// they move with it when the next arrow parks the column offscreen.
			item_containr.attachChild(btn_coating);
			registerTouchArea(btn_coating);
			btn_coating.animate(new long[]{10},new int[]{6});
			btn_stick = new AnimatedSprite(17, 140, 90, 90, DecorationRegion, ResMgr().vbom){
				public boolean onAreaTouched(TouchEvent e, float x, float y) {
					if (e.isActionDown()) {
						item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, -200, 120));
						item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
						item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
						item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
						
						 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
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
				btn_fruit = new AnimatedSprite(17, 252, 90, 90, DecorationRegion, ResMgr().vbom){
					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionDown()) {
							item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, -200, 120));
							item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
							item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
							item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
							
							 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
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
					btn_bg = new AnimatedSprite(17, 363, 90, 90, DecorationRegion, ResMgr().vbom){
						public boolean onAreaTouched(TouchEvent e, float x, float y) {
							if (e.isActionDown()) {
								item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, -200, 120));
								item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
								item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
								item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
								
								 if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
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
	/**
	 * Builds the coating drawer at x -200 with frame 22 and four 60x100 icons at y 40, 150, 250
	 * and 350. Each icon shows one of frames 24 to 27. On tap it puts that same frame on the
	 * coating preview and closes the drawer from its current x back to -200.
	 */
	private void style_icons() {
		item_holder_coating = new AnimatedSprite(-200, 0,123, 490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[]{10},new int[]{22});
		
		icon_1_style = new AnimatedSprite(35, 40, 60, 100, DecorationRegion,ResMgr().vbom) { // 1
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					// Frame 24 matches this icon's own frame, so the preview shows what the icon
					// shows.
					style_AnimatedSprite.animate(new long[]{50},new int[]{24});
					item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		icon_1_style.animate(new long[]{10},new int[]{24});
		icon_2_style = new AnimatedSprite(35, 150, 60, 100, DecorationRegion,ResMgr().vbom) { // 2
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{25});
					item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[]{10},new int[]{25});
		icon_3_style = new AnimatedSprite(35, 250, 60, 100, DecorationRegion,ResMgr().vbom) { // 3
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{26});
					item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[]{10},new int[]{26});
		icon_4_style = new AnimatedSprite(35, 350, 60, 100, DecorationRegion,ResMgr().vbom) { // 4
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{27});
					item_holder_coating.registerEntityModifier(new MoveXModifier(.5f, item_holder_coating.getX(), -200));
				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[]{10},new int[]{27});
	}
	/**
	 * Uses the same layout as the coating drawer with narrower 48x100 icons. Icon n shows and
	 * applies frame 27 + n to the stick preview, so icon 1 gives frame 28, which the preview
	 * already shows at start.
	 */
	private void stick_icon() {
		item_holder_stick = new AnimatedSprite(-200, 0,123, 490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[]{10},new int[]{22});
		
		stick_icon_1 = new AnimatedSprite(50, 40, 48, 100, DecorationRegion,ResMgr().vbom) { // 1
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{28});
					item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_1);
		registerTouchArea(stick_icon_1);
		stick_icon_1.animate(new long[]{10},new int[]{28});
		stick_icon_2 = new AnimatedSprite(50, 140, 48, 100, DecorationRegion,ResMgr().vbom) { // 2
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{29});
					item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_2);
		registerTouchArea(stick_icon_2);
		stick_icon_2.animate(new long[]{10},new int[]{29});
		stick_icon_3 = new AnimatedSprite(50, 240, 48, 100, DecorationRegion,ResMgr().vbom) { // 3
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{30});
					item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_3);
		registerTouchArea(stick_icon_3);
		stick_icon_3.animate(new long[]{10},new int[]{30});
		stick_icon_4 = new AnimatedSprite(50, 340, 48, 100, DecorationRegion,ResMgr().vbom) { // 4
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{31});
					item_holder_stick.registerEntityModifier(new MoveXModifier(.5f, item_holder_stick.getX(), -200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_4);
		registerTouchArea(stick_icon_4);
		stick_icon_4.animate(new long[]{10},new int[]{31});	
	}
	/**
	 * Background drawer. Icon n shows frame n and sets Bg to frame n, so the thumbnails reuse
	 * background frames 1 to 4, and icon 1 matches Bg's starting frame.
	 */
	private void bg_icons() {
		item_holder_bg = new AnimatedSprite(-200, 0,123, 490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);
		item_holder_bg.animate(new long[]{10},new int[]{22});
		
		bg_icon_1 = new AnimatedSprite(35, 60, 70, 50, DecorationRegion,ResMgr().vbom) { // 1
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{1});
					item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);
		bg_icon_1.animate(new long[]{10},new int[]{1});
		bg_icon_2 = new AnimatedSprite(35, 170, 70, 50, DecorationRegion,ResMgr().vbom) { // 2
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{2});
					item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);
		bg_icon_2.animate(new long[]{10},new int[]{2});
		bg_icon_3 = new AnimatedSprite(35, 270, 70, 50, DecorationRegion,ResMgr().vbom) { // 3
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{3});
					item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_3);
		registerTouchArea(bg_icon_3);
		bg_icon_3.animate(new long[]{10},new int[]{3});
		bg_icon_4 = new AnimatedSprite(35, 370, 70, 50, DecorationRegion,ResMgr().vbom) { // 4
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{4});
					item_holder_bg.registerEntityModifier(new MoveXModifier(.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);
		bg_icon_4.animate(new long[]{10},new int[]{4});
	}
	/**
	 * Fruit drawer. Each icon stores its key in selected before calling fruit_on_main_Screen,
	 * which needs it set first, then closes the drawer. Every tap places another fruit, so tapping
	 * the same icon twice leaves two sprites on the scene.
	 */
	private void fruit_icon() {
		item_holder_fruit = new AnimatedSprite(-200, 0,123, 490, DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[]{10},new int[]{22});
		
		fruit_icon_1 = new AnimatedSprite(30, 40, 80, 80, DecorationRegion,ResMgr().vbom) { // 1
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					selected = "f1";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_1);
		registerTouchArea(fruit_icon_1);
		fruit_icon_1.animate(new long[]{10},new int[]{18});
		
		fruit_icon_2 = new AnimatedSprite(40, 150, 60, 60, DecorationRegion,ResMgr().vbom) { // 2
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					selected = "f2";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_2);
		registerTouchArea(fruit_icon_2);
		fruit_icon_2.animate(new long[]{10},new int[]{19});
		
		fruit_icon_3 = new AnimatedSprite(30, 250, 60, 60, DecorationRegion,ResMgr().vbom) { // 3
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					selected = "f3";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_3);
		registerTouchArea(fruit_icon_3);
		fruit_icon_3.animate(new long[]{10},new int[]{20});
		
		fruit_icon_4 = new AnimatedSprite(30, 350, 70, 70, DecorationRegion,ResMgr().vbom) { // 4
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					selected = "f4";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_4);
		registerTouchArea(fruit_icon_4);
		fruit_icon_4.animate(new long[]{10},new int[]{21});
	}
	/**
	 * Creates a draggable 100x100 sprite for each of the four fruits at its own start position.
	 * Only the one whose key equals selected is attached, registered and recorded; the other three
	 * are never attached. Frames 18 to 21 match the icons' frames, so the placed fruit looks like
	 * the tapped icon. A selected value other than f1 to f4 places nothing.
	 */
	private void fruit_on_main_Screen() {
		final AnimatedSprite fruit_1 = new AnimatedSprite(300, 350, 100, 100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					
					// Centers the sprite under the finger: for a 100x100 sprite and a touch at
					// 420, 300 it moves to 370, 250.
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					// Move events keep arriving while the fruit overlaps the basket, so the
					// modifier count check lets only one spin start instead of stacking a rotation
					// per event. After the 0.5 second, 360 degree spin the listener hides the
					// sprite.
					if (collidesWith(basket) && getEntityModifierCount() == 0) {
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {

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
			}
		};
		if (selected.equals("f1")) {
			attachChild(fruit_1);
			fruit_1.animate(new long[]{10},new int[]{18});
			registerTouchArea(fruit_1);
			eating_Item_ArrayList.add(fruit_1);
		}
		
		
		// Same drag and basket behavior as fruit_1, starting at 400, 360 with frame 19.
		final AnimatedSprite fruit_2 = new AnimatedSprite(400, 360, 100, 100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					if (collidesWith(basket) && getEntityModifierCount() == 0) {
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {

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
			}
		};
		if (selected.equals("f2")) {
			attachChild(fruit_2);
			registerTouchArea(fruit_2);
			fruit_2.animate(new long[]{10},new int[]{19});
			eating_Item_ArrayList.add(fruit_2);
		}
		
		
		// Same drag and basket behavior as fruit_1, starting at 370, 160 with frame 20.
		final AnimatedSprite fruit_3 = new AnimatedSprite(370, 160, 100, 100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					if (collidesWith(basket) && getEntityModifierCount() == 0) {
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {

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
			}
		};
		if (selected.equals("f3")) {
			attachChild(fruit_3);
			registerTouchArea(fruit_3);
			fruit_3.animate(new long[]{10},new int[]{20});
			eating_Item_ArrayList.add(fruit_3);
		}
		
		
		// Same drag and basket behavior as fruit_1, starting at 460, 320 with frame 21.
		final AnimatedSprite fruit_4 = new AnimatedSprite(460, 320, 100, 100, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY() - getHeight() / 2);
					if (collidesWith(basket) && getEntityModifierCount() == 0) {
						registerEntityModifier(new RotationModifier(0.5f, 0, 360, new IEntityModifier.IEntityModifierListener() {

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
			}
		};
		if (selected.equals("f4")) {
			attachChild(fruit_4);
			registerTouchArea(fruit_4);
			fruit_4.animate(new long[]{10},new int[]{21});
			eating_Item_ArrayList.add(fruit_4);
		}
	}
	
	/**
	 * Creates one preview per recognised name and ignores any other. The stick preview starts on
	 * frame 28. The coating preview starts on selectBottle.count + 24, so a count of 2 shows frame
	 * 26, the frame icon_3_style applies, and counts 0 to 3 cover the four coating icons. Only the
	 * coating preview joins eating_Item_ArrayList, so it is the one hidden after the eating
	 * capture.
	 */
	private void Animation(String animationName){
		if(animationName.equals("stickAnim")){
		stick_AnimatedSprite = new AnimatedSprite(350, 250, 130,154, DecorationRegion, ResourceManager.getInstance().vbom);
		attachChild(stick_AnimatedSprite);
		stick_AnimatedSprite.animate(new long[] { 10 }, new int[] { 28 });
		}
		if(animationName.equals("style_color")){
			style_AnimatedSprite =  new AnimatedSprite(349, 104, 130,224, DecorationRegion, ResourceManager.getInstance().vbom);
			attachChild(style_AnimatedSprite);
			style_AnimatedSprite.animate(new long[] { 10 }, new int[] { selectBottle.count+24 });
			eating_Item_ArrayList.add(style_AnimatedSprite);
		}
		
		
	}
	/**
	 * Builds save, share and eat buttons at x -100. Each slides from -200 to 60 with a bounce over
	 * 1, 1.3 and 1.6 seconds, landing one after another at y 60, 170 and 280. Each pulses between
	 * scale 1 and 0.9 forever, one cycle per second. A press shows a pressed frame on down,
	 * restores it on up, and does its work half a second later from a timer.
	 */
	private void eating_sprites() {
		
		save_btn = new AnimatedSprite(-100, 60, 90, 90, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					save_btn.animate(new long[] { 1 }, new int[] { 16 });
					// Registered on the button itself, since an unqualified call inside this
					// anonymous sprite resolves to the sprite's own method; the callback
					// unregisters the handler, so the capture runs once per press.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							capture_image();
						}
					}));
					
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1) {
						// The save press plays the camera clip instead of the next clip, under the
						// same soundInfo rule.
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
				}
				
				if (e.isActionUp()) {
					save_btn.animate(new long[]{1},
							new int[]{15});
				}
				return true;
			}
		};
		attachChild(save_btn);
		save_btn.animate(new long[]{1},new int[]{15});
		registerTouchArea(save_btn);
		// The slide and the looping scale run together, so the pulse already starts while the
		// button is moving in.
		save_btn.registerEntityModifier(new MoveXModifier(1f, -200, 60, EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 0.9f),
				new ScaleModifier(0.5f, 0.9f, 1f))));
		
		mail_btn= new AnimatedSprite(-100, 170, 90, 90, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					mail_btn.animate(new long[] { 1 }, new int[] { 12 });
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);

							// Uses the path capture_image writes, so the share sheet carries the
							// picture last saved by the save button.
							File file = new File(Environment.getExternalStorageDirectory()+ "/ExampleStudio/ExampleStudio.png");

							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(file));
							sendIntent.setType("image/png");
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
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 60, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 0.9f),
				new ScaleModifier(0.5f, 0.9f, 1f))));
		
		eating_btn = new AnimatedSprite(-100, 280, 90, 90, DecorationRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// eatCount starts at 0 and nothing in this class resets it, so the eat action runs
				// at most once per scene instance.
				if (e.isActionDown() && eatCount == 0) {
					eating_btn.animate(new long[] { 1 }, new int[] { 10 });
					// Set at the first tap, so a second tap cannot start another timer or capture.
					eatCount = 1;
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// The eating button unregisters itself, then the three buttons are
							// moved out of view.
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
					eating_btn.animate(new long[] { 1 }, new int[] { 9 });	
				}
				return true;
			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{1},new int[]{9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 60, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1f, 0.9f),
				new ScaleModifier(0.5f, 0.9f, 1f))));
	}
	
	/**
	 * Saves the whole display to ExampleStudio/ExampleStudio.png under external storage, replacing
	 * the previous picture. Sizes come from the display in device pixels rather than the 800x480
	 * camera, because the capture reads the rendered surface. The ScreenCapture entity is attached
	 * so that it gets drawn; the capture and its callback happen at that draw, not inside this
	 * call.
	 */
	public void capture_image() {
		 DisplayMetrics dm = new DisplayMetrics();
		 ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int screenHeight=dm.heightPixels;
		 int screenWidth=dm.widthPixels;
		 
		 ScreenCapture snapShot = new ScreenCapture();

		 File saveFolder = new File(Environment.getExternalStorageDirectory() +"/ExampleStudio");
		 if (!saveFolder.exists()) {
			 // Creates the folder if it is missing; mkdir makes only this one level.
			 saveFolder.mkdir();
		 }

		 attachChild(snapShot);
		 snapShot.capture(0, 0,screenWidth, screenHeight,saveFolder.getAbsolutePath() +"/ExampleStudio.png", 
				 new ScreenCapture.IScreenCaptureCallback() 
		 {
			 @Override
			 public void onScreenCaptureFailed(String arg0, Exception arg1) {
				 ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			 }
			 @Override
			 public void onScreenCaptured(String arg0) {
				 ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in ExampleStudio Directory");
			 }
		 });
	}
	
/**
 * Captures the scene, minus the left button strip, to EatingFolder/image_to_eat.png, through the
 * same attach-then-draw capture as capture_image, and hands over to the activity only if the file
 * was written.
 */
public void capture_image_Eating() {
		
		 DisplayMetrics dm = new DisplayMetrics();
		 ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int screenHeight=dm.heightPixels;
		 int screenWidth=dm.widthPixels;
		 
		 ScreenCapture snapShot = new ScreenCapture();

		 File eatingFolder = new File(Environment.getExternalStorageDirectory() +"/EatingFolder");
		 if (!eatingFolder.exists()) {
			 eatingFolder.mkdir();
		 }

		 attachChild(snapShot);
		 // The crop starts at scene x 150, scaled to display pixels, so the strip where the save,
		 // mail and eating buttons slide in (x 60 plus width 90, ending at 150) is left out of the
		 // eating image.
		 int cropX = (int) (150 * screenWidth / ResourceManager.getInstance().engine.getCamera().getWidth());
		 // For a display 1280 pixels wide and a camera 800 wide, cropX is 150 * 1280 / 800 = 240,
		 // and the capture is 1040 pixels wide, from x 240 to the right edge. The product is taken
		 // in int, divided by the float camera width, then truncated.
		 snapShot.capture(cropX, 0,screenWidth-cropX, screenHeight,eatingFolder.getAbsolutePath() +"/image_to_eat.png", 
				 new ScreenCapture.IScreenCaptureCallback() 
		 {
			 @Override
			 public void onScreenCaptureFailed(String arg0, Exception arg1) {
				 ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			 }
			 @Override
			 public void onScreenCaptured(String arg0) {
				 // Runs only after the file is written, so the coating preview and fruit still
				 // appear in the saved image before they are hidden here.
				 for(int i=0;i<eating_Item_ArrayList.size();i++){
						eating_Item_ArrayList.get(i).setVisible(false);
						}
				 ResourceManager.getInstance().activity.show_eating_xml();
			 }
		 });
	}

	
	//===Dialog=======================
	
	public void appearDialog() {
		
		// Shows the exit dialog. The three areas are registered only here, after every other
		// control, and front-to-back traversal checks the last registered first, so yes and no get
		// a tap before the backdrop. The backdrop returns true for any touch, so controls behind
		// it do not respond. clearEntityModifiers lets a repeated call restart the 0.3 second
		// bounce from scale 0 instead of stacking.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ScaleModifier(0.3f, 0f, 1f,
				EaseBounceOut.getInstance()));
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	
	
	/**
	 * Builds the dialog on the HUD in hidden form: transImg and dialog start at scale 0, and none
	 * of the three parts is registered for touch until appearDialog. Yes and no sit at x 80 and
	 * 300 inside the 549x378 panel.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0f);
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
		
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0f);
		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Queued to the engine's update thread; it removes every HUD child, including
					// the basket and this dialog.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
					public void run() {
						ResMgr().activity.hud.detachChildren();
						}
					});
					if (ResMgr().activity.img != null) {
					ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// No ends the whole process at once instead of moving to another scene.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}
	/**
	 * 0 until the first eat tap, then 1 for the life of this scene; only the eat button reads or
	 * sets it.
	 */
	int eatCount;
	
	/**
	 * Shorthand for the ResourceManager singleton, used here for vbom, activity and engine.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
