/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: a working replacement that hands
 * every call on to android.database.sqlite.SQLiteDatabase. The file is not encrypted: passwords
 * are taken and not used. References are counted by the Android database, so acquireReference
 * and close pair as they do on Android.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
	public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
	public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;
	public static final int NO_LOCALIZED_COLLATORS = android.database.sqlite.SQLiteDatabase.NO_LOCALIZED_COLLATORS;

	/** Not used by the replacement; the Android database makes its own cursors. */
	public interface CursorFactory {
	}

	private final android.database.sqlite.SQLiteDatabase db;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
		this.db = db;
	}

	/** SQLCipher loads its native libraries here; the Android database needs none. */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
	}

	public void execSQL(String sql) {
		db.execSQL(sql);
	}

	/** Runs a statement that may return rows, such as a PRAGMA, and drops the rows. */
	public void rawExecSQL(String sql) {
		Cursor c = db.rawQuery(sql, null);
		c.getCount();
		c.close();
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return db.insert(table, nullColumnHack, values);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return db.update(table, values, whereClause, whereArgs);
	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		return db.delete(table, whereClause, whereArgs);
	}

	public void beginTransaction() {
		db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void endTransaction() {
		db.endTransaction();
	}

	public void acquireReference() {
		db.acquireReference();
	}

	public void close() {
		db.close();
	}
}
