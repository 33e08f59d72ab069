package com.ixberel.boygame;

import com.ixberel.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown in order, each for its duration, repeating. The menu's button threads update it
 * too, so its methods are synchronized.
 */
public class Animation {
	private final ArrayList<Image> frames = new ArrayList<Image>();
	private final ArrayList<Long> endTimes = new ArrayList<Long>();
	private int currentFrame = 0;
	private long animTime = 0;
	private long totalDuration = 0;

	public synchronized void addFrame(Image image, long duration) {
		totalDuration += duration;
		frames.add(image);
		endTimes.add(totalDuration);
	}

	public synchronized void update(long elapsedTime) {
		animTime += elapsedTime;
		if (animTime >= totalDuration) {
			animTime %= totalDuration;
			currentFrame = 0;
		}
		while (animTime >= endTimes.get(currentFrame)) {
			currentFrame++;
		}
	}

	public synchronized Image getImage() {
		return frames.get(currentFrame);
	}
}
