/*
 * Plays a pool clip and keeps the latest stream id so stop ends only that play.
 */
package com.ixberel.framework.implementation;

import android.media.SoundPool;

import com.ixberel.framework.Sound;

public class AndroidSound implements Sound {
	private final SoundPool soundPool;
	private final int soundId;
	private int streamId;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume) {
		// Loop 0 plays once at rate 1; an earlier stream is forgotten.
		streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	@Override
	public void stop() {
		// Zero marks no stream to stop.
		if (streamId != 0) {
			soundPool.stop(streamId);
			streamId = 0;
		}
	}
}
