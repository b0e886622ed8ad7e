/*
 * Stand-in for SQLCipher's key hook. The replacement databases are not encrypted and have no key
 * step, so preKey and postKey are never called.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
	void preKey(SQLiteDatabase database);

	void postKey(SQLiteDatabase database);
}
