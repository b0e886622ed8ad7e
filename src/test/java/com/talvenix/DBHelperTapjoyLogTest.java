/*
 * Checks the two encrypted log tables of DBHelperTapjoyLog, which keep a fixed number of rows and
 * drop the oldest when a new row arrives, and the export of the decrypted log into the app's files
 * folder. The tests fill a table directly through the helper's database, call the add method, then
 * read the row count and whether row 1 survived.
 */
package com.talvenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTapjoyLogTest {
	private DBHelperTapjoyLog log;

	@Before
	public void setUp() throws Exception {
		Host.resetGame();
		// resetGame clears the helper's static instance, so getInstance builds one for this test's
		// application; initDB then prepares the tables that fill writes to.
		log = DBHelperTapjoyLog.getInstance(RuntimeEnvironment.getApplication());
		log.initDB();
	}

	/** Fills the table with rows, the first (ID 1) the oldest. */
	private void fill(String table, int rows, ContentValues values) {
		SQLiteDatabase db = log.getWritableDatabase("");
		// A single transaction around all inserts keeps filling hundreds of rows quick.
		db.beginTransaction();
		for (int i = 0; i < rows; i++) {
			// Only the first row gets the earlier timestamp, so it is the oldest both by ID and by
			// last_update.
			values.put("last_update", i == 0 ? "1999/12/31/ 00:00:00" : "2000/01/01/ 00:00:00");
			db.insert(table, null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	/** How many rows the table has, and whether row 1 is still among them. */
	private String rows(String table) {
		SQLiteDatabase db = log.getReadableDatabase("");
		Cursor all = db.rawQuery("select ID from " + table + " order by ID", null);
		all.moveToFirst();
		// Ordering by ID puts row 1 first if it is still there.
		String rows = all.getCount() + (all.getInt(0) == 1 ? " with the oldest" : " without the oldest");
		all.close();
		db.close();
		return rows;
	}

	@Test
	public void pointLogKeepsFiveHundredRowsDroppingTheOldest() {
		ContentValues values = new ContentValues();
		values.put("award", 1);
		values.put("spend", 0);
		values.put("total", 1);
		// 499 rows plus one add reaches exactly 500 with nothing dropped; the next add must evict
		// row 1 to stay at 500.
		fill("TapjoyLog", 499, values);
		log.add_log(1, 0, 2);
		assertEquals("500 with the oldest", rows("TapjoyLog"));
		log.add_log(1, 0, 3);
		assertEquals("500 without the oldest", rows("TapjoyLog"));
	}

	@Test
	public void purchaseLogKeepsTwoHundredRowsDroppingTheOldest() {
		ContentValues values = new ContentValues();
		values.put("item_id", 1);
		values.put("item_name", "stone");
		values.put("cost", 1);
		values.put("amount", 1);
		// The same check at 200: 199 filled plus one add, then one more that must evict the
		// oldest.
		fill("TapjoyPurchaselog", 199, values);
		log.add_purchaselog(1, "stone", 1, 1);
		assertEquals("200 with the oldest", rows("TapjoyPurchaselog"));
		log.add_purchaselog(1, "stone", 1, 1);
		assertEquals("200 without the oldest", rows("TapjoyPurchaselog"));
	}

	@Test
	public void theDecryptedLogIsExportedIntoTheAppsOwnFolder() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// What decryptDB leaves beside the encrypted log.
		Path plain = Paths.get("/data/data/" + context.getPackageName() + "/databases/plaintext.db");
		Files.write(plain, new byte[] {1, 2, 3});

		// The export is expected to move plaintext.db under getFilesDir and return the new path,
		// with its bytes intact and the source gone.
		String exported = Common.export_decrypted_tapjoylog(context);
		assertTrue(exported, exported.startsWith(context.getFilesDir().getPath() + "/"));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(Paths.get(exported)));
		assertFalse(Files.exists(plain));
	}
}
