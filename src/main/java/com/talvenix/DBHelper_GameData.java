/*
 * Reads game master data from a plain, unencrypted SQLite file through a singleton helper. Each
 * lookup opens the helper's readable database, runs one query inside a transaction, reads the
 * first row and closes the database. onCreate does nothing, so the EXP, SHOP and ITEM tables must
 * already be present in the file. Every lookup shares the static mDB field with openDataBase and
 * close().
 */
package com.talvenix;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

public class DBHelper_GameData extends SQLiteOpenHelper {
	private static String TAG = "DBHelper_GameData";
	/**
	 * DBファイルのパス /data/data/[パッケージ名]/databases/[DB名]
	 */
	private static String DB_PATH = "/data/data/com.talvenix/databases/";
	private static String DB_NAME = "GameData.db";
	
	private static DBHelper_GameData mDatabaseHelper = null;
	private static SQLiteDatabase mDB = null;
	private static Context mContext;
	
	private static String[][] mEventDataCache;
	private static String[][] mItemDataCache;
	private static String[][] mShopDataCache;
	/*********************************************************/
	
	public static synchronized DBHelper_GameData getInstance(Context context) {
		mContext = context;
		if (mDatabaseHelper == null) {
			mDatabaseHelper = new DBHelper_GameData(context);
		}
		return (mDatabaseHelper);

	}
	
	private DBHelper_GameData(final Context context) {
		super(context, DB_NAME, null, 1);
		mContext = context;
	}

	/**
	 * DBファイルが存在しているか判断する
	 * @return
	 */	
	private static boolean checkDataBaseExists(){
		SQLiteDatabase checkDB = null;  

		try{  
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);  
		}catch(SQLiteException e){  

		}  

		if(checkDB != null){  

			checkDB.close();  

		}  

		return checkDB != null ? true : false;  
	}
	
	/**
	 * 読み込み用でDBを開く
	 */
	public SQLiteDatabase openDataBase() throws SQLException
	{
		mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,SQLiteDatabase.OPEN_READONLY|SQLiteDatabase.NO_LOCALIZED_COLLATORS );
		return mDB;
	}

	/**
	 * DBを閉じる
	 */
	@Override
	public synchronized void close() {
		if (mDB != null) {
			mDB.close();
		}
		super.close();
	}
	
	/**
	 * Returns the exp column of the EXP row whose lv matches. If no row matches, reading the empty
	 * cursor throws before the commit, but finally still ends the transaction and closes the
	 * database.
	 */
	public double get_req_exp(DBHelper_GameData dbh, int lv){
		double exp = 0;
		mDB = mDatabaseHelper.getReadableDatabase();
		try {
			// トランザクションの開始
			mDB.beginTransaction();
			String query = "select * from EXP" + " where lv = '" + lv + "';" ;
			Cursor cursor = mDB.rawQuery(query, null);
			cursor.moveToFirst();
			exp = cursor.getDouble(cursor.getColumnIndex("exp"));
			cursor.close();
			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();

		} finally {
			mDB.endTransaction();
			mDB.close();

		}
		return exp;
	}
	/**
	 * Element 0 holds the lat column and element 1 holds the lng column of the SHOP row whose id
	 * matches shop_id.
	 */
	public int[] get_shop_loc(DBHelper_GameData dbh, int shop_id){
		int[] shop_loc = new int[2];
		mDB = mDatabaseHelper.getReadableDatabase();
		try {
			// トランザクションの開始
			mDB.beginTransaction();
			String query = "select * from SHOP" + " where id = '" + shop_id + "';" ;
			Cursor cursor = mDB.rawQuery(query, null);
			cursor.moveToFirst();
			shop_loc[0] = cursor.getInt(cursor.getColumnIndex("lat"));
			shop_loc[1] = cursor.getInt(cursor.getColumnIndex("lng"));
			cursor.close();
			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();

		} finally {
			mDB.endTransaction();
			mDB.close();

		}
		return shop_loc;
	}
	/**
	 * column_name is a column index into ITEM's columns as returned by select *. Only the first
	 * matching row is read.
	 */
	public String get_item_data_String(DBHelper_GameData dbhelper, int item_id, int column_name){
		String item_data = "";
		mDB = mDatabaseHelper.getReadableDatabase();

		try {
			// トランザクションの開始
			mDB.beginTransaction();
			String query = "select * from ITEM" + " where item_id ='" + item_id +"' limit 1000;" ;
			Cursor cursor = mDB.rawQuery(query, null);
			cursor.moveToFirst();

			item_data = cursor.getString(column_name);
			cursor.close();
			// 設定したトランザクションをコミット
			mDB.setTransactionSuccessful();

		} finally {
			mDB.endTransaction();
			mDB.close();

		}
		return item_data;
	}

	private static void copyDataBaseFromAsset() throws IOException
	{
	}


	/**
	 * Nothing is created here, so a new empty file would leave every lookup without its table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}


	@Override
	public void onUpgrade(SQLiteDatabase mDB, int fromVersion, int toVersion) {
		
	}
}
