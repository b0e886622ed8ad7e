/*
 * Wraps a BitmapDrawable in a rectangle the size of its image, starting at the origin. setPosition
 * places the rectangle, and move shifts it by a random -1..1 pixels on each axis.
 */
package com.talvenix;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

public class Component {
	BitmapDrawable drawable;
	Rect bounds;
	int width,height;
	int baseFrameCount;
	int length;
	int id;

	public Component(BitmapDrawable input){
		drawable = input;
		width = drawable.getIntrinsicWidth();
		height = drawable.getIntrinsicHeight();
		bounds = new Rect(0,0,width,height);
		// The drawable keeps its own copy of the bounds, so later Rect edits need another
		// setBounds.
		drawable.setBounds(bounds);
	}
	void move(int frameCount) {
		// number is used only for the log line.
		int number = frameCount-baseFrameCount;
		// Math.round(2r-1) for r in [0,1) gives -1 when r<0.25, 1 when r>=0.75, and 0 otherwise.
		setPosition((bounds.left + (int)Math.round(2.0 * Math.random() - 1.0)), (bounds.top + (int)Math.round(2.0 * Math.random() - 1.0)));
		Log.d("Yukkuri", "move:" + number);
		// Pushes the edited Rect into the drawable; without it the image would not move.
		drawable.setBounds(bounds);
	}	
	public void setPosition(int x,int y){
		// Width and height are fixed at construction, so only the origin changes.
		bounds.left = x;
		bounds.right = x + width;
		bounds.top = y;
		bounds.bottom = y + height;
	}
}
