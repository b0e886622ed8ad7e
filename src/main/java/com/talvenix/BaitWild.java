package com.talvenix;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * One wild bait on the fishing screen. Until caught it swims on its own inside the screen; once
 * caught it moves toward the point it is given: the finger, or the bucket once flung.
 */
public class BaitWild {
	/** Most pixels a caught bait moves per tick on each axis. */
	private static final int PULL = 20;

	int kind;
	int direction;
	Rect bounds;
	boolean catched;
	boolean gobaketu;
	private int max_x, max_y;

	public BaitWild(BitmapDrawable image, int x, int y, int width, int height, int kind) {
		this.kind = kind;
		max_x = width;
		max_y = height;
		direction = (int) (Math.random() * 2);
		bounds = new Rect(x, y, x + image.getIntrinsicWidth(), y + image.getIntrinsicHeight());
		keepInside();
	}

	void move(int mode, int x, int y) {
		if (catched) {
			int dx = Math.max(-PULL, Math.min(PULL, x - bounds.centerX()));
			int dy = Math.max(-PULL, Math.min(PULL, y - bounds.centerY()));
			if (dx != 0) direction = dx > 0 ? 1 : 0;
			bounds.offset(dx, dy);
			return;
		}
		if (Math.random() < 0.02) direction = 1 - direction;
		bounds.offset(direction == 1 ? 1 : -1, (int) Math.round(Math.random() * 2 - 1));
		if (bounds.left <= 0) direction = 1;
		if (bounds.right >= max_x) direction = 0;
		keepInside();
	}

	private void keepInside() {
		bounds.offset(Math.max(0, -bounds.left) - Math.max(0, bounds.right - max_x),
				Math.max(0, -bounds.top) - Math.max(0, bounds.bottom - max_y));
	}
}
