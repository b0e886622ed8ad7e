/*
 * Opens the shop as a player does, by tapping the shop icon on the tank and starting ShopActivity
 * from the intent that tap produced, then checks the list and the purchase rules. Points come from
 * the Tapjoy balance, which tests set by reflection before opening. Buying the first row's stone
 * is refused with no points or a full inventory; otherwise the stone is added, its price is taken
 * and one row goes to each log table.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tapjoy.Tapjoy;
import com.talvenix.util.TapjoyConnectUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The shop's jobs, run through the shop screen opened from the tank. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private ActivityController<ShopActivity> shop;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		Host.resetGame();
	}

	private void open() {
		ActivityController<BassActivity> tank = Robolectric.buildActivity(BassActivity.class).setup();
		tank.get().findViewById(R.id.ImageViewShop).performClick();
		Intent intent = shadowOf(tank.get()).getNextStartedActivity();
		// The tank is paused and stopped, as when another screen covers it, before the shop is
		// built from the captured intent.
		tank.pause().stop();
		shop = Robolectric.buildActivity(ShopActivity.class, intent).setup();
		list = shop.get().findViewById(R.id.itemScreenArea);
	}

	/** Taps the stone, the first row, priced 1P. */
	private void buyTheStone() {
		// performItemClick needs a row view, and a freshly built one serves; idling the main
		// looper then runs work the click posted before the assertions.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theListShowsEveryAccessoryWithPictureNameAndPrice() {
		open();
		int[][] master = TankTest.db().get_accessory_data();
		// Fifteen rows, each of whose name, price text and picture must match the accessory master
		// data in the same order.
		assertEquals(15, list.getAdapter().getCount());
		for (int i = 0; i < master.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(shop.get().getString(master[i][Consts.TABLE_ACCESSORY_NAME]),
					((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals(" " + master[i][Consts.TABLE_ACCESSORY_PRICE] + "P",
					((TextView) row.findViewById(R.id.textView3)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
		}
	}

	@Test
	public void withoutPointsThePurchaseIsRefused() {
		open();
		buyTheStone();
		assertEquals(shop.get().getString(R.string.toast_store_nomoney), latestToast());
		// The stone count stays at 1, its value before the tap.
		assertEquals(1, TankTest.db().select_accessory_inventory(Consts.AC_STONE1));
	}

	@Test
	public void withPointsTheAccessoryIsBoughtAndLogged() throws Exception {
		// Setting Tapjoy's balance before opening makes the shop read 10 points into
		// TapjoyConnectUtil.money, as the next assertion checks.
		Host.set(Tapjoy.class, "balance", 10);
		open();
		assertEquals(10, TapjoyConnectUtil.money);
		buyTheStone();

		assertEquals(shop.get().getString(R.string.toast_store_buy), latestToast());
		// Buying the 1P stone takes the inventory from 1 to 2 and the money from 10 to 9, and the
		// label shows the new balance.
		assertEquals(2, TankTest.db().select_accessory_inventory(Consts.AC_STONE1));
		assertEquals(9, TapjoyConnectUtil.money);
		assertEquals("P : 9", ((TextView) shop.get().findViewById(R.id.textViewLp)).getText().toString());
		net.sqlcipher.database.SQLiteDatabase log = DBHelperTapjoyLog.getInstance(shop.get()).getReadableDatabase("");
		Cursor purchase = log.rawQuery("select item_id, item_name, cost from TapjoyPurchaselog", null);
		purchase.moveToFirst();
		assertEquals(1, purchase.getCount());
		assertEquals(Consts.AC_STONE1, purchase.getInt(0));
		assertEquals(shop.get().getString(R.string.ac_stone1), purchase.getString(1));
		assertEquals(1, purchase.getInt(2));
		// TapjoyLog gets exactly one row, with spend 1 and total 9 matching the new balance.
		Cursor points = log.rawQuery("select award, spend, total from TapjoyLog", null);
		points.moveToFirst();
		assertEquals(1, points.getCount());
		assertEquals(1, points.getInt(1));
		assertEquals(9, points.getInt(2));
		purchase.close();
		points.close();
		log.close();
	}

	@Test
	public void aFullInventoryRefusesThePurchase() throws Exception {
		Host.set(Tapjoy.class, "balance", 10);
		TankTest.db().initFish();
		// Seventeen extra stones (rows 3 through 19) bring the stone count to 18, which the shop
		// must treat as full.
		for (int rows = 3; rows < 20; rows++) TankTest.db().add_accessory(Consts.AC_STONE1);
		open();
		buyTheStone();
		assertEquals(shop.get().getString(R.string.toast_store_full), latestToast());
		// On refusal neither the inventory nor the money changes.
		assertEquals(18, TankTest.db().select_accessory_inventory(Consts.AC_STONE1));
		assertEquals(10, TapjoyConnectUtil.money);
	}
}
