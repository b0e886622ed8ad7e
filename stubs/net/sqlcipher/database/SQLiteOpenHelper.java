/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: a working replacement that
 * hands on to android.database.sqlite.SQLiteOpenHelper, which opens the file under the app's
 * databases folder and calls onCreate and onUpgrade as Android does. The password is taken and
 * not used, and the hook is not called, as there is no key step.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
	private final android.database.sqlite.SQLiteOpenHelper helper;

	public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			SQLiteDatabaseHook hook) {
		helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(android.database.sqlite.SQLiteDatabase db) {
				SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
			}

			@Override
			public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
				SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
			}
		};
	}

	public synchronized SQLiteDatabase getWritableDatabase(String password) {
		return new SQLiteDatabase(helper.getWritableDatabase());
	}

	public synchronized SQLiteDatabase getReadableDatabase(String password) {
		return new SQLiteDatabase(helper.getReadableDatabase());
	}

	public synchronized void close() {
		helper.close();
	}

	public abstract void onCreate(SQLiteDatabase db);

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
