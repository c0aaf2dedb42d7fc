/*
 * Plays the game from its start through the flavour menu and the bottle scene with GameTestCase's
 * taps, Back key and clock, reading the scenes' public fields directly. One test prints the tree
 * of shown sprites on the menu and the HUD instead of checking it.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The flavour menu and the bottle scene, from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameTestCase {
	@Test
	public void startsOnTheFlavourMenu() {
		// The camera is 800 by 480 and carries the activity's HUD.
		Camera camera = activity.getEngine().getCamera();
		assertEquals(800, camera.getWidth(), 0);
		assertEquals(480, camera.getHeight(), 0);
		assertSame(activity.hud, camera.getHUD());
		SelectFlavour menu = (SelectFlavour) shown();
		assertEquals(0, menu.Bg.getCurrentTileIndex());
		idle(3000);
		// Only prints, so this part passes whatever is drawn.
		System.out.print("Shown: " + describe(menu, "") + "HUD above it: " + describe(activity.hud, ""));
	}

	/** Each shown sprite: its tile, place and size; hidden ones and those at scale 0 are left out. */
	private static String describe(Entity entity, String indent) {
		// Returning here skips the entity's children too, so a hidden or zero-scaled parent drops
		// its whole subtree; each level adds two spaces of indent.
		if (!entity.isVisible() || entity.getScaleX() == 0) {
			return "";
		}
		String line = entity.getClass().getSimpleName() + "\n";
		if (entity instanceof AnimatedSprite) {
			AnimatedSprite sprite = (AnimatedSprite) entity;
			// Animated sprites print as, for example, "tile 2 at 30,292, 200x100"; other entities
			// print only their class name.
			line = String.format("tile %d at %.0f,%.0f, %.0fx%.0f%n", sprite.getCurrentTileIndex(), sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
		}
		StringBuilder out = new StringBuilder(indent + line);
		for (int i = 0; i < entity.getChildCount(); i++) {
			out.append(describe(entity.getChildByIndex(i), indent + "  "));
		}
		return out.toString();
	}

	@Test
	public void menuAsksForAnAdThatNeverShows() {
		// Five seconds lets the menu ask for its ad; the check looks for the request in the "Ads"
		// log, then finds no activity started and the menu still shown.
		idle(5000);
		boolean asked = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			asked |= item.msg.equals("Starting ad request.");
		}
		assertTrue(asked);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(shown() instanceof SelectFlavour);
	}

	@Test
	public void strawberryButtonBouncesInThenGoesToTheBottles() {
		SelectFlavour menu = (SelectFlavour) shown();
		// At 1.8 s the strawberry button still waits at x -500 with tile 2; after tapStrawberry's
		// 3 s it sits at 30.
		idle(1800);
		assertEquals(-500, menu.strawbrry_btn.getX(), 0);
		assertEquals(2, menu.strawbrry_btn.getCurrentTileIndex());
		tapStrawberry();
		assertEquals(30, menu.strawbrry_btn.getX(), 0);
		assertTrue(shown() instanceof SelectBottleScene);
		assertTrue(SoundClass.getInstance().click_sound.isPlaying());
	}

	@Test
	public void freshFruitButtonGoesToDecorating() {
		SelectFlavour menu = (SelectFlavour) shown();
		tapFreshFruit();
		// The fresh fruit button ends at x 470 with tile 1 once the decorating scene is shown.
		assertEquals(470, menu.freshFruite_btn.getX(), 0);
		assertEquals(1, menu.freshFruite_btn.getCurrentTileIndex());
		assertTrue(shown() instanceof Decorating);
		assertTrue(SoundClass.getInstance().click_sound.isPlaying());
	}

	@Test
	public void backOnTheMenuOpensItsExitDialogAndNoClosesIt() {
		SelectFlavour menu = (SelectFlavour) shown();
		idle(3000);
		back();
		idle(400);
		assertEquals(1, menu.transImg.getScaleX(), 0);
		assertEquals(1, menu.dialog.getScaleX(), 0);
		// The menu dialog shows tile 2 with yes at 267,285; no at 487,285 drops transImg to scale
		// 0 at once, while the dialog needs up to 500 ms to shrink.
		assertEquals(2, menu.dialog.getCurrentTileIndex());
		assertTrue(menu.yesButton.contains(267, 285));
		// The open dialog keeps taps from the buttons under it.
		tapFreshFruit();
		assertSame(menu, shown());
		tap(487, 285);
		assertEquals(0, menu.transImg.getScaleX(), 0);
		idle(500);
		assertEquals(0, menu.dialog.getScaleX(), 0);
	}

	@Test
	public void closedDialogsYesAndNoLeaveTapsToTheMenu() {
		back();
		idle(400);
		tap(487, 285);
		// Yes lies over the strawberry button; closed, it must not end the game.
		tapStrawberry();
		assertTrue(shown() instanceof SelectBottleScene);
	}

	@Test
	public void bottleTapMovesTheTickAndStoresTheChoice() {
		tapStrawberry();
		SelectBottleScene bottles = (SelectBottleScene) shown();
		// The next arrow stays hidden and does nothing until a bottle is chosen.
		assertFalse(bottles.next_arrow.isVisible());
		tapNextArrow();
		assertSame(bottles, shown());
		// Seeking to 500 ms first shows that the bottle tap rewinds the click sound to 0 before
		// playing it.
		SoundClass.getInstance().click_sound.seekTo(500);
		tapBottle(3);
		assertEquals(450, bottles.tick.getX(), 0);
		assertEquals(350, bottles.tick.getY(), 0);
		assertTrue(bottles.next_arrow.isVisible());
		// Bottle 3 puts the tick at 450,350 and count at 2; bottle 1 puts it at x 110 and count at
		// 0.
		assertEquals(2, bottles.count);
		assertEquals(0, SoundClass.getInstance().click_sound.getPosition());
		tapBottle(1);
		assertEquals(110, bottles.tick.getX(), 0);
		assertEquals(0, bottles.count);
	}

	@Test
	public void nextArrowGoesToDecorating2() {
		tapStrawberry();
		tapBottle(2);
		tapNextArrow();
		assertTrue(shown() instanceof Decorating_2);
		assertTrue(SoundClass.getInstance().next_sound.isPlaying());
	}

	@Test
	public void backOnTheBottlesOpensTheExitDialog() {
		tapStrawberry();
		SelectBottleScene bottles = (SelectBottleScene) shown();
		back();
		idle(400);
		assertEquals(1, bottles.transImg.getScaleX(), 0);
		assertEquals(1, bottles.dialog.getScaleX(), 0);
		// The bottle scene's dialog matches the menu's: tile 2, yes at 267,285, and no clears
		// transImg at once.
		assertEquals(2, bottles.dialog.getCurrentTileIndex());
		assertTrue(bottles.yesButton.contains(267, 285));
		tap(487, 285);
		assertEquals(0, bottles.transImg.getScaleX(), 0);
	}

	@Test
	public void mutedGamePlaysNoSound() {
		// With soundInfo set to 1 first, the route through the bottles, Decorating_2, its coating
		// button, the next arrow and save leaves none of the three sounds playing.
		muteSounds();
		tapStrawberry();
		tapBottle(1);
		tapNextArrow();
		tap(62, 80);
		tapNextArrow();
		idle(2000);
		tap(105, 105);
		idle(600);
		assertFalse(SoundClass.getInstance().click_sound.isPlaying());
		assertFalse(SoundClass.getInstance().next_sound.isPlaying());
		assertFalse(SoundClass.getInstance().camera_sound.isPlaying());
	}
}
