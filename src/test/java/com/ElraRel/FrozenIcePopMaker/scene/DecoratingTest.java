/*
 * Runs one set of checks against both decorating scenes, each run given the scene's name, the
 * coating tile it opens with and the folder its saved picture goes to. Every test starts from the
 * game's start, reaches its scene by that scene's route in openScene, then plays it through taps
 * at camera points and clock idles. The scene's private sprites are read through reflection by
 * field name, so renaming a field in a scene fails these tests at run time with an AssertionError
 * rather than at compile time.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowToast;

/** Both decorating scenes, each reached by its own route: fresh fruit, or bottle 3 then next. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DecoratingTest extends GameTestCase {
	private final String sceneName;
	/**
	 * Tile of style_AnimatedSprite when the scene opens: 24 for Decorating, 26 for Decorating_2.
	 */
	private final int firstCoating;
	/**
	 * Folder under external storage that also names the picture, so Decorating saves
	 * IcePopGallery/IcePopGallery.png.
	 */
	private final String saveFolder;

	public DecoratingTest(String sceneName, int firstCoating, String saveFolder) {
		this.sceneName = sceneName;
		this.firstCoating = firstCoating;
		this.saveFolder = saveFolder;
	}

	/**
	 * Labels each run by the scene's name.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> scenes() {
		return Arrays.asList(new Object[][] {
				{ "Decorating", 24, "IcePopGallery" },
				{ "Decorating_2", 26, "ExampleStudio" } });
	}

	/**
	 * Decorating comes from the fresh fruit button, Decorating_2 from strawberry, bottle 3 and the
	 * next arrow; the class-name check stops every test at once if a route lands elsewhere.
	 */
	@Before
	public void openScene() {
		if (sceneName.equals("Decorating")) {
			tapFreshFruit();
		} else {
			tapStrawberry();
			tapBottle(3);
			tapNextArrow();
		}
		assertEquals(sceneName, shown().getClass().getSimpleName());
	}

	/**
	 * Reads a field declared on the shown scene's own class; a missing field becomes an
	 * AssertionError, and the unchecked cast only fails where the caller uses the value as the
	 * wrong type.
	 */
	@SuppressWarnings("unchecked")
	private <T> T field(String name) {
		try {
			java.lang.reflect.Field field = shown().getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(shown());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private AnimatedSprite sprite(String name) {
		return field(name);
	}

	private List<Sprite> eatingItems() {
		return field("eating_Item_ArrayList");
	}

	/** The category buttons in the column: background, coating, fruit, stick. */
	private void openHolder(String category) {
		// The y of a button is its place in this list times 110 plus 80, all at x 62: coating 80,
		// stick 190, fruit 300, background 410; the 600 ms idle lets the holder finish sliding.
		tap(62, Arrays.asList("coating", "stick", "fruit", "background").indexOf(category) * 110 + 80);
		idle(600);
	}

	private AnimatedSprite addFruit(int fruit) {
		openHolder("fruit");
		// Fruit icons 1 to 4 sit at x 185 with these y values; each tap appends a new sprite, so
		// the last item of eating_Item_ArrayList is the one just added.
		tap(185, new int[] { 80, 180, 280, 385 }[fruit - 1]);
		idle(600);
		List<Sprite> items = eatingItems();
		return (AnimatedSprite) items.get(items.size() - 1);
	}

	/**
	 * One move at the midpoint and one at the end, so the scene sees movement before the finger
	 * lifts.
	 */
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	private void finishDecorating() {
		tapNextArrow();
		// The 2 s idle lets the scene's end-of-decorating moves finish before the buttons are
		// used.
		idle(2000);
	}

	private File external(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	@Test
	public void startsWithItsCoating() {
		assertEquals(firstCoating, sprite("style_AnimatedSprite").getCurrentTileIndex());
		// Both scenes open with stick tile 28 and background tile 1.
		assertEquals(28, sprite("stick_AnimatedSprite").getCurrentTileIndex());
		assertEquals(1, sprite("Bg").getCurrentTileIndex());
	}

	@Test
	public void categoryButtonSlidesItsHolderIn() {
		openHolder("coating");
		// An open holder sits at x 120 and a closed one at -200; Music's isPlaying turns true on
		// play and nothing here resets it, so this only shows the sound was played.
		assertEquals(120, sprite("item_holder_coating").getX(), 0);
		assertEquals(-200, sprite("item_holder_stick").getX(), 0);
		assertTrue(SoundClass.getInstance().next_sound.isPlaying());
	}

	@Test
	public void holdersEndWithAtMostOneOpen() {
		// Opening stick closes coating, and a second stick tap leaves stick open instead of
		// closing it.
		openHolder("coating");
		openHolder("stick");
		openHolder("stick");
		assertEquals(120, sprite("item_holder_stick").getX(), 0);
		assertEquals(-200, sprite("item_holder_coating").getX(), 0);
		assertEquals(-200, sprite("item_holder_bg").getX(), 0);
		assertEquals(-200, sprite("item_holder_fruit").getX(), 0);
	}

	@Test
	public void iconsDressThePopAndCloseTheirHolder() {
		openHolder("coating");
		// The coating icon at 185,300 sets tile 26 and closes its holder; the stick icon at
		// 194,190 sets tile 29 and the background icon at 190,395 sets tile 4.
		tap(185, 300);
		idle(600);
		assertEquals(26, sprite("style_AnimatedSprite").getCurrentTileIndex());
		assertEquals(-200, sprite("item_holder_coating").getX(), 0);
		openHolder("stick");
		tap(194, 190);
		assertEquals(29, sprite("stick_AnimatedSprite").getCurrentTileIndex());
		openHolder("background");
		tap(190, 395);
		assertEquals(4, sprite("Bg").getCurrentTileIndex());
	}

	@Test
	public void fruitIconsAddAFruitEachTap() {
		// Two taps on fruit 1 give two distinct sprites, each at x 300 with tile 18; fruit 4 lands
		// at 460,320 with tile 21.
		AnimatedSprite first = addFruit(1);
		AnimatedSprite second = addFruit(1);
		assertTrue(first != second);
		assertEquals(300, second.getX(), 0);
		assertEquals(18, second.getCurrentTileIndex());
		AnimatedSprite fourth = addFruit(4);
		assertEquals(460, fourth.getX(), 0);
		assertEquals(320, fourth.getY(), 0);
		assertEquals(21, fourth.getCurrentTileIndex());
	}

	@Test
	public void fruitDraggedOntoTheBasketSpinsAndHides() {
		AnimatedSprite fruit = addFruit(1);
		// The fruit follows the finger's movement: it starts at 300,350, so a move of +150,-100
		// puts it at 450,250.
		touch(MotionEvent.ACTION_DOWN, 350, 400);
		touch(MotionEvent.ACTION_MOVE, 500, 300);
		assertEquals(450, fruit.getX(), 0);
		assertEquals(250, fruit.getY(), 0);
		// Dropped on the basket, the fruit spins: past 180 degrees after 100 ms, then hidden at
		// 360 degrees after 300 ms more.
		touch(MotionEvent.ACTION_MOVE, 714, 444);
		idle(200);
		touch(MotionEvent.ACTION_MOVE, 716, 446);
		touch(MotionEvent.ACTION_UP, 716, 446);
		idle(100);
		assertTrue(fruit.isVisible());
		assertTrue(fruit.getRotation() > 180);
		idle(300);
		assertFalse(fruit.isVisible());
		assertEquals(360, fruit.getRotation(), 0);
	}

	@Test
	public void fruitDroppedAwayFromTheBasketStaysShown() {
		AnimatedSprite fruit = addFruit(1);
		// Moved by +50,-200 and dropped away from the basket, the fruit ends at x 350, unrotated
		// and still shown a second later.
		drag(350, 400, 400, 200);
		idle(1000);
		assertTrue(fruit.isVisible());
		assertEquals(350, fruit.getX(), 0);
		assertEquals(0, fruit.getRotation(), 0);
	}

	@Test
	public void nextArrowEndsDecorating() {
		// Ending decorating hides the arrow and basket, brings the save, mail and eat buttons to x
		// 60 and moves the item container and fruit holder to 10000; the fruit then ignores a drag
		// and stays at x 300.
		AnimatedSprite fruit = addFruit(1);
		finishDecorating();
		assertFalse(sprite("next_arrow").isVisible());
		assertFalse(sprite("basket").isVisible());
		assertEquals(60, sprite("save_btn").getX(), 0);
		assertEquals(60, sprite("mail_btn").getX(), 0);
		assertEquals(60, sprite("eating_btn").getX(), 0);
		assertEquals(10000, sprite("item_containr").getX(), 0);
		assertEquals(10000, sprite("item_holder_fruit").getX(), 0);
		assertTrue(SoundClass.getInstance().next_sound.isPlaying());
		drag(350, 400, 400, 200);
		assertEquals(300, fruit.getX(), 0);
	}

	@Test
	public void saveCapturesTheDisplay() {
		finishDecorating();
		// Pressing save shows tile 16 and plays the camera sound; releasing restores tile 15, and
		// after 600 ms the picture file holds data and the toast names the folder.
		touch(MotionEvent.ACTION_DOWN, 105, 105);
		assertEquals(16, sprite("save_btn").getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
		touch(MotionEvent.ACTION_UP, 105, 105);
		assertEquals(15, sprite("save_btn").getCurrentTileIndex());
		idle(600);
		assertTrue(external(saveFolder + "/" + saveFolder + ".png").length() > 0);
		assertEquals("Image Save in SD Card in " + saveFolder + " Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailSharesTheSavedPicture() {
		finishDecorating();
		// No activity starts at the tap itself; the share chooser only appears after the 600 ms
		// idle.
		tap(105, 215);
		assertNull(shadowOf(activity).getNextStartedActivity());
		idle(600);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(external(saveFolder + "/" + saveFolder + ".png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatCapturesThePopAndShowsTheEatingView() {
		AnimatedSprite fruit = addFruit(2);
		finishDecorating();
		// Pressed, the eat button shows tile 10; released, tile 9.
		touch(MotionEvent.ACTION_DOWN, 105, 325);
		assertEquals(10, sprite("eating_btn").getCurrentTileIndex());
		touch(MotionEvent.ACTION_UP, 105, 325);
		assertEquals(9, sprite("eating_btn").getCurrentTileIndex());
		// Counting from here means the one new toast below comes from the next tap and the 600 ms
		// after it.
		int toasts = ShadowToast.shownToastCount();
		tap(105, 325);
		idle(600);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		BitmapFactory.Options image = new BitmapFactory.Options();
		image.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(external("EatingFolder/image_to_eat.png").getPath(), image);
		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		// The captured picture is as wide as the screen less 150 of the camera's 800 units in
		// screen pixels, so an 800-pixel screen gives 650; the 1-pixel tolerance covers rounding.
		assertEquals(screenWidth - screenWidth * 150 / 800, image.outWidth, 1);
		// Eating hides the fruit and coating, shows the eating view with a picture and moves the
		// save and eat buttons to -1000.
		assertFalse(fruit.isVisible());
		assertFalse(sprite("style_AnimatedSprite").isVisible());
		assertEquals(View.VISIBLE, activity.img.getVisibility());
		assertNotNull(activity.img.getDrawable());
		assertEquals(-1000, sprite("save_btn").getX(), 0);
		assertEquals(-1000, sprite("eating_btn").getX(), 0);
	}

	@Test
	public void failedCapturesToastAndLeaveThePopShown() throws Exception {
		// Plain files where the two folders belong make both captures end with "Image not
		// capture", leaving the pop shown and the eating view never created.
		assertTrue(external(saveFolder).createNewFile());
		assertTrue(external("EatingFolder").createNewFile());
		AnimatedSprite fruit = addFruit(3);
		finishDecorating();
		tap(105, 105);
		idle(600);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
		tap(105, 325);
		idle(600);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
		assertTrue(fruit.isVisible());
		assertTrue(sprite("style_AnimatedSprite").isVisible());
		assertNull(activity.img);
	}

	@Test
	public void backThenYesReturnsToAWorkingMenu() {
		finishDecorating();
		tap(105, 325);
		idle(600);
		back();
		// Back hides the eating view at once, before any idle.
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
		idle(400);
		assertEquals(1, sprite("dialog").getScaleX(), 0);
		// The decorating dialog shows tile 1, where the menu's shows tile 2.
		assertEquals(1, sprite("dialog").getCurrentTileIndex());
		assertTrue(sprite("noButton").contains(487, 285));
		// Yes at 267,285 brings the menu within 100 ms, with the HUD holding only the menu's
		// transImg; Back on that menu then opens its dialog fully.
		tap(267, 285);
		idle(100);
		SelectFlavour menu = (SelectFlavour) shown();
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
		assertEquals(1, activity.hud.getChildCount());
		assertSame(menu.transImg, activity.hud.getChildByIndex(0));
		back();
		idle(400);
		assertEquals(1, menu.transImg.getScaleX(), 0);
		assertEquals(1, menu.dialog.getScaleX(), 0);
	}
}
