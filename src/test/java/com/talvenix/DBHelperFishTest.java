/*
 * Exercises DBHelper_fish on a fresh database for each test: seeding, bulk saves of fish and water
 * rows, accessory use, the status column update and the add limits. setUp resets the game's static
 * state first, which clears the helper's static instance, so TankTest.db() gives a helper for this
 * run. Each test calls initFish before touching the tables, because its seeded rows are what the
 * counts start from.
 */
package com.talvenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DBHelper_fish's rules, on the database that the net.sqlcipher replacement opens. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperFishTest {
	private DBHelper_fish db;

	@Before
	public void setUp() throws Exception {
		Host.resetGame();
		db = TankTest.db();
	}

	@Test
	public void initFishSeedsTheGameOnlyOnce() {
		// The first call seeds and reports true; the second finds data already there and reports
		// false, so seeding never repeats.
		assertTrue(db.initFish());
		assertFalse(db.initFish());
		assertEquals(3, db.get_fish_status().length);
		assertArrayEquals(new int[] {100, 1, 10}, db.get_baittank());
		assertEquals(1, db.get_water_status().length);
		assertEquals(2, db.get_accessory_inventory().length);
	}

	@Test
	public void savingAllFishUpdatesInsertsSkipsTheTicketAndStampsMeals() throws Exception {
		db.initFish();
		// A past timestamp lets the test tell a preserved time from one restamped to now.
		String old = TankTest.ago(60);
		// Row one updates seeded fish 1 with "eat" in its meal column, row two adds fish 9 with a
		// plain time, and the third row, with fish id 50, must not be stored.
		assertTrue(db.set_fish_all_direct(new String[][] {
				{"1", "1", "1", "1", "12000", "300", "50", "100", old, "eat", "1", "Taro"},
				{"9", "9", "2", "1", "10000", "80", "0", "100", old, old, "1", null},
				{"10", "50", "100", "1", "38185", "80", "100", "100", old, old, "1", null}}));

		// Three seeded fish plus fish 9 make four; the third row adds none.
		assertEquals(4, db.get_fish_status().length);
		String[] updated = TankTest.savedFish(1);
		assertEquals("300", updated[5]);
		assertEquals("Taro", updated[11]);
		// "eat" in column 9 is replaced by the current time, while fish 9 keeps the time it was
		// given.
		TankTest.assertNow(updated[9]);
		assertEquals(old, TankTest.savedFish(9)[9]);
		assertNull(TankTest.savedFish(50));
	}

	@Test
	public void savingWaterTurnsChangeIntoNow() throws Exception {
		db.initFish();
		// "change" in the last column is saved as the current time, not as the word.
		assertTrue(db.set_water_all_direct(new String[][] {{"1", "1", "50", "100", "20", "0", "change"}}));
		TankTest.assertNow(db.get_water_status()[0][6]);
	}

	@Test
	public void usingAnAccessoryCountsDownThenDeletesIt() {
		db.initFish();
		db.add_accessory(Consts.AC_AMI);
		// One use of a new net leaves 49.
		assertEquals(49, db.use_accessory_inventory(Consts.AC_AMI));
		int[] net = db.get_accessory_inventory()[0];
		// Forcing the degree to zero and writing the row back makes the next use find nothing
		// left: it returns -1 and the row is deleted, so the count reads 0.
		net[Consts.TABLE_ACCESSORY_INVENTORY_DEGREE] = 0;
		DBHelper_fish.set_accessory_inventory(net[Consts.TABLE_ACCESSORY_INVENTORY_ID], net);
		assertEquals(-1, db.use_accessory_inventory(Consts.AC_AMI));
		assertEquals(0, db.select_accessory_inventory(Consts.AC_AMI));
	}

	@Test
	public void aStatusAddsToTheNamedColumnOfItsOwnRow() {
		db.initFish();
		// No table of this game's makes MYSTATUS; a save that has it is made here.
		SQLiteDatabase file = db.getWritableDatabase("");
		file.execSQL("create table MYSTATUS (ID integer primary key, gold integer)");
		file.execSQL("insert into MYSTATUS (ID, gold) values (1, 100), (2, 7)");
		file.close();

		// Adds 5 to row 2's gold of 7 and returns the new total 12; row 1 must stay at 100.
		assertEquals(12, DBHelper_fish.set_mystatus(db, 2, "gold", 5));
		file = db.getReadableDatabase("");
		Cursor gold = file.rawQuery("select gold from MYSTATUS order by ID", null);
		gold.moveToFirst();
		assertEquals(100, gold.getInt(0));
		gold.moveToNext();
		assertEquals(12, gold.getInt(0));
		gold.close();
		file.close();
	}

	@Test
	public void fishAndAccessoriesStopAtTwenty() {
		db.initFish();
		// The loop runs 16 times (3 to 18), taking the three seeded fish to 19; one more add
		// reaches 20 and check_addable_bass turns false.
		for (int fish = 3; fish < 19; fish++) db.add_bass(Consts.FISH_KIND_BASS);
		assertTrue(db.check_addable_bass(Consts.FISH_KIND_BASS));
		db.add_bass(Consts.FISH_KIND_BASS);
		assertFalse(db.check_addable_bass(Consts.FISH_KIND_BASS));

		// The same 16 adds of stones still leave room for one more; after it,
		// check_addable_accessory turns false.
		for (int rows = 3; rows < 19; rows++) db.add_accessory(Consts.AC_STONE1);
		assertTrue(db.check_addable_accessory(Consts.AC_STONE1));
		db.add_accessory(Consts.AC_STONE1);
		assertFalse(db.check_addable_accessory(Consts.AC_STONE1));
	}
}
