/*
 * Wraps one MediaPlayer and tracks whether it is prepared, since start needs a prepared player and
 * stop returns it to the stopped state. play prepares only when needed; stop acts only on a
 * prepared player.
 */
package com.ixberel.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ixberel.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer that is prepared on play and released to the stopped state on stop.
 */
public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared = false;

	AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
				descriptor.getLength());
		descriptor.close();
	}

	@Override
	public void play() {
		// Repeated calls while playing do not restart the track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			// Needed after creation and again after every stop, before start may be called.
			if (!prepared) {
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music", e);
		}
	}

	@Override
	public void stop() {
		// An unprepared player is left alone, because MediaPlayer does not accept stop in its
		// initialized state.
		if (prepared) {
			mediaPlayer.stop();
			prepared = false;
		}
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
