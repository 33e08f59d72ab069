package com.ixberel.framework;

import java.util.List;

public interface Input {

	/**
	 * A touch in frame coordinates (800x480).
	 */
	class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	/**
	 * The touches since the last call, oldest first; each is handed out once.
	 */
	List<TouchEvent> getTouchEvents();
}
