/*
 * Tests the bait fishing screen through BaitActivity under Robolectric, opening it the way a
 * player does, from the tank's hunting button. open replaces the wild bait stack with one BaitWild
 * of a chosen kind at (100, 40). dragToBottom catches that bait and drags it down until the stack
 * is empty. The tests cover counting and the tank display, the bucket fling, fish joining the
 * tank, touches on a view inflated from the layout, the net wearing out, and the purchase flags.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.tsukamall.billing.core.BillingDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

/** The bait fishing screen's jobs, run through BaitActivity opened from the tank. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaitScreenTest {
	private ActivityController<BaitActivity> screen;
	private SurfaceView view;

	@Before
	public void setUp() throws Exception {
		Host.resetGame();
		// Gives the starting fish; the catch test expects four after one bass joins.
		TankTest.db().initFish();
	}

	/** Opens the fishing screen from the tank, with only the given bait on it. */
	private BaitWild open(int kind, int drawable) throws Exception {
		ActivityController<BassActivity> tank = Robolectric.buildActivity(BassActivity.class).setup();
		// Uses the real button so the intent is the one BassActivity builds. Pausing the tank runs
		// its onPause, which writes the bait counts that BaitActivity reads on resume.
		tank.get().findViewById(R.id.imageViewHunting).performClick();
		Intent intent = shadowOf(tank.get()).getNextStartedActivity();
		tank.pause().stop();
		screen = Robolectric.buildActivity(BaitActivity.class, intent).setup();
		view = Host.start(screen.get());
		Host.set(BaitMySurfaceView.class, "MaxBaitSize", 0);
		BaitWild bait = new BaitWild((BitmapDrawable) screen.get().getResources().getDrawable(drawable), 100, 40,
				view.getWidth(), view.getHeight(), kind);
		// Clearing the stack leaves only this bait, so an empty stack later means it has landed.
		BaitMySurfaceView.stack.clear();
		BaitMySurfaceView.stack.add(bait);
		return bait;
	}

	/** Touches the bait and drags it to the bottom, then lets the tick that lands it end. */
	private void dragToBottom(BaitWild bait) throws Exception {
		// The first touch lands on the bait's centre to catch it. The later moves carry times 50
		// and 100 and end 5 px above the bottom.
		Host.touch(view, MotionEvent.ACTION_DOWN, bait.bounds.centerX(), bait.bounds.centerY(), 0);
		Host.waitFor(() -> bait.catched);
		Host.touch(view, MotionEvent.ACTION_MOVE, bait.bounds.centerX(), bait.bounds.centerY() + 40, 50);
		Host.touch(view, MotionEvent.ACTION_MOVE, bait.bounds.centerX(), view.getHeight() - 5, 100);
		Host.waitFor(() -> BaitMySurfaceView.stack.isEmpty());
		// The sleep lets the loop finish the tick that lands the bait. Idling the main looper then
		// runs anything that tick posted, such as the catch toast.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aBaitDraggedToTheBottomIsCountedAndTheTankShowsIt() throws Exception {
		BaitWild bait = open(Consts.BAIT_KIND_EBI, R.drawable.bait_ebi);
		// A fresh game starts with 100 ebi and neither net.
		assertEquals(100, BaitMySurfaceView.ebiNum);
		assertEquals(0, BaitMySurfaceView.mBigNet);
		assertEquals(0, BaitMySurfaceView.mChottoBigNet);
		// 10 px above the bait does not catch it without the net. The net test shows the same
		// touch catching it.
		Host.touch(view, MotionEvent.ACTION_DOWN, bait.bounds.centerX(), bait.bounds.top - 10, 0);
		Thread.sleep(100);
		assertFalse(bait.catched);

		dragToBottom(bait);
		// One landed ebi raises the count from 100 to 101.
		assertEquals(101, BaitMySurfaceView.ebiNum);
		screen.pause().stop().destroy();
		// A new tank screen shows the count BaitActivity's onPause saved.
		ActivityController<BassActivity> tank = Robolectric.buildActivity(BassActivity.class).setup();
		assertEquals("101", ((TextView) tank.get().findViewById(R.id.textViewEbi)).getText().toString());
	}

	@Test
	public void aFlingSendsTheCaughtBaitToTheBucket() throws Exception {
		BaitWild bait = open(Consts.BAIT_KIND_SHAD, R.drawable.bait_shad);
		int x = bait.bounds.centerX();
		int y = bait.bounds.centerY();
		Host.touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
		Host.waitFor(() -> bait.catched);
		// A move and a lift 10 ms apart, 20 px each on both axes, count as a fling and send the
		// bait to the bucket.
		Host.touch(view, MotionEvent.ACTION_MOVE, x + 20, y + 20, 10);
		Host.touch(view, MotionEvent.ACTION_UP, x + 40, y + 40, 20);
		assertTrue(bait.gobaketu);

		// The shad count rises by one to 11 once the bait reaches the bucket.
		Host.waitFor(() -> BaitMySurfaceView.shadNum == 11);
		assertTrue(BaitMySurfaceView.stack.isEmpty());
	}

	@Test
	public void aCaughtBassJoinsTheTankUnlessItIsFull() throws Exception {
		BaitWild bass = open(Consts.BAIT_KIND_BASS, R.drawable.icon);
		dragToBottom(bass);
		assertEquals(4, TankTest.db().get_fish_status().length);
		assertEquals(screen.get().getString(R.string.getbass_message, screen.get().getString(R.string.fish_bass)),
				ShadowToast.getTextOfLatestToast());
		screen.pause().stop().destroy();

		// Fills the tank to 20 fish. A gill landed then leaves 20 fish and shows no catch toast.
		for (int i = 4; i < 20; i++) TankTest.db().add_bass(Consts.FISH_KIND_BASS);
		ShadowToast.reset();
		BaitWild gill = open(Consts.BAIT_KIND_GILL, R.drawable.gill);
		dragToBottom(gill);
		assertEquals(20, TankTest.db().get_fish_status().length);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void aBassCaughtWhenEveryFishIsGoneJoinsTheTank() throws Exception {
		BaitWild bass = open(Consts.BAIT_KIND_BASS, R.drawable.icon);
		// Column 0 of each status row is the id used to delete it, so the tank is empty before the
		// catch.
		for (String[] fish : TankTest.db().get_fish_status()) TankTest.db().delete_fish(Integer.parseInt(fish[0]));
		dragToBottom(bass);
		assertEquals(1, TankTest.db().get_fish_status().length);
	}

	@Test
	public void theLayoutsOwnViewTakesTouches() throws Exception {
		// Clears two of the view's statics and opens no BaitActivity. A touch on the view inflated
		// from main2 must still record its x in x2.
		Host.set(BaitMySurfaceView.class, "gestureDetector", null);
		Host.set(BaitMySurfaceView.class, "mContext", null);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = LayoutInflater.from(activity).inflate(R.layout.main2, null).findViewById(R.id.MySurfaceView02);
		Host.touch(view, MotionEvent.ACTION_DOWN, 30, 40, 0);
		assertEquals(30f, (Float) Host.get(BaitMySurfaceView.class, "x2"), 0);
	}

	@Test
	public void theNetReachesFurtherAndBreaksAfterItsLastUse() throws Exception {
		// One net is added. One visit lowers its DEGREE to 49.
		TankTest.db().add_accessory(Consts.AC_AMI);
		BaitWild bait = open(Consts.BAIT_KIND_EBI, R.drawable.bait_ebi);
		assertEquals(1, BaitMySurfaceView.mChottoBigNet);
		Host.touch(view, MotionEvent.ACTION_DOWN, bait.bounds.centerX(), bait.bounds.top - 10, 0);
		Host.waitFor(() -> bait.catched);
		screen.pause().stop().destroy();
		int[] net = null;
		for (int[] row : TankTest.db().get_accessory_inventory()) {
			if (row[Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID] == Consts.AC_AMI) net = row;
		}
		assertEquals(49, net[Consts.TABLE_ACCESSORY_INVENTORY_DEGREE]);

		// With DEGREE 0, the next visit breaks the net: the break toast shows and the net count
		// drops to 0.
		net[Consts.TABLE_ACCESSORY_INVENTORY_DEGREE] = 0;
		DBHelper_fish.set_accessory_inventory(net[Consts.TABLE_ACCESSORY_INVENTORY_ID], net);
		open(Consts.BAIT_KIND_EBI, R.drawable.bait_ebi);
		assertEquals(screen.get().getString(R.string.break_net_message), ShadowToast.getTextOfLatestToast());
		assertEquals(0, TankTest.db().select_accessory_inventory(Consts.AC_AMI));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theBigNetAndBigBaitFollowTheStore() throws Exception {
		// Adds the SKUs to the billing singleton's purchased set by reflection, so isPurchased
		// reports them without a store. open goes through both screens' onCreate, so both sets of
		// flags become 1.
		Field purchased = BillingDataSource.class.getDeclaredField("purchasedSkus");
		purchased.setAccessible(true);
		Set<String> paid = (Set<String>) purchased.get(BillingDataSource.getInstance());
		paid.add(Consts.SKU_BIG_NET);
		paid.add(Consts.SKU_BIG_BAIT);
		open(Consts.BAIT_KIND_EBI, R.drawable.bait_ebi);
		assertEquals(1, BassMySurfaceView.mBigBait);
		assertEquals(1, BaitMySurfaceView.mBigBait);
		assertEquals(1, BaitMySurfaceView.mBigNet);
	}
}
