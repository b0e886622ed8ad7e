/*
 * Drives accessory placing through BassActivity under Robolectric. Before each test it resets the
 * game, opens the accessory dialog, picks the first owned row, which must be the first stone, and
 * touches (100, 120) while placing mode is on. One test confirms with OK and checks the saved row
 * and the drawn Accessory; the other cancels and checks that nothing changed.
 */
package com.talvenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Placing an accessory in the tank, run through BassActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessoryTest {
	private ActivityController<BassActivity> tank;
	private int[][] inventory;

	/** Opens the list of owned accessories, picks the first (the stone) and moves it to (100, 120). */
	@Before
	public void placeTheStone() throws Exception {
		Host.resetGame();
		tank = Robolectric.buildActivity(BassActivity.class).setup();
		SurfaceView view = Host.start(tank.get());
		// Taken before anything is placed; the cancel test compares against this copy.
		inventory = TankTest.db().get_accessory_inventory();
		assertEquals(Consts.AC_STONE1, inventory[0][Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID]);

		tank.get().findViewById(R.id.ImageViewAccessory).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(BassMySurfaceView.USERMODE_ACCESSORY_SET, BassMySurfaceView.GetUserMode());
		assertEquals(View.VISIBLE, tank.get().findViewById(R.id.AccessorySettingOK).getVisibility());
		// Touched while in placing mode, and the tests expect (100, 120) to become the placement
		// point.
		Host.touch(view, MotionEvent.ACTION_DOWN, 100, 120, 0);
	}

	@Test
	public void placingSavesTheStoneWhereItWasPut() throws Exception {
		tank.get().findViewById(R.id.AccessorySettingOK).performClick();

		int[] stone = TankTest.db().get_accessory_inventory()[0];
		assertEquals(100, stone[Consts.TABLE_ACCESSORY_INVENTORY_POS_X]);
		assertEquals(120, stone[Consts.TABLE_ACCESSORY_INVENTORY_POS_Y]);
		assertEquals(1, stone[Consts.TABLE_ACCESSORY_INVENTORY_IN_TANK]);
		// Found by inventory id in the view's static list, since that list's order is not relied
		// on.
		Accessory inTank = null;
		for (Accessory a : BassMySurfaceView.accessory) {
			if (a.id == stone[Consts.TABLE_ACCESSORY_INVENTORY_ID]) inTank = a;
		}
		assertEquals(1, inTank.in_tank);
		// Accessory centres its bounds on the saved point for any width. With width 31, left is 85
		// and right is 116, and (85 + 116) >> 1 gives 100.
		assertEquals(100, inTank.bounds.centerX());
		assertEquals(120, inTank.bounds.centerY());
		assertEquals(BassMySurfaceView.USERMODE_ESA, BassMySurfaceView.GetUserMode());
		assertEquals(View.GONE, tank.get().findViewById(R.id.AccessorySettingOK).getVisibility());
	}

	@Test
	public void cancellingLeavesTheInventoryAsItWas() throws Exception {
		tank.get().findViewById(R.id.AccessorySettingCANCEL).performClick();

		// assertArrayEquals compares the int[][] row by row, so any changed field fails.
		assertArrayEquals(inventory, TankTest.db().get_accessory_inventory());
		assertEquals(BassMySurfaceView.USERMODE_ESA, BassMySurfaceView.GetUserMode());
		// No accessory may be in the tank after a cancel.
		for (Accessory a : BassMySurfaceView.accessory) {
			assertEquals(0, a.in_tank);
		}
	}
}
