/*
 * Stand-in for SQLCipher's net.sqlcipher.SQLException: a working replacement that is the Android
 * SQLException, which the replacement database classes throw.
 */
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
	public SQLException(String error) {
		super(error);
	}
}
