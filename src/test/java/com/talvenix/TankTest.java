/*
 * Drives the tank screen under Robolectric: each test opens BassActivity, acts on it by taps,
 * button clicks or by setting BassMySurfaceView's static fields, then leaves and reads back what
 * DBHelper_fish saved. Game state lives in static fields (bass, stack, ebiNum, mIsRepeat) and in
 * the database singleton, so it is reset before every test. Saved rows are String arrays read by
 * column index. Times are "yyyy-MM-dd HH:mm:ss" strings made relative to the clock by ago, and
 * assertNow accepts any time within two minutes of now.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The tank screen's jobs, each run through BassActivity with the host firing the surface callbacks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TankTest {
	/**
	 * Set by open; view is the surface Host.start returns, used as the target of touches.
	 */
	private ActivityController<BassActivity> tank;
	private SurfaceView view;

	@Before
	public void setUp() throws Exception {
		// Static game fields would otherwise carry over from the previous test in the same JVM.
		Host.resetGame();
	}

	private void open() throws InterruptedException {
		// setup() drives the activity through create, start and resume before the surface is
		// started.
		tank = Robolectric.buildActivity(BassActivity.class).setup();
		view = Host.start(tank.get());
	}

	/** Leaves the tank screen, which saves the game. */
	private void leave() {
		// Runs work posted to the main looper, such as dialog callbacks, before the pause that
		// saves the game.
		shadowOf(Looper.getMainLooper()).idle();
		tank.pause().stop().destroy();
	}

	static DBHelper_fish db() {
		return DBHelper_fish.getInstance(RuntimeEnvironment.getApplication());
	}

	static String ago(long minutes) {
		// Minutes become milliseconds at 60000 each; a negative count gives a time in the future.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000));
	}

	/** The saved FISH row of a fish_id. */
	static String[] savedFish(int fishId) {
		// Column 1 holds fish_id as text; null is returned when no row matches.
		for (String[] row : db().get_fish_status()) {
			if (row[1].equals(String.valueOf(fishId))) return row;
		}
		return null;
	}

	static void assertNow(String time) throws Exception {
		long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		// 120000 ms is a two-minute tolerance around the current time.
		assertTrue(time, Math.abs(System.currentTimeMillis() - at) < 120000);
	}

	private static int fishCount() {
		int count = 0;
		for (Bass b : BassMySurfaceView.bass) {
			// Entries of kind 100 in the shared list are not counted as fish.
			if (b.kind != 100) count++;
		}
		return count;
	}

	@Test
	public void firstStartFillsTheTankAndTimeGrowsFishAndDirt() throws Exception {
		open();
		assertEquals(3, fishCount());
		for (Bass b : BassMySurfaceView.bass) {
			if (b.kind != 100) assertEquals(1, b.kind);
		}
		assertEquals(1, db().get_water_status().length);
		assertEquals("100", ((TextView) tank.get().findViewById(R.id.textViewEbi)).getText().toString());
		assertEquals(1, BassMySurfaceView.hazeNum);
		assertEquals(10, BassMySurfaceView.shadNum);
		leave();

		// Fish 1 is made full with a meal 600 minutes old, and the water row has dirt 0 (column 5)
		// changed 210 minutes ago (column 6).
		DBHelper_fish.set_fish_direct(1, "hungry", 100);
		DBHelper_fish.set_fish_direct_string(1, "last_eat", ago(600));
		db().set_water_all_direct(new String[][] {{"1", "1", "50", "100", "20", "0", ago(210)}});
		open();
		leave();
		assertEquals("10", savedFish(1)[6]);
		assertTrue(Integer.parseInt(savedFish(1)[5]) > 80);
		// 210 minutes is four started hours, so dirt 0 grows by 4 × 100 to 400.
		assertEquals("400", db().get_water_status()[0][5]);
	}

	@Test
	public void aTapDropsTheBaitPickedAndAFishEatsIt() throws Exception {
		open();
		leave();
		String hourAgo = ago(60);
		// Backdating every fish's last_eat (column 9) lets the check below tell the one fish that
		// ate from the rest.
		for (int id = 1; id <= 3; id++) DBHelper_fish.set_fish_direct_string(id, "last_eat", hourAgo);
		open();
		tank.get().findViewById(R.id.imageViewEbi).performClick();

		// With no bait left, the tap is handled without dropping anything, so the stack stays
		// empty.
		BassMySurfaceView.ebiNum = 0;
		Host.touch(view, MotionEvent.ACTION_DOWN, 160, 60, 0);
		Host.waitFor(() -> !(Boolean) get("baitRequested"));
		assertTrue(BassMySurfaceView.stack.isEmpty());

		// With 5 bait, one tap spends one (5 to 4), and the stack empties once a fish has eaten
		// it.
		BassMySurfaceView.ebiNum = 5;
		Host.touch(view, MotionEvent.ACTION_DOWN, 160, 60, 0);
		Host.waitFor(() -> BassMySurfaceView.ebiNum == 4);
		Host.waitFor(() -> fedFish() != null);
		assertTrue(BassMySurfaceView.stack.isEmpty());
		leave();

		int fed = 0;
		for (int id = 1; id <= 3; id++) {
			String[] row = savedFish(id);
			// A fish whose column 6 is "0" did not eat and keeps the backdated last_eat.
			if (row[6].equals("0")) {
				assertEquals(hourAgo, row[9]);
				continue;
			}
			fed++;
			assertEquals("41", row[6]);
			assertEquals("85", row[5]);
			assertNow(row[9]);
		}
		assertEquals(1, fed);
	}

	@Test
	public void aFishThatChasedTheFirstBaitGoesForTheOneLeftOnceItIsEaten() throws Exception {
		open();
		// Full fish leave the two shad alone while they go in; the loop then stops.
		for (Bass b : BassMySurfaceView.bass) b.hungry = 100;
		tank.get().findViewById(R.id.imageViewShad).performClick();
		Host.touch(view, MotionEvent.ACTION_DOWN, 60, 60, 0);
		Host.waitFor(() -> BassMySurfaceView.stack.size() == 1);
		Host.touch(view, MotionEvent.ACTION_DOWN, 260, 60, 0);
		Host.waitFor(() -> BassMySurfaceView.stack.size() == 2);
		// join waits until the loop thread has ended, so the fish placed by hand below are not
		// moved before startnow.
		BassMySurfaceView.mIsRepeat = false;
		((Thread) Host.get(BassMySurfaceView.class, "threadAddBait")).join();

		// Both hungry fish chase the first bait: one has its mouth on it, the other is far off,
		// nearer to the second bait.
		Bait first = BassMySurfaceView.stack.get(0);
		Bass eater = BassMySurfaceView.bass.get(0);
		Bass chaser = BassMySurfaceView.bass.get(1);
		// Subtracting the mouth's offset inside bounds from the bait position puts the eater's
		// mouth exactly on the bait.
		eater.setPosition(first.xpos - (eater.mouth_x - eater.bounds.left), first.ypos - (eater.mouth_y - eater.bounds.top));
		chaser.setPosition(240, 180);
		for (Bass b : new Bass[] {eater, chaser}) {
			b.hungry = 30;
			b.targetBait = first;
			b.feedingMode = true;
		}
		((BassMySurfaceView) view).startnow();

		// Both fish reaching 100 shows the chaser went on to eat the second bait after its first
		// target was taken.
		Host.waitFor(() -> BassMySurfaceView.stack.isEmpty());
		assertEquals(100, eater.hungry);
		assertEquals(100, chaser.hungry);
	}

	private static Bass fedFish() {
		for (Bass b : BassMySurfaceView.bass) {
			// Returns the first fish whose hungry is above 0, or null when none is.
			if (b.hungry > 0) return b;
		}
		return null;
	}

	private static Object get(String field) {
		try {
			return Host.get(BassMySurfaceView.class, field);
		} catch (Exception e) {
			// Turns any failure of Host.get into an AssertionError so a lambda can call this
			// without declaring exceptions.
			throw new AssertionError(e);
		}
	}

	@Test
	public void lookShowsAFishAndNamesIt() throws Exception {
		open();
		// The loop is stopped and given 100 ms so the fish holds still and the tap hits its
		// centre.
		BassMySurfaceView.mIsRepeat = false;
		Thread.sleep(100);
		tank.get().findViewById(R.id.ButtonLook).performClick();
		Bass fish = BassMySurfaceView.bass.get(0);
		Host.touch(view, MotionEvent.ACTION_DOWN, fish.bounds.centerX(), fish.bounds.centerY(), 0);

		AlertDialog look = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(look).getMessage().toString();
		assertTrue(message, message.startsWith("ブラックバス : 10.0cm  80g\n満腹度"));
		look.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(naming).getView()).setText("ABCDEFGHIJKL");
		naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		leave();

		assertEquals("ABCDEFGHIJ", savedFish(fish.fish_id)[11]);
	}

	@Test
	public void changingTheWaterClearsTheDirt() throws Exception {
		open();
		leave();
		// Dirt 3000 with a change 300 minutes ago; changing the water must set it to 0 with the
		// change time now.
		db().set_water_all_direct(new String[][] {{"1", "1", "50", "100", "20", "3000", ago(300)}});
		open();
		tank.get().findViewById(R.id.ButtonMizukae).performClick();
		leave();

		String[] water = db().get_water_status()[0];
		assertEquals("0", water[5]);
		assertNow(water[6]);
	}

	@Test
	public void aSurfaceMadeAgainRunsOneLoop() throws Exception {
		open();
		Thread first = (Thread) Host.get(BassMySurfaceView.class, "threadAddBait");
		// A copy is iterated so the callback list may change while surfaceDestroyed runs.
		for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
			callback.surfaceDestroyed(view.getHolder());
		}
		Host.start(tank.get());
		// The first loop thread must end within 2 s of the surface being destroyed, while the
		// restarted surface has a live thread of its own.
		first.join(2000);
		assertFalse(first.isAlive());
		assertTrue(((Thread) Host.get(BassMySurfaceView.class, "threadAddBait")).isAlive());
	}

	@Test
	public void goldTicketShowsItsContentAndOpensTheShop() throws Exception {
		open();
		BassMySurfaceView.mIsRepeat = false;
		Thread.sleep(100);
		BassMySurfaceView.bass.clear();
		String[] row = {"100000", "100000", "100", "1", "38185", "80", "100", "100", ago(0), ago(0), "1", null};
		Bass ticket = new Bass(row, null, 20, 20, view.getWidth(), view.getHeight(), tank.get(), false);
		// Kept hidden so the assertion below shows that goldTicket is what makes it visible.
		ticket.setVisible(false);
		BassMySurfaceView.bass.add(ticket);

		BassMySurfaceView.goldTicket(ticket);
		assertTrue(ticket.isVisible());
		assertTrue(BassActivity.mTapjoyEvent);

		// Tapping the ticket removes it from the list, finishes the tank screen and starts
		// ShopActivity.
		Host.touch(view, MotionEvent.ACTION_DOWN, ticket.bounds.centerX(), ticket.bounds.centerY(), 0);
		assertFalse(BassMySurfaceView.bass.contains(ticket));
		assertTrue(tank.get().isFinishing());
		assertEquals(ShopActivity.class.getName(),
				shadowOf(tank.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
