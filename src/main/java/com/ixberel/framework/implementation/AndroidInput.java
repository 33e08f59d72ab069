/*
 * Listens to the view's touches and turns each into a TouchEvent in frame coordinates, buffering
 * them under the object's lock. getTouchEvents hands over the whole buffer and starts a new one,
 * so each event is returned once.
 */
package com.ixberel.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.ixberel.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches, scaled to the frame, until the game asks for them.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	private final int frameWidth, frameHeight;
	/**
	 * Replaced rather than cleared, so the list a caller got is never touched again here.
	 */
	private List<TouchEvent> buffer = new ArrayList<TouchEvent>();

	public AndroidInput(View view, int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touch = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		// A second finger going down also counts as TOUCH_DOWN.
		case MotionEvent.ACTION_POINTER_DOWN:
			touch.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touch.type = TouchEvent.TOUCH_DRAGGED;
			break;
		// Every other action, including up, pointer up and cancel, is reported as TOUCH_UP.
		default:
			touch.type = TouchEvent.TOUCH_UP;
		}
		// Scales by frame size over view size: x 100 on a 400 px wide view in an 800 px frame
		// gives 200.
		touch.x = (int) (event.getX(event.getActionIndex()) * frameWidth / view.getWidth());
		touch.y = (int) (event.getY(event.getActionIndex()) * frameHeight / view.getHeight());
		synchronized (this) {
			buffer.add(touch);
		}
		// Returning true consumes the event, so the view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = buffer;
		buffer = new ArrayList<TouchEvent>();
		return events;
	}
}
