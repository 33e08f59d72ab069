/*
 * Opens each asset file by descriptor: a sound is loaded into the shared SoundPool and wrapped
 * with its id, while music passes the open descriptor to an AndroidMusic. Load failures surface as
 * RuntimeExceptions that name the file.
 */
package com.ixberel.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.ixberel.framework.Audio;
import com.ixberel.framework.Music;
import com.ixberel.framework.Sound;

import java.io.IOException;

/**
 * Sounds and music from the assets: sounds in one SoundPool, each music in its own MediaPlayer.
 */
public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(AssetManager assets) {
		this.assets = assets;
		AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		// At most 20 clips sound at the same time from this pool.
		soundPool = new SoundPool.Builder().setMaxStreams(20).setAudioAttributes(attributes).build();
	}

	@Override
	public Music createMusic(String file) {
		try {
			// The descriptor stays open here; the AndroidMusic constructor closes it after setting
			// its data source.
			return new AndroidMusic(assets.openFd(file));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music " + file, e);
		}
	}

	@Override
	public Sound createSound(String file) {
		// Try-with-resources closes this descriptor when the block ends.
		try (AssetFileDescriptor descriptor = assets.openFd(file)) {
			// Priority 1; the returned id is what AndroidSound plays.
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound " + file, e);
		}
	}
}
