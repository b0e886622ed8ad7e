/*
 * Keeps an encrypted SQLCipher database of point history, device user data and purchase history,
 * reached through one shared helper instance. getInstance must run first, because it loads the
 * native libraries and sets mDatabaseHelper, which initDB, add_log and add_purchaselog all use.
 * Those methods, openDB_R, openDB_W and initDB all store the database they open in the static mDB.
 * Because of that, close() only ever closes the database that was opened last. initDB creates the
 * tables and a single user row, while the two add methods append rows and keep each table capped
 * by deleting its oldest entry.
 */
package com.talvenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The constructor passes hook and schema version 1 to the SQLCipher helper, so every key-based
 * open through this helper runs hook.
 */
public class DBHelperTapjoyLog extends SQLiteOpenHelper {

	private static String TAG = "DBHelperTapjoyLog";
	/**
	 * DBファイルのパス /data/data/[パッケージ名]/databases/[DB名]
	 */
	private static String DB_PATH = "/data/data/com.talvenix/databases/";
	private static String DB_NAME = "tapjoylog";
	private static String DB_NAME_ASSET = "tapjoylog";
	private static String DB_PASSWORD = "tapjoylogdatabase";

	String SQL_CREATE_TAPJOY_LOG = 		
		"Create table if not exists TapjoyLog (" +
		    "ID integer primary key, " +
		    "award integer , " +
		    "spend integer , " +
		    "total integer not null, " +
		    "last_update text not null" +
		")";
	String SQL_CREATE_TAPJOY_USERDATA =
		"Create table if not exists TapjoyUserdata (" +
		    "ID integer primary key, " +
		    "android_id  text, " +
		    "imei text  , " +
		    "mac text , " +
		    "google_account text, " +
		    "last_update text not null" +
		")";
	
	

	String SQL_CREATE_TAPJOY_PURCHASELOG = 		
			"Create table if not exists TapjoyPurchaselog (" +
			    "ID integer primary key, " +
			    "item_id  integer  not null , " +
			    "item_name  text  not null , " +
			    "cost integer not null , " +
			    "amount integer not null, " +
			    "last_update text not null" +
			")";

	private static DBHelperTapjoyLog mDatabaseHelper = null;
	private static SQLiteDatabase mDB = null;
	/**
	 * initDB uses this to read device IDs, and getInstance replaces it with the caller's Context
	 * on every call.
	 */
	public static Context mContext;
	/*********************************************************/
	private DBHelperTapjoyLog(final Context context) {
		// The passed-in factory is null, so SQLCipher's default cursor factory is used.
		super(context, DB_NAME, null, 1,hook);
		mContext = context;
	}

	/**
	 * 鍵設定後に旧形式(バージョン3)の暗号化DBとの互換を設定し、移行する
	 */
	static SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
	    public void preKey(SQLiteDatabase database){
	    }

