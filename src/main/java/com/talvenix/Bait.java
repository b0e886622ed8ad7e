package com.talvenix;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * One piece of food dropped into the tank. It sinks toward the bottom with a slight sway; xpos and
 * ypos are its centre, the point a fish steers its mouth to and bites.
 */
public class Bait {
	/** Food value passed to Bass.eat, by kind: ebi, haze, shad. */
	static final int[] WEIGHT = {5, 10, 20};

	/** Shared by all bait and only incremented, as Bass.number; ids start at 1. */
	static int number = 0;
	int id;
	int kind;
	int direction;
	float xpos, ypos;
	int width, height;
	int weight;
	Rect bounds;
	private int max_x, max_y;

	public Bait(BitmapDrawable image, float x, float y, int kind, int height, int width) {
		this.kind = kind;
		this.width = image.getIntrinsicWidth();
		this.height = image.getIntrinsicHeight();
		max_x = width;
		max_y = height;
		weight = WEIGHT[kind];
		direction = (int) (Math.random() * 2);
		number++;
		id = number;
		xpos = x;
		ypos = y;
		bounds = new Rect();
		setBounds();
	}

	/** Sinks a little, faster for heavier kinds, sways sideways, and stays inside the tank. */
	void move(int kind) {
		ypos += 0.5f + kind * 0.25f;
		xpos += (float) (Math.random() - 0.5);
		xpos = Math.max(width / 2, Math.min(max_x - width / 2, xpos));
		ypos = Math.max(height / 2, Math.min(max_y - height / 2, ypos));
		setBounds();
	}

	private void setBounds() {
		bounds.set((int) xpos - width / 2, (int) ypos - height / 2, (int) xpos + width / 2, (int) ypos + height / 2);
	}
}
