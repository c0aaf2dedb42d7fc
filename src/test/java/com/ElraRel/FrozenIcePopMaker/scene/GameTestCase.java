package com.ElraRel.FrozenIcePopMaker.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ElraRel.FrozenIcePopMaker.GameActivity;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the game as Android does and plays it through its view, its Back key and its clock. */
public abstract class GameTestCase {
	protected GameActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.setupActivity(GameActivity.class);
		// The menu arrives on the first update.
		idle(100);
	}

	protected void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected Scene shown() {
		return activity.getEngine().getScene();
	}

	/** A touch at a point of the 800x480 camera, given to the game's view in its own pixels. */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800, y * view.getHeight() / 480, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected void muteSounds() {
		activity.getSharedPreferences().edit().putInt("soundInfo", 1).commit();
	}

	/** The menu's buttons bounce in after 2 s. */
	protected void tapStrawberry() {
		idle(3000);
		tap(180, 292);
	}

	protected void tapFreshFruit() {
		idle(3000);
		tap(620, 292);
	}

	/** On the bottle scene: bottles 1 to 4, then the next arrow. */
	protected void tapBottle(int bottle) {
		tap(new int[] { 170, 320, 470, 620 }[bottle - 1], 298);
	}

	protected void tapNextArrow() {
		tap(739, 240);
	}
}
