package com.talvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * One owned accessory, built from its ACCESSORY_INVENTORY row and drawn with the picture of its
 * ACCESSORY master row, centred on the saved position as the placing preview is.
 */
public class Accessory {
	int id;
	int in_tank;
	Bitmap motion;
	int width, height;
	Rect bounds;

	public Accessory(int[] inventory, float x, float y, int tankWidth, int tankHeight, int[][] accessoryData,
			Context context) {
		id = inventory[Consts.TABLE_ACCESSORY_INVENTORY_ID];
		in_tank = inventory[Consts.TABLE_ACCESSORY_INVENTORY_IN_TANK];
		int[] data = master(accessoryData, inventory[Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID]);
		motion = BitmapFactory.decodeResource(context.getResources(), data[Consts.TABLE_ACCESSORY_PICT]);
		width = motion.getWidth();
		height = motion.getHeight();
		int pos_x = inventory[Consts.TABLE_ACCESSORY_INVENTORY_POS_X];
		int pos_y = inventory[Consts.TABLE_ACCESSORY_INVENTORY_POS_Y];
		bounds = new Rect(pos_x - width / 2, pos_y - height / 2, pos_x - width / 2 + width, pos_y - height / 2 + height);
	}

	/** The ACCESSORY master row of an accessory_id. */
	static int[] master(int[][] accessoryData, int accessoryId) {
		for (int[] data : accessoryData) {
			if (data[Consts.TABLE_ACCESSORY_ACCESSORY_ID] == accessoryId) return data;
		}
		return null;
	}
}
