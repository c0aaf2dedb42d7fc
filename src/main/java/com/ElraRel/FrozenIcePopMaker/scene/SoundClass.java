/*
 * Loads the click, next and camera sounds from the assets' mfx folder into one shared instance
 * whose fields the scenes play. loadSounds reads the engine and activity that
 * ResourceManager.prepare stores, so it must run after it, as GameActivity.onCreateResources does;
 * a missing sound file throws IOException.
 */
package com.ElraRel.FrozenIcePopMaker.scene;

import com.ElraRel.FrozenIcePopMaker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;

/** The game's sounds, from the assets' mfx folder. */
public class SoundClass
{
	private static final SoundClass INSTANCE = new SoundClass();

	public Music click_sound, next_sound, camera_sound;

	public static SoundClass getInstance()
	{
		return INSTANCE;
	}

	public void loadSounds() throws IOException
	{
		MusicManager musicManager = ResourceManager.getInstance().engine.getMusicManager();
		click_sound = MusicFactory.createMusicFromAsset(musicManager, ResourceManager.getInstance().activity, "mfx/click.wav");
		next_sound = MusicFactory.createMusicFromAsset(musicManager, ResourceManager.getInstance().activity, "mfx/next.wav");
		camera_sound = MusicFactory.createMusicFromAsset(musicManager, ResourceManager.getInstance().activity, "mfx/camera.wav");
	}
}
