package com.ElraRel.FrozenIcePopMaker;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.Toast;

import com.ElraRel.FrozenIcePopMaker.manager.ResourceManager;
import com.ElraRel.FrozenIcePopMaker.manager.SceneManager;
import com.ElraRel.FrozenIcePopMaker.scene.Decorating;
import com.ElraRel.FrozenIcePopMaker.scene.Decorating_2;
import com.ElraRel.FrozenIcePopMaker.scene.SelectBottleScene;
import com.ElraRel.FrozenIcePopMaker.scene.SelectFlavour;
import com.ElraRel.FrozenIcePopMaker.scene.SoundClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game: an 800x480 landscape camera with a HUD above the scenes, which start at the flavour
 * menu. The eating view, an ImageView over the game, is added the first time it is shown.
 */
public class GameActivity extends SimpleBaseGameActivity
{
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	public HUD hud;
	public ImageView img;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() throws IOException
	{
		ResourceManager.getInstance().prepare(this);
		SoundClass.getInstance().loadSounds();
	}

	@Override
	protected Scene onCreateScene()
	{
		// The menu, like every menu request, is built and shown on the first update.
		SceneManager.getInstance().createMenuScene();
		return null;
	}

	/** Holds "soundInfo": 1 mutes the game's sounds. */
	public SharedPreferences getSharedPreferences()
	{
		return getPreferences(MODE_PRIVATE);
	}

	/** Asks for an interstitial ad and shows it once it has loaded. */
	public void admobInterstial()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				final InterstitialAd interstitial = new InterstitialAd(GameActivity.this);
				interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitial.show();
					}
				});
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void toastOnUIThread(final String text)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(GameActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Shows the eating view with the picture that the eating capture saved. */
	public void show_eating_xml()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (img == null) {
					addContentView(getLayoutInflater().inflate(R.layout.eating, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img = findViewById(R.id.eating_image);
				}
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png"));
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	public void setVisibleInvisibleToImageView(final int visibility)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	/** The Back key opens the exit dialog of the scene shown. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		Scene scene = mEngine.getScene();
		if (scene instanceof SelectFlavour) {
			((SelectFlavour) scene).appearDialog();
		} else if (scene instanceof SelectBottleScene) {
			((SelectBottleScene) scene).appearDialog();
		} else if (scene instanceof Decorating) {
			((Decorating) scene).appearDialog();
		} else if (scene instanceof Decorating_2) {
			((Decorating_2) scene).appearDialog();
		}
		return true;
	}
}