	    // postKey runs once the key is set. It switches to version 3 cipher settings and then runs
	    // cipher_migrate, which converts an older encrypted file to the current format, and logs
	    // the code it returns.
	    public void postKey(SQLiteDatabase database){  
	        database.rawExecSQL("PRAGMA cipher_compatibility = 3;");
	        
	           Cursor cursor = database.rawQuery("PRAGMA cipher_migrate", new String[] {});  
	           if (cursor != null) {
	           cursor.moveToFirst();
	           Log.d(TAG, "cipher_migrate return code: " + cursor.getString(0));  
	           cursor.close();
	           } else {
	           Log.d(TAG, "cipher_migrate return cursor is null");
	           }
	    }
	};  

	/**
	 * The native SQLCipher libraries are loaded only on the first call, before the helper is
	 * constructed. Later calls return the same instance.
	 */
	public static synchronized DBHelperTapjoyLog getInstance(Context context) {
		mContext = context;
		if (mDatabaseHelper == null) {
			SQLiteDatabase.loadLibs(context);
			mDatabaseHelper = new DBHelperTapjoyLog(mContext);
		}
		return (mDatabaseHelper);

	}
	/**
	 * 読み込み用でDBを開く
	 *  if(DataBaseHelper.openDB_R() != null){
	 */
	public static SQLiteDatabase openDB_R() throws SQLException
	{
		// Opens the file directly by absolute path with the password, bypassing the helper, and
		// stores the handle in mDB so close() can release it.
		mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,DB_PASSWORD, null,SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS );
		return mDB;
	}
	/**
	 * 書き込み用でDBを開く
	 * if(DataBaseHelper.openDB_W() != null){
	 */
	public static SQLiteDatabase openDB_W() throws SQLException
	{
		mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,DB_PASSWORD, null,SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS );
		return mDB;
	}

	/**
	 * DBを閉じる
	 */
	@Override
	public synchronized void close() {
		// mDB holds whichever database was opened last, whether by openDB_R, openDB_W, initDB or
		// an add method.
		if (mDB != null) {
			mDB.close();
		}
		super.close();
	}
	
	/**
	 * テーブルを作成し、ユーザーデータが無ければ初期データを登録する
	 */
	public void initDB(){
		ContentValues values = new ContentValues();
		// Throws if getInstance has not run yet, because mDatabaseHelper would still be null.
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try {
			// トランザクションの開始
			mDB.beginTransaction();
			mDB.execSQL(SQL_CREATE_TAPJOY_LOG);//テーブル作成
			mDB.execSQL(SQL_CREATE_TAPJOY_USERDATA);//テーブル作成
			mDB.execSQL(SQL_CREATE_TAPJOY_PURCHASELOG);//テーブル作成
			
			// Only the row count matters here. Zero rows means this is the first run, and exactly
			// one user row is then inserted.
			Cursor rawcursor = mDB.rawQuery("select * from TapjoyUserdata;", null);
			int count = rawcursor.getCount();
			rawcursor.close();

			//まだユーザーデータが存在しない
            if (count == 0){
	            // セット用データの設定
	            values = new ContentValues();
	            values.put("android_id", Common.getAndroidID(mContext));
	            values.put("imei",  Common.getIMEI(mContext));
	            values.put("mac", "mac");
	            values.put("google_account", "accountName");
	            // The placeholder satisfies the NOT NULL rule on insert. The UPDATE below then
	            // overwrites it with SQLite's local datetime, and since the table was empty, it
	            // touches only this row.
	            values.put("last_update", "1");
	            // データ挿入
	            long insertID = mDB.insert("TapjoyUserdata", null, values);
	            Log.d(TAG,"initStatus insert:"+String.valueOf(insertID));
	            String query = "UPDATE TapjoyUserdata SET last_update = datetime('now', 'localtime') ;";
	            mDB.execSQL(query);
            }
			
			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();
		} finally {
			// Runs whether or not the transaction succeeded. Without setTransactionSuccessful, the
			// table creation and insert roll back, and the database is closed either way.
			mDB.endTransaction();
			mDB.close();
		}
	}
	/**
	 * Appends one point-history row and keeps TapjoyLog at no more than 500 rows.
	 */
	public void add_log(int award,int spend,int total) {
		Log.d(TAG,"add_log()");

        Calendar c = Calendar.getInstance();
        


        ContentValues values = new ContentValues();
		values.put("award",award);
		values.put("spend",spend);
		values.put("total",total);
		 
		// Dateクラスのインスタンスを生成
		Date date = new Date();
		// フォーマットを指定する
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy'/'MM'/'dd'/' HH':'mm':'ss''" );
		// フォーマット
		String strDate = sdf.format(date);
	    values.put("last_update", strDate);
		
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try {
			// トランザクションの開始
			mDB.beginTransaction();

            // Sorting ascending puts the oldest entry first, so moveToFirst points at the row to
            // evict.
            Cursor rawcursor = mDB.rawQuery("select * from TapjoyLog order by last_update asc;", null);
            int count = rawcursor.getCount();
    		rawcursor.moveToFirst();
    		Log.d(TAG,"add_log() TapjoyLog.getCount():"+count);
    		// At the cap, one row is removed before the insert. For example, 500 rows become 499
    		// after the delete and 500 again after the insert. Column 0 is ID.
    		if (count >= 500){
        		String id = String.valueOf(rawcursor.getInt(0));
        		mDB.delete("TapjoyLog", "id = ?", new String[] {id});
    		    Log.d("add_log() 一番古い履歴削除：",rawcursor.getString(1)+rawcursor.getString(2)+" "+rawcursor.getString(3)+" 日付:"+rawcursor.getString(4));
    		}
    		
            // データ挿入
            mDB.insert("TapjoyLog", null, values);
            rawcursor.close();

			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();

		} finally {
			mDB.endTransaction();
			mDB.close();
		}
	}
	/**
	 * Follows the same steps as add_log but for purchases, with a cap of 200 rows.
	 */
	public void add_purchaselog(int item_id,String item_name,int cost,int amount) {
		Log.d(TAG,"add_purchaselog()");

        Calendar c = Calendar.getInstance();
        


        ContentValues values = new ContentValues();
		values.put("item_id",item_id);
		values.put("item_name",item_name);
		values.put("cost",cost);
		values.put("amount",amount);
		 
		// Dateクラスのインスタンスを生成
		Date date = new Date();
		// フォーマットを指定する
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy'/'MM'/'dd'/' HH':'mm':'ss''" );
		// フォーマット
		String strDate = sdf.format(date);
	    values.put("last_update", strDate);
		
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try {
			// トランザクションの開始
			mDB.beginTransaction();

            Cursor rawcursor = mDB.rawQuery("select * from TapjoyPurchaselog order by last_update asc;", null);
            int count = rawcursor.getCount();
    		rawcursor.moveToFirst();
    		Log.d(TAG,"add_purchaselog() TapjoyLog.getCount():"+count);
    		// The oldest purchase row (column 0 = ID) is deleted first, so 200 rows stay at 200
    		// after the insert.
    		if (count >= 200){
        		String id = String.valueOf(rawcursor.getInt(0));
        		mDB.delete("TapjoyPurchaselog", "id = ?", new String[] {id});
    		    Log.d("add_purchaselog() 一番古い履歴削除：",rawcursor.getString(1)+rawcursor.getString(2)+" "+rawcursor.getString(3)+" 日付:"+rawcursor.getString(4));
    		}
    		
            // データ挿入
            mDB.insert("TapjoyPurchaselog", null, values);
            rawcursor.close();

			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();

		} finally {
			mDB.endTransaction();
			mDB.close();
		}
	}

	private void copyDataBaseFromAsset() throws IOException
	{
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs when the helper creates a new file. It uses the same IF NOT EXISTS statements as
		// initDB, so running both is harmless.
		db.execSQL(SQL_CREATE_TAPJOY_LOG);
		db.execSQL(SQL_CREATE_TAPJOY_USERDATA);
		db.execSQL(SQL_CREATE_TAPJOY_PURCHASELOG);
	}

	/**
	 * DB版上げの処理
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// With schema version 1, this commits an empty transaction and makes no schema change
		// before closing the database.
		try{
			db.beginTransaction();
			db.setTransactionSuccessful();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
			db.close();
		}


	}
}
