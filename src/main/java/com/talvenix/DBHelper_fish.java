/*
 * Manages an encrypted SQLCipher database for a fish tank game. It creates the tables for fish,
 * bait, water and accessories, seeds their first rows, and offers read and write helpers over
 * them. getInstance keeps one helper in a static field, and every static method that calls
 * mDatabaseHelper needs it to have run first. Most methods open a database through the helper,
 * work inside a transaction, commit with setTransactionSuccessful, then end the transaction and
 * close in finally. The methods ending in _trans instead reuse the static mDB that
 * beginTransaction opened, so callers must bracket them with beginTransaction and endTransaction.
 * Several read methods keep their results in instance fields, and the matching _trans getters
 * return those unless forced to query again.
 */
package com.talvenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Array;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

//DB作成と管理を行うDBヘルパーのクラスです
//テーブルの作成もしくは更新を行います。
public class DBHelper_fish extends SQLiteOpenHelper {

	/**
	 * Created lazily by getInstance and never reset, so every later getInstance call returns this
	 * same object. Static methods such as set_fish_direct dereference it directly and throw a
	 * NullPointerException if getInstance has not run yet.
	 */
	private static DBHelper_fish mDatabaseHelper;// so open one at a time.
	// data source access with this db helper
	private static SQLiteDatabase mDB;
	/**
	 * Overwritten on every getInstance call, even when the helper already exists, so it holds the
	 * most recent caller's context rather than the one the helper was built with.
	 */
	public static Context mContext;
	//data file and avtive user
	private static String DB_NAME_ASSET = "statusOM";
	/**
	 * Used both as the helper's database name and, joined to DB_PATH, as the file path that
	 * openDB_R and openDB_W open directly.
	 */
	private static String DB_NAME = "statusOM";
	/**
	 * openDB_R and openDB_W build their path from this fixed folder instead of asking the helper,
	 * so the two only reach the same file while this folder matches where the helper stores
	 * DB_NAME.
	 */
	private static String DB_PATH = "/data/data/com.talvenix/databases/";//app work folder

 	private static String DB_PASSWORD = "YOUR_DB_PASSWORD";//password for data encryption[SQLCipher]
 	/**
 	 * Appended to the key only inside beginTransaction, so the transaction methods open the
 	 * database with a different key from the rest of this class whenever this is set.
 	 */
 	private static String mAccountName = ""; //active user now
    
 	private static String TAG = "DBHelper_fish";

	// constructor
	private DBHelper_fish(Context context) {
		// Registers schema version 1 and the hook, which then runs each time the helper opens the
		// file.
		super(context, DB_NAME, null, 1,hook);// db data file , cursor factory, version number,
												// encryption hook
		mContext = context;
	}

	// 実際のコンストラクタ。シングルトンで１インスタンスにします。
	public synchronized static DBHelper_fish getInstance(Context context) {
		// Stored before the null check, so even calls that reuse the existing helper update
		// mContext.
		mContext = context;
		// The method is synchronized, so two threads calling at the same moment cannot both see
		// null and build two helpers.
		if (mDatabaseHelper == null) {
			// open db file
			SQLiteDatabase.loadLibs(context);
			mDatabaseHelper = new DBHelper_fish(mContext);// open one time only
		}
		
		// Returns the shared helper. The context passed on later calls does not reach the helper,
		// which keeps the one it was built with.
		return mDatabaseHelper;
	}

	// open DB read-only
	public static SQLiteDatabase openDB_R() throws SQLException {

		String mPath;
		mPath = DB_PATH + DB_NAME;
		// Opens the file directly with the key and read-only flags instead of through the helper,
		// and stores the handle in the static mDB. close() and the next method that reassigns mDB
		// therefore act on this handle too.
		mDB = SQLiteDatabase.openDatabase(mPath, DB_PASSWORD, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY );

		return mDB;
	}

	// open DB with writing
	public static SQLiteDatabase openDB_W() throws SQLException {

		String mPath;
		mPath = DB_PATH + DB_NAME;
		// Same direct open as openDB_R but writable, again replacing the shared mDB.
		mDB = SQLiteDatabase
				.openDatabase(mPath, DB_PASSWORD , null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		return mDB;
	}

	/**
	 * Passed to the helper constructor, so its callbacks run around key setup on every open made
	 * through the helper.
	 */
	static SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
	    // Nothing needs to run before the key is applied.
	    public void preKey(SQLiteDatabase database) {

	    }
	    // Runs after the key is set. It switches the connection to SQLCipher 3 compatibility
	    // settings, applies the key again, then runs cipher_migrate so a file written in an older
	    // SQLCipher format is converted before any table is read.
	    public void postKey(SQLiteDatabase database) {
	    	
	    	Log.d(TAG, "マイグレート");
			database.rawExecSQL("PRAGMA cipher_compatibility = 3;");
			database.rawExecSQL("PRAGMA key = '" + getDB_PASSWORD() + "';");

			// cipher_migrate reports its outcome as a single-row result. Reading it through
			// rawQuery lets the code log that value.
			Cursor	mc =database.rawQuery("PRAGMA cipher_migrate", new String[0]);
			
	        if (mc != null) {
	            // Moves to the single result row before column 0 is read and logged.
	            mc.moveToFirst();
	            Log.d(TAG, "cipher_migrate return code: " + mc.getString(0) );
	            mc.close();
	        } else {
	            Log.d(TAG, "cipher_migrate return cursor is null");
	        }
	    }
	  };


	
	// テーブル作成用文字列
	
	String SQL_CREATE_FISH = "Create table FISH (ID integer primary key, fish_id integer not null, kind integer not null, sex integer not null, length integer not null, weight integer not null, hungry integer not null, health integer not null, birthday text not null, last_eat text not null, tank integer not null, name text, dead integer )";

	String SQL_CREATE_IVENTORY = "Create table IVENTORY (ID integer primary key, item_id integer not null, kind integer not null, quantity integer not null, equip integer not null, durability integer not null, undefined boolean not null, plus integer not null, offset_hp integer not null, offset_sp integer not null, offset_atk integer not null, offset_def integer not null, offset_hit integer not null, offset_flee integer not null, offset_spd integer not null, effect1 integer not null, effect2 integer not null, effect3 integer not null, effect4 integer not null, effect5 integer not null)";

	String SQL_CREATE_YASA = "Create table YASA (ID integer primary key, name text not null, address text not null, lat integer not null, lng integer not null)";
	/**
	 * One row per bait kind. set_baittank deletes and rewrites all of them, and get_baittank reads
	 * them back sorted by kind.
	 */
	String SQL_CREATE_BAIT_TANK = "Create table BAIT_TANK (ID integer primary key, kind integer not null, quantity integer not null)";
	
	/**
	 * One row per tank. set_water_all_direct updates rows by tank and never inserts, so rows only
	 * appear through the seeding in initFish or initFish_trans.
	 */
	String SQL_CREATE_WATER = "Create table WATER (ID integer primary key, tank integer not null, quantity integer not null, oxy integer not null, temp integer not null, dirty integer not null, last_change text not null)";

	String SQL_CREATE_EVENT_HISTORY = "Create table EVENT_HISTORY (ID integer primary key, event_id integer not null, status integer not null, start text not null, end text not null, req_count integer not null, clear_count integer not null, repeat_count integer not null)";

	/**
	 * Uses "if not exists", so initFish, initFish_trans and onUpgrade can run it on a file that
	 * already has the table without an error. The FISH, BAIT_TANK and WATER statements lack this
	 * clause and throw if their table already exists.
	 */
	String SQL_CREATE_ACCESSORY = "Create table  if not exists ACCESSORY (ID integer primary key, accessory_id integer not null, kind integer not null, name integer not null, pict integer not null, price integer not null, height integer not null, width integer not null, weight integer not null, clean integer not null, oxy integer not null, specific_gravity integer not null, lock integer not null)";

	/**
	 * Also uses "if not exists", for the same repeated runs as the ACCESSORY statement.
	 */
	String SQL_CREATE_ACCESSORY_INVENTORY = "Create table  if not exists ACCESSORY_INVENTORY "
			+ " (ID integer primary key, accessory_id integer not null, tank integer not null, pos_x integer not null, pos_y integer not null, z_index integer not null, in_tank integer not null, degree integer not null)";


	// データの作成
	@Override
	public void onCreate(SQLiteDatabase mDB) {
		// Runs only when the helper first creates the file, and builds empty tables. The first
		// fish, bait, water and accessory rows come later from initFish or initFish_trans.
		mDB.execSQL(SQL_CREATE_FISH);
		mDB.execSQL(SQL_CREATE_BAIT_TANK);
		mDB.execSQL(SQL_CREATE_WATER);
		mDB.execSQL(SQL_CREATE_ACCESSORY);
		mDB.execSQL(SQL_CREATE_ACCESSORY_INVENTORY);
		
			
	}
	
	/**
	 * Builds the ACCESSORY master rows. Each row holds 12 ints in the order accessory_id, kind,
	 * name, pict, price, height, width, weight, clean, oxy, specific_gravity and lock, which is
	 * the order the insert loops read them. name and pict hold Android resource IDs, not text. The
	 * rows are not in accessory_id order (13 to 15 come before 6), so each row's ID column,
	 * assigned in insert order, differs from its accessory_id. For example, the row with
	 * accessory_id 13 gets ID 6.
	 */
	private int[][] set_acdata(){

		int [][] acdata={
				{1,1,R.string.ac_stone1,R.drawable.accessory_stone1,1,0,0,0,0,0,1200,1},
				{2,1,R.string.ac_wood1,R.drawable.accessory_wood1,2,0,0,0,0,0,1100,1},
				{3,1,R.string.ac_weed1,R.drawable.accessory_weed1,2,0,0,0,0,0,1050,1},
				{4,1,R.string.ac_weed2,R.drawable.accessory_weed2,2,0,0,0,0,0,1050,1},
				{5,1,R.string.ac_weed3,R.drawable.accessory_weed3,2,0,0,0,0,0,1050,1},
				{13,1,R.string.ac_weed4,R.drawable.accessory_weed4,2,0,0,0,0,0,1050,1},
				{14,1,R.string.ac_weed5,R.drawable.accessory_bolbitis,2,0,0,0,0,0,1050,1},
				{15,1,R.string.ac_weed6,R.drawable.accessory_kouhone,2,0,0,0,0,0,1050,1},
				{6,1,R.string.ac_stone1,R.drawable.accessory_stone2,1,0,0,0,0,0,1200,1},
				{7,1,R.string.ac_kinshachi1,R.drawable.accessory_kinshachi1,1,0,0,0,0,0,1200,1},
				{8,1,R.string.ac_kinshachi2,R.drawable.accessory_kinshachi2,1,0,0,0,0,0,1200,1},
				{9,1,R.string.ac_kinshachi3,R.drawable.accessory_kinshachi3,1,0,0,0,0,0,1200,1},
				{10,1,R.string.ac_stone3,R.drawable.accessory_stone3,1,0,0,0,0,0,1200,1},
				{11,1,R.string.ac_Yoshio,R.drawable.accessory_yoshio1,1,0,0,0,0,0,1050,1},
				{12,1,R.string.ac_ami,R.drawable.bait_hunting,1,0,0,0,0,0,1050,1}
				};				
		return acdata;
		
	}
	
	
	//初期アイテムの値設定
	private int[][] set_ini_Item(){
		
		// Seed rows for ACCESSORY_INVENTORY, seven ints each in the order accessory_id, tank,
		// pos_x, pos_y, z_index, in_tank and degree. The row with accessory_id 0 is skipped by
		// get_accessory_inventory's accessory_id != 0 filter but still counts toward the 20-row
		// cap in check_addable_accessory and add_accessory.
		int [][]accessory={//{"アクセサリーID", "タンクID", "座標Ｘ","座標Y","表示順","configで表示"，"使用回数"};
				
				{0,0,0,0,1,0,0},
				{1,1,0,0,1,0,0},
				{2,1,0,0,2,0,0},

				};
		
		return accessory;		
	}

	// データ更新
	@Override
	public void onUpgrade(SQLiteDatabase mDB, int oldVersion, int newVersion) {

		try{

		
		// All upgrade work shares one transaction, so an exception midway leaves the file as it
		// was.
		mDB.beginTransaction();//

		
	    // Only an old version of 2 does any work. Any other value commits an empty transaction.
	    if(oldVersion == 2){
			
			// Both statements use "if not exists", so they succeed whether or not the tables
			// already exist.
			mDB.execSQL(SQL_CREATE_ACCESSORY);
			mDB.execSQL(SQL_CREATE_ACCESSORY_INVENTORY);		
	
			// Adds the seed inventory rows without first checking whether the table is empty,
			// unlike initFish.
			int [][] iniv =set_ini_Item();
			for(int i=0;i<iniv.length;i++){					
				ContentValues values = new ContentValues();
				values.put("accessory_id", iniv[i][0]);
				values.put("tank", iniv[i][1]);
				values.put("pos_x",iniv[i][2]);
				values.put("pos_y",iniv[i][3]);
				values.put("z_index", iniv[i][4]);
				values.put("in_tank", iniv[i][5]);	
				values.put("degree", iniv[i][6]);
	
				long ret = mDB.insert("ACCESSORY_INVENTORY", null, values);					
				}
			
			
			// Clears the master table so the rows from set_acdata replace it rather than adding to
			// it.
			mDB.execSQL("delete from ACCESSORY;");
			
			int [][] ac = set_acdata();
				
	
			for(int i=0;i <ac.length; i++){							
				//入れ物作る
				ContentValues values = new ContentValues();
				values.put("accessory_id", ac[i][0]);
				values.put("kind", ac[i][1]);
				values.put("name", ac[i][2]);
				values.put("pict", ac[i][3]);
				values.put("price", ac[i][4]);
				values.put("height", ac[i][5]);
				values.put("width", ac[i][6]);
				values.put("weight", ac[i][7]);
				values.put("clean", ac[i][8]);
				values.put("oxy", ac[i][9]);
				values.put("specific_gravity", ac[i][10]);
				values.put("lock", ac[i][11]);
																
				 mDB.insert("ACCESSORY", null, values);
			
			}
			
	    }
	    // Reached only if nothing threw. Otherwise the catch prints the error and endTransaction
	    // rolls everything back.
	    mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		} catch (Exception e) {
			e.printStackTrace();		
		
		} finally {
			
			// Ends the transaction: it commits if setTransactionSuccessful ran and rolls back if
			// not. This runs on both the normal and the exception path.
			mDB.endTransaction();
			// Closes the database object the helper handed to onUpgrade.
			mDB.close();

		}

	
	}
	
	
	// 処置後のDB close 
	// このクラス専用のcloseメソッドを作る
	@Override
	public synchronized void close(){
		
		// Closes the handle last stored in mDB, which may come from openDB_R or openDB_W rather
		// than from the helper, before super.close() releases the helper's own database.
		if(mDB!=null){
			mDB.close();
		}
		
		super.close();

	}
	
	/**
	 * Opens the writable database, commits a transaction that contains no statements, then closes
	 * it. No rows are changed.
	 */
	public static void clearStatus() {
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
		mDB.beginTransaction();//
		
		mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		}finally {
			mDB.endTransaction();
			mDB.close();
		}//

	}
	
	//初期データを作成します。新規に作成した場合はtrueを返します
		public boolean initFish() {

			ContentValues values = new ContentValues();
			// Opens through the helper, which runs onCreate on a new file. The handle goes into
			// the static mDB, replacing any handle already held there.
			mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
			boolean initialized;
			try{
				mDB.beginTransaction();//
				// Run on every call, so a file created before these two tables existed gains them
				// here.
				mDB.execSQL(SQL_CREATE_ACCESSORY);
				mDB.execSQL(SQL_CREATE_ACCESSORY_INVENTORY);
				
				String senddirect = "select * from FISH;";
				Cursor c = mDB.rawQuery(senddirect, null);
				// Counts the fish rows. Any existing fish mean the player's data is kept, only the
				// accessory data is refreshed, and the method returns false.
				int recordnum = c.getCount();
				//有れば初期値を入れない
				c.close();
				
				if(recordnum != 0){						
					//存在するならはアクセサリーデータのみ更新
					initialized = false;
					
				}else{						

					//初期値の作成
					for(int i= 1; i <=3; i++){
						
						// Seeds fish 1 to 3, each kind 1, sex 1, length 10000, weight 80, hunger 0
						// and health 100.
						values = new ContentValues();
						
						values.put("fish_id", i);
						values.put("kind", 1);  // DEFAULT 1
						values.put("sex", 1);  // DEFAULT 1
						values.put("length", 10000);  // DEFAULT 10000
						values.put("weight", 80);  // DEFAULT 80
						values.put("hungry", 0);
						values.put("health", 100);
						values.put("birthday", "1");
						values.put("last_eat", "1");
						// tank is given as the text "1". The integer column's affinity stores it
						// as the number 1.
						values.put("tank", "1");							
						// These later puts replace the "1" strings put above, so the row is
						// inserted with 100 in birthday and last_eat. The UPDATE below then
						// overwrites both with a timestamp.
						values.put("birthday", 100);
						values.put("last_eat", 100);

						long ret = mDB.insert("FISH", null, values);
						Log.d(TAG, "initStatus insert:" + String.valueOf(ret));
						// Has no WHERE, so every FISH row gets the current local time. Because it
						// runs once per loop pass, all three fish end up with the timestamp of the
						// last pass.
						String str = "UPDATE FISH SET birthday = datetime('now', 'localtime'),  last_eat = datetime('now', 'localtime');";
						mDB.execSQL(str);			

						}
						
					// Seeds bait kinds 0, 1 and 2 with 100, 1 and 10 units, inserted in kind
					// order.
					values = new ContentValues();
					values.put("kind", 0);
					values.put("quantity", 100);
					mDB.insert("BAIT_TANK",null,values);
					
					values = new ContentValues();
					values.put("kind", 1);
					values.put("quantity", 1);
					mDB.insert("BAIT_TANK",null,values);
					
					values = new ContentValues();
					values.put("kind", 2);
					values.put("quantity", 10);
					long ret = mDB.insert("BAIT_TANK",null,values);
					Log.d(TAG, "initStatus bait tank:" + String.valueOf(ret));
					
					// Seeds a single water row for tank 1, with quantity 50, oxygen 100,
					// temperature 20 and dirt 0.
					values = new ContentValues();
					values.put("tank", 1);
					values.put("quantity", 50);
					values.put("oxy", 100);
					values.put("temp", 20);
					values.put("dirty", 0);
					values.put("last_change", "1");
					ret = mDB.insert("WATER", null, values);
					// Has no WHERE, so it stamps every WATER row. Only one exists at this point.
					String str = "UPDATE WATER SET last_change = datetime('now', 'localtime');";
					mDB.execSQL(str);	

					initialized = true;
						
				}	//end of initialize

				
				//アクセサリーデータは常に更新
				mDB.execSQL("delete from ACCESSORY;");
				
				//マスターデータ作成
				int [][] ac = set_acdata();
				// Rebuilt on every call, whether or not the fish were new, so changes to
				// set_acdata reach existing files.
				for(int i=0;i <ac.length; i++){							
					//入れ物作る
					values = new ContentValues();
					values.put("accessory_id", ac[i][0]);
					values.put("kind", ac[i][1]);
					values.put("name", ac[i][2]);
					values.put("pict", ac[i][3]);
					values.put("price", ac[i][4]);
					values.put("height", ac[i][5]);
					values.put("width", ac[i][6]);
					values.put("weight", ac[i][7]);
					values.put("clean", ac[i][8]);
					values.put("oxy", ac[i][9]);
					values.put("specific_gravity", ac[i][10]);
					values.put("lock", ac[i][11]);
																	
					 mDB.insert("ACCESSORY", null, values);

				
				}

				//debug作成されたかどうかチェック
				String senddirect2 = "select * from ACCESSORY;";
				// Counts the rebuilt master rows only to log the number.
				Cursor cac = mDB.rawQuery(senddirect2, null);
				int recordnum2 = cac.getCount();

				Log.d(TAG, "アクセサリデータ数 "+ String.valueOf(recordnum2));
				cac.close();
				
				
				//inventory dataの存在チェック
				String senddirect3 = "select * from ACCESSORY_INVENTORY;";
				cac = mDB.rawQuery(senddirect3, null);
				int recordnum3 = cac.getCount();
				//有れば初期値を入れない
				cac.close();
				
				// Inventory seeding happens only when the table is empty, so items the player
				// already holds are never duplicated.
				if(recordnum3 == 0){
				
					//inventory データの作成
					int [][]accessory=set_ini_Item();
					
					for(int i=0;i<accessory.length;i++){											

						//作成
						values = new ContentValues();
						//固定値
						values.put("accessory_id", accessory[i][0]);
						values.put("tank", accessory[i][1]);
						values.put("pos_x",accessory[i][2]);
						values.put("pos_y",accessory[i][3]);
						values.put("z_index", accessory[i][4]);
						values.put("in_tank", accessory[i][5]);					
						values.put("degree", accessory[i][6]);

						 mDB.insert("ACCESSORY_INVENTORY", null, values);
					}
				
				}
				
				// Commits the table creation, seeding and master rebuild together.
				mDB.setTransactionSuccessful(); //データベースへの更新のコミット
				
				
			}finally {
				// There is no catch, so an exception propagates to the caller after the rollback
				// and close, and no value is returned.
				mDB.endTransaction();
				mDB.close();
			}//
					
			
			// true only when the three fish, the bait rows and the water row were just created.
			return initialized;
		}
		

	public static void loadStatus( String sqlproto[],
			String sqliventory[][], int itnum, String sqlyasa[][], int yanum,
			String sqlevent[][], int evnum) {

		ContentValues values = new ContentValues();

		// Replaces the shared mDB and closes it in finally.
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			

			mDB.beginTransaction();//
			
			// trancation -> faster
			String senddirect = "select * from MYSTATUS;";
			// Runs a query on MYSTATUS inside a transaction and then closes the cursor. Nothing is
			// written, and none of the parameters are read.
			Cursor c = mDB.rawQuery(senddirect, null);
			
			values = new ContentValues();

			
			
			c.close();

			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
			
		}finally {
			mDB.endTransaction();
			mDB.close();
		}//


	}
	
	// MYSTATUSの値に加算して指定カラムに書き込む
	public static int set_mystatus(DBHelper_fish fishhelper, int changeid, String col_name, int value_to_set) {
		ContentValues values = new ContentValues();
		Long ret;
		int mystatus = 0;

		// Opens through the static helper, so the fishhelper argument does not decide which
		// database is used.
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();

		// Reads col_name of row changeid, the row it writes to. That value is added to
		// value_to_set, and the sum is both stored in col_name and returned.
		String senddirect = "select * from MYSTATUS where id = ?;";
		Cursor c = mDB.rawQuery(senddirect, new String[] {String.valueOf(changeid)});
		// If no row has this id, the cursor is empty and the getInt below throws. The finally
		// block then rolls back and closes before the exception leaves the method.
		c.moveToFirst();
		
		// getColumnIndexOrThrow throws IllegalArgumentException when col_name is not a column of
		// MYSTATUS.
		mystatus = c.getInt(c.getColumnIndexOrThrow(col_name));	
		
		// Adds to the stored value rather than replacing it. For example, a stored 5 and a
		// value_to_set of 3 write and return 8, and a negative value_to_set subtracts.
		mystatus = mystatus + value_to_set;
		
		c.close();
		
		// stored value 
		values.put(col_name, mystatus);	
		// UPDATE
		ret = (long)mDB.update("MYSTATUS", values,"id=?",  new String[] {
				String.valueOf(changeid) });
		
		mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		}finally {
			mDB.endTransaction();
			mDB.close();
		}//

	
		// Returns the sum computed inside the try, which matches the stored value only when the
		// transaction committed.
		return mystatus;
	}
	
	//魚の指定カラムをDBに書き込む
	public static int set_fish_direct(int changeid, String col_name, int value_to_set) {
		ContentValues values = new ContentValues();
		Long ret;

		// Each call opens, writes and closes on its own, so a series of calls costs one
		// transaction per column.
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();
	
		
		// UPDATE 
		values = new ContentValues();

		
		// col_name becomes the column key, so any FISH column can be set, but only to an int.
		values.put(col_name, value_to_set);	
		// Matches on the ID column, not fish_id. SQLite treats column names without regard to
		// case, so "id" finds ID.
		ret = (long)mDB.update("FISH", values,"id=?",  new String[] {
				String.valueOf(changeid) });
		
		mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		
		} catch (Exception e) {
			// A failure is only printed. The transaction rolls back, yet the method still returns
			// value_to_set, so the return value does not confirm the write.
			e.printStackTrace();
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
		
		return value_to_set;
	}
	
	
	//魚の指定カラムに文字列をDBに書き込む
	public static String set_fish_direct_string(int changeid, String col_name, String value_to_set) {
		ContentValues values = new ContentValues();
		Long ret;

		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();
	
		
		// UPDATE 
		values = new ContentValues();

		
		values.put(col_name, value_to_set);	
		// Same update as set_fish_direct, but it stores a String. The column's affinity decides
		// how the text is kept.
		ret = (long)mDB.update("FISH", values,"id=?",  new String[] {
				String.valueOf(changeid) });
		
		mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		
		} catch (Exception e) {
			// As in set_fish_direct, the caller still receives value_to_set after a failure, so
			// the return value does not confirm the write.
			e.printStackTrace();
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
		
		return value_to_set;
	}
	
	//read from Java-array and write them to DB(except ID) [0] is default ID 
	//don't write same ID ,if not this function will update them.
	public boolean set_fish_all_direct(String[][] value_to_set) {
		// Each row of value_to_set lists the FISH columns in table order as strings. Index 0 (ID)
		// is never read, and index 1 (fish_id) is the match key.
		ContentValues values = new ContentValues();
	
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);	
		// An empty array commits an empty transaction and returns true.
		int numberofdata = value_to_set.length;
		
		try{
			mDB.beginTransaction();	
			
			//put data into DB matched with ID
			for(int j = 0; j < numberofdata; j++){
					
					values = new ContentValues();
										
										
					// Rows whose kind equals FISH_KIND_GOLD_TICKET are skipped entirely and are
					// neither inserted nor updated.
					if(!value_to_set[j][Consts.TABLE_FISH_KIND].equals(String.valueOf(Consts.FISH_KIND_GOLD_TICKET))){
												
						//固定値
						values.put("fish_id", value_to_set[j][1]);
						values.put("kind", value_to_set[j][2]);
						values.put("sex",value_to_set[j][3]);
						values.put("length",value_to_set[j][4]);
						values.put("weight", value_to_set[j][5]);
								
						values.put("hungry",value_to_set[j][6]);
						values.put("health",value_to_set[j][7]);
						values.put("birthday",value_to_set[j][8]);
						values.put("last_eat",value_to_set[j][9]);
						values.put("tank", value_to_set[j][10]);								
						values.put("name", value_to_set[j][11]);

						// Looks for an existing fish with the same fish_id to choose between an
						// update and an insert.
						String senddirect = "select * from FISH where fish_id =" + value_to_set[j][1] + ";";
						Cursor c = mDB.rawQuery(senddirect, null);
						int recordnum = c.getCount();	
						
					
						// Acts as an upsert keyed by fish_id. A match updates every fish with that
						// fish_id, and no match inserts a new row whose ID SQLite assigns.
						if (recordnum > 0){
							// SQL update文.
							mDB.update("FISH", values,"fish_id=?",  new String[] {
							String.valueOf(value_to_set[j][1]) });	
					
						}else{
							
							mDB.insert("FISH",null,values);
						}
	
						c.close();
						
						// The word "eat" in the last_eat slot marks a feeding. It is first written
						// as-is, then replaced by the current local time for that fish only.
						if("eat".equals(value_to_set[j][9])){
							//update date 
							String str = "UPDATE FISH SET last_eat = datetime('now', 'localtime') where fish_id="+value_to_set[j][1]+";";
							Log.d(TAG, "set_fish_all_direct:"+ j +" "+str);
							mDB.execSQL(str);
							
						}
						
					}
				}
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here still runs finally, so the transaction rolls back and closes, and
			// every row of the array is undone together.
			return false;
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
			
		return true;
	}
	
	//水質のデータをすべて書き込みます
	public boolean set_water_all_direct(String[][] value_to_set) {
		ContentValues values = new ContentValues();
	
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);	
		// Each row lists WATER columns in table order. Index 1 (tank) is the match key, and index
		// 0 is ignored.
		int numberofdata = value_to_set.length;
		
		try{
			mDB.beginTransaction();	

			//put data into DB matched with ID
			for(int j = 0; j < numberofdata; j++){
									
					values = new ContentValues();
																		
						//固定値						
						values.put("tank", value_to_set[j][1]);							
						values.put("quantity", value_to_set[j][2]);

						values.put("oxy", value_to_set[j][3]);
						values.put("temp", value_to_set[j][4]);
						values.put("dirty", value_to_set[j][5]);		
						// The raw text from the array is stored first. The check below swaps in a
						// timestamp when that text is "change".
						values.put("last_change", value_to_set[j][6]);	
							
						// SQL update文.
						mDB.update("WATER", values,"tank=?",  new String[] {
						String.valueOf(value_to_set[j][1]) });		
												
						
						// The follow-up UPDATE has no WHERE, so a "change" on any one tank stamps
						// last_change on every WATER row.
						if("change".equals(value_to_set[j][6])){
							//update date 
							String str = "UPDATE WATER SET last_change = datetime('now', 'localtime');";
							mDB.execSQL(str);
							
						}
						
					}			
			// Rows whose tank has no WATER row match nothing and are not inserted, yet the call
			// still commits and returns true.
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
			
		return true;
	}
	

	//MYSTATUSの指定カラムに文字列を書き込む
	public static String set_mystatus_direct_String(DBHelper_fish fishhelper, int changeid, String col_name, String value_to_set) {
		ContentValues values = new ContentValues();
		Long ret;
		
		// Writes the string into col_name of MYSTATUS row changeid. As with set_mystatus, the
		// fishhelper argument is not used to pick the database.
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();
		
		// Replaces the stored value instead of adding to it, unlike set_mystatus.
		values.put(col_name, value_to_set);	
		ret = (long)mDB.update("MYSTATUS", values,"id=?",  new String[] {
				String.valueOf(changeid) });

		mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		}finally {
			mDB.endTransaction();
			mDB.close();
		}//
		
		return value_to_set;
	}
	//餌の数をDBに反映させる
	public void set_baittank(int[] numofbait) {
		// numofbait needs at least three entries, indexed by bait kind 0, 1 and 2. A shorter array
		// throws before any commit, so the delete rolls back.
		ContentValues values = new ContentValues();
		
	
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);	

		try{	
			mDB.beginTransaction();
			
			// Deleting every row and inserting three fresh ones replaces the whole bait state in
			// one transaction, so a row count other than three cannot survive.
			String temp = "delete from BAIT_TANK ;";
			
			mDB.execSQL(temp);
			
			// Kinds are inserted in the order 0, 2, 1, so IDs do not follow kind. get_baittank
			// sorts by kind, which makes its array line up with numofbait. For example, {100, 1,
			// 10} is read back as {100, 1, 10}.
			values = new ContentValues();
			values.put("kind", 0);
			values.put("quantity", numofbait[0]);
			mDB.insert("BAIT_TANK",null,values);
			
			values = new ContentValues();
			values.put("kind", 2);
			values.put("quantity", (numofbait[2]));
			mDB.insert("BAIT_TANK",null,values);
			
			values = new ContentValues();
			values.put("kind", 1);
			values.put("quantity", (numofbait[1]));
			long ret = mDB.insert("BAIT_TANK",null,values);
			
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		} finally {
			// The transaction ends here, but the database stays open for the check query below,
			// which logs the rows before the final close.
			mDB.endTransaction();
	
					
			
			String senddirect = "select * "+" from BAIT_TANK;";
			Cursor c = mDB.rawQuery(senddirect, null);
			Log.d(TAG , "set_baittank "+c.getCount());
			c.moveToFirst();
	
			
			//check DB 
			for(int i = 0; i < c.getCount(); i++){

			// Columns 0, 1 and 2 are ID, kind and quantity in BAIT_TANK's table order.
			Log.d(TAG , "set_baittank id:"+c.getString(0)+" kind"
					 +c.getString(1)+ " quantity:" + c.getString(2));

				c.moveToNext();
			}
			
			c.close();
			mDB.close();
		}//
	
		
	}
		
	//指定IDのアクセサリー在庫をDBに書き込みます
	public static int[] set_accessory_inventory(int num , int[] value_to_set) {
		// The row updated is the one whose ID equals num, while index 0 of value_to_set is not
		// read. Indexes 1 to 7 fill the columns from accessory_id to degree.
		ContentValues values = new ContentValues();
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();
							
									
						//固定値
						values.put("accessory_id", value_to_set[1]);
						values.put("tank", value_to_set[2]);
						values.put("pos_x",value_to_set[3]);
						values.put("pos_y",value_to_set[4]);
						values.put("z_index", value_to_set[5]);
						values.put("in_tank", value_to_set[6]);
						values.put("degree", value_to_set[7]);
												
						mDB.update("ACCESSORY_INVENTORY", values,"id=?",  new String[] {
						String.valueOf(num) });	
				
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		} catch (Exception e) {
			e.printStackTrace();
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
		

				
		// Returns the input array as it was passed, whether or not a row matched or the update
		// failed.
		return value_to_set;
	}
	
	public static int set_accessory_inventory_all(int[][] value_to_set) {
		// Each row of value_to_set carries the target ID at index 0, followed by accessory_id to
		// degree at indexes 1 to 7.
		ContentValues values = new ContentValues();
		int countup = 0;
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		try{
			mDB.beginTransaction();
				
			//put data into DB matched with ID
			for(int i = 0; i < value_to_set.length; i++){
										
							//固定値
							values = new ContentValues();
							
							values.put("accessory_id", value_to_set[i][1]);
							values.put("tank", value_to_set[i][2]);
							values.put("pos_x",value_to_set[i][3]);
							values.put("pos_y",value_to_set[i][4]);
							values.put("z_index", value_to_set[i][5]);
							values.put("in_tank", value_to_set[i][6]);
							values.put("degree", value_to_set[i][7]);
														
								// update returns the number of rows changed, so countup counts the
								// matched IDs. For example, three rows with one unknown ID give 2.
								countup = countup + mDB.update("ACCESSORY_INVENTORY", values,"id=?",  new String[] {
								String.valueOf( value_to_set[i][0])});	
			
			}
		
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
		
		} catch (Exception e) {
			e.printStackTrace();
		
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
					
		Log.d(TAG, "set_accessory_inventory_all ret="+countup);
		
		// The count is logged and returned even when an exception rolled the transaction back.
		return countup;
	}

	
	//指定した魚を消す。IDは通し番号
	public boolean delete_fish(int num){
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		
		// Removes the FISH row whose ID equals num. There is no transaction, so the delete stands
		// on its own.
		String senddirect = "delete  from FISH where id =" + num + ";";
		// A rawQuery cursor runs its statement when it is first read, so the getCount call below
		// is what carries out the delete.
		Cursor c = mDB.rawQuery(senddirect, null);
		Log.d(TAG, "delete_fish "+ c.getCount() + "records");	
		c.close();
		
		// Counts the fish left after the delete for the log.
		Cursor d = mDB.rawQuery("select *  from FISH;", null);
		
		Log.d(TAG, "now fish "+ d.getCount() + "records");
		d.close();
		
		// Always returns true, so the caller cannot tell whether a row with that ID existed.
		mDB.close();
		
		 return true; 
	}


	//指定したアクセサリー在庫を消す
		public boolean delete_accessory(int num) {
		
			mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);

			// Deletes one inventory row by ID, again run through rawQuery, so the getCount below
			// executes it.
			String senddirect = "delete  from ACCESSORY_INVENTORY where id =" + num + ";";
			Cursor c = mDB.rawQuery(senddirect, null);
			Log.d(TAG, "delete_accessory "+ c.getCount() + "records");	

			c.close();

			mDB.close();

			 return true; 
		}

	//もっとも大きい魚のサイズを選ぶ
	public int check_fish_maxsize(){
			
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		
		// Sorting by length descending puts the longest fish first. Column 4 is length in FISH's
		// table order.
		String senddirect = "select * from FISH order by length desc;";
		Cursor c = mDB.rawQuery(senddirect, null);
				
		// With no fish, the cursor is empty and the getInt below throws. The result is length
		// divided by 1000 in integer division, so 10000 gives 10 and 10999 also gives 10.
		c.moveToFirst();
		//biggest size one
		int maxsize = c.getInt(4)/1000;
		c.close();
		
		Log.d(TAG, "最大サイズ:"+maxsize);	
		
		return maxsize;	 
		
	}
	
	public String[][] get_fish_status(){
		
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		String status[][];
		try{
			mDB.beginTransaction(); //データベースへの更新
					
			// Reads at most 1000 fish in table order.
			String senddirect = "select * from FISH limit 1000 ;";
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			// The row count sizes the array, so an empty table gives a zero-row array.
			// TABLE_FISH_COLUMN_NUM must be at least 12, because the loop below fills 12 columns.
			status = new String[c.getCount()][Consts.TABLE_FISH_COLUMN_NUM];
			Log.d(TAG, "get_fishstatus c.getCount():"+String.valueOf(c.getCount()));
			for (int i = 0; i < c.getCount(); i++){
				
				
				// Copies the first 12 columns, ID through name, as strings. FISH has a 13th
				// column, dead, which is not copied.
				for (int j =0; j < 12; j++){
					
					Log.d(TAG, "get_fishstatus c.getCount():"+ i + ":" + j +"  " + c.getString(j));
					status[i][j] = c.getString(j);
				}			
				c.moveToNext();
	
			}

			
			// The transaction only reads, but committing still ends it normally before the close
			// in finally.
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
			c.close();

			
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
			
		//holds reserve array	
		mFishStatus = status.clone();
			
		// mFishStatus is a shallow clone: the outer array is new, but its row arrays are shared.
		// Changing a cell in the returned array also changes what get_fish_status_trans returns
		// from the cache.
		return status;	 
		
	}

	//default 魚の状態data
	private String mFishStatus[][];

	
	//get current status of all accessory at default
	public int[][] get_accessory_data(){
		
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		int status[][];
		try{
			mDB.beginTransaction(); //データベースへの更新
					
			// Reads the master accessory rows in table order. This is the order set_acdata
			// inserted them in, not accessory_id order.
			String senddirect = "select * from ACCESSORY limit 1000;";
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			// TABLE_ACCESSORY_COLUMN_NUM must be at least 13, the number of columns the loop
			// fills.
			status = new int[c.getCount()][Consts.TABLE_ACCESSORY_COLUMN_NUM];

			for (int i = 0; i < c.getCount(); i++){
					

				// All 13 columns, including the resource IDs in name and pict, are read as ints.
				for (int j =0; j < 13; j++){
					
						
					status[i][j] = c.getInt(j);
				}			
				c.moveToNext();
	
			}
			
			
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
			c.close();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
			
		//holds reserve array	
		mAccessoryData = status.clone();
		// As with the fish data, the cache shares its row arrays with the returned array.
		return status;	 
		
	}

	/**
	 * Filled by get_accessory_data and get_accessory_data_trans. Once it is non-null,
	 * get_accessory_data_trans returns it without querying unless forced.
	 */
	private int mAccessoryData[][];
	
	
	public int[][] get_accessory_inventory(){
		
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		int status[][];
		try{		
			mDB.beginTransaction(); //データベースへの更新
					
			// The accessory_id 0 seed row is left out, and rows come back ordered by z_index.
			String senddirect = "select * from ACCESSORY_INVENTORY where accessory_id != 0 order by z_index asc  limit 1000;";
			
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			status = new int[c.getCount()][Consts.TABLE_ACCESSORY_INVENTORY_COLUMN_NUM];
			
			for (int i = 0; i < c.getCount(); i++){	
			
				// Reads all 8 columns, ID through degree, so TABLE_ACCESSORY_INVENTORY_COLUMN_NUM
				// must be at least 8.
				for (int j =0; j < 8; j++){
					status[i][j] = c.getInt(j);
				}			
				c.moveToNext();
			}
		
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット
			c.close();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
			
		//holds reserve array
		mAccessoryInventory = status.clone();

		return status;	
		
	}
	/**
	 * Shared with get_accessory_inventory_trans, which both reads and refreshes it.
	 */
	private int mAccessoryInventory[][];
	
	
	public int select_accessory_inventory(int n){
		
		int ret = 0;
		
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		try{		
			mDB.beginTransaction(); //データベースへの更新
					
			// Counts how many inventory rows hold accessory n. After seeding, n of 1 gives 1 and n
			// of 3 gives 0.
			String senddirect = "select * from ACCESSORY_INVENTORY where accessory_id = "+n+" order by z_index asc;";
			Cursor c = mDB.rawQuery(senddirect, null);

			ret = c.getCount();
			
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット

			c.close();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}

		return ret;	 
		
	}
	
	
	
	public int use_accessory_inventory(int n){
		
		int ret = 0;
		
		mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
		try{		
			mDB.beginTransaction(); //データベースへの更新
					
			// Picks the copy of accessory n with the lowest degree, which this method treats as
			// its remaining uses.
			String senddirect = "select * from ACCESSORY_INVENTORY where accessory_id = "+n+" order by degree asc limit 1;";
			Cursor c = mDB.rawQuery(senddirect, null);
		
			c.moveToFirst();
			//何もない場合はreturn
			if(c.getCount()<1) {
				c.close();
				// No copy is owned, so the method returns 0. finally still ends the transaction
				// and closes, and nothing was written.
				return ret;
			}
			
			
			// Column 7 is degree and column 0 is ID in ACCESSORY_INVENTORY's table order.
			int useable = c.getInt(7);
			int id = c.getInt(0);
			c.close();

			if(useable > 0){
				//減らす
				useable--;
				
				// A copy with uses left is worn down by one and kept. For example, degree 50
				// becomes 49 and the method returns 49.
				String  str = "UPDATE ACCESSORY_INVENTORY SET degree = "+useable +" where id="+id+";";
				mDB.execSQL(str);		
			}else{
				//削除
				String  str = "DELETE FROM ACCESSORY_INVENTORY  where id="+id+";";
				// A copy already at 0 is removed and the method returns -1. A copy at degree 1
				// therefore returns 0 on one call and is deleted, returning -1, on the next.
				mDB.execSQL(str);
				useable = -1;	
				
			}
			
			ret = useable;
			
			mDB.setTransactionSuccessful(); //データベースへの更新のコミット

			c.close();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}

		return ret;	 
		
	}
	

	
		//水質の状態を取得する

		public String[][] get_water_status(){
			
			mDB = mDatabaseHelper.getReadableDatabase(DB_PASSWORD);
			String status[][];
			try{
				mDB.beginTransaction(); //データベースへの更新
						
				// Reads up to 1000 water rows, one per tank.
				String senddirect = "select * from WATER  limit 1000 ;";
				Cursor c = mDB.rawQuery(senddirect, null);
				c.moveToFirst();
				
				// TABLE_WATER_COLUMN_NUM must be at least 7, the number of columns the loop
				// copies.
				status = new String[c.getCount()][Consts.TABLE_WATER_COLUMN_NUM];
				Log.d(TAG, "get_water_status c.getCount():"+String.valueOf(c.getCount()));
				for (int i = 0; i < c.getCount(); i++){
					
					
					// Copies all 7 WATER columns, ID through last_change, as strings.
					for (int j =0; j < 7; j++){
						
						Log.d(TAG, "get_water_status c.getCount():"+ i + ":" + j +"  " + c.getString(j));
						status[i][j] = c.getString(j);
					}			
					c.moveToNext();
		
				}

				
				mDB.setTransactionSuccessful(); //データベースへの更新のコミット
				c.close();
			}finally {
				mDB.endTransaction();
				mDB.close();
			}

				
			//holds reserve array	
			mWaterStatus = status.clone();

				
			// The mWaterStatus cache is a shallow clone, as with the fish data.
			return status;	 
			
		}
		//default 水質の状態data
		private String mWaterStatus[][];
		
		public int[] get_baittank(){
			
			mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
			int bait_list[];
			
			try{
				mDB.beginTransaction(); //データベースへの更新
						
				// Sorting by kind makes the array index equal the kind when the kinds are 0, 1 and
				// 2, matching the layout set_baittank expects.
				String senddirect = "select * from BAIT_TANK order by KIND asc limit 1000;";
				Cursor c = mDB.rawQuery(senddirect, null);
				c.moveToFirst();
				
			      bait_list = new int[c.getCount()];
			      Log.d(TAG, "get_baittank c.getCount():"+c.getCount() );
				// The array length is the row count, so callers indexing kinds 0 to 2 need all
				// three rows present.
				for (int i=0; i<c.getCount(); i++) {
					//order by kind asc
					bait_list[i] = c.getInt(c.getColumnIndex("quantity"));
					c.moveToNext();
				
					Log.d(TAG, "get_baittank " + bait_list[i] );
				}
			
				
				mDB.setTransactionSuccessful(); //データベースへの更新のコミット
				c.close();
			}finally {
				mDB.endTransaction();
				mDB.close();
			}

				
			//holds reserve array	
			mBaitTank = bait_list.clone();

				
			// mBaitTank holds a copy of the array. Since its elements are ints, changing the
			// returned array does not affect it.
			return bait_list;	 
			
		}

		//default 餌の数data
		private int mBaitTank[];
	
	
	public boolean check_addable_bass(int prod_id){
		boolean ret  = false;
				
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		
		try{		
			mDB.beginTransaction(); //データベースへの更新	

			
			//選択した品目をすべて取得する。
			String senddirect = "select * from FISH order by id desc;";
			// Only the row count matters here. The ordering does not affect the answer.
			Cursor c = mDB.rawQuery(senddirect, null);

			//購入できるか否かを判断
			int max_numof_bass = 20;	
			
			// true while there are fewer than 20 fish, the same limit add_bass enforces.
			if(c.getCount() < max_numof_bass){
			  ret= true;
			 			
			}
			c.close();
			 
			mDB.setTransactionSuccessful();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
		
		return ret;	 
	}
	
	public boolean add_bass(int prod_id){
		
		
		ContentValues values = new ContentValues();		
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
		
		try{		
			mDB.beginTransaction(); //データベースへの更新	

			
			//選択した品目をすべて取得する。
			String senddirect = "select * from FISH order by id desc;";
			Cursor c = mDB.rawQuery(senddirect, null);

			//購入できるか否かを判断
			int max_numof_bass = 20;	
			
			c.moveToFirst();
			// Inserting is refused once 20 fish exist, the same cap as check_addable_bass.
			if(c.getCount() >= max_numof_bass){
			 c.close();
			 // Returning here runs finally, which ends the transaction without a commit. Nothing
			 // had been written, so nothing is lost.
			 return false;
			 }
			
			// With rows ordered by id descending, column 0 of the first row is the largest ID. The
			// new fish_id is that ID plus one, so IDs 1 to 3 give fish_id 4. An empty table gives
			// fish_id 1.
			int numof_bass = c.getCount() > 0 ? c.getInt(0) : 0;
			numof_bass ++;
			
				values = new ContentValues();
				
				values.put("fish_id", numof_bass);
				
				// The product ID becomes the new fish's kind. All other stats match the starting
				// fish that initFish creates.
				values.put("kind", prod_id);
				values.put("sex", 1);  // DEFAULT 1
				values.put("length", 10000);  // DEFAULT 10000
				values.put("weight", 80);  // DEFAULT 80
				values.put("hungry", 0);
				values.put("health", 100);
				values.put("birthday", "1");
				values.put("last_eat", "1");
				// These puts replace the "1" strings above. The UPDATE below then overwrites both
				// with a timestamp.
				values.put("birthday", 100);
				values.put("last_eat", 100);
				values.put("tank", 1);

				long ret = mDB.insert("FISH", null, values);
				Log.d(TAG, "add_bass insert:" + String.valueOf(ret));
				// Limited to the new fish_id so that existing fish keep their birthday and
				// last_eat.
				String str = "UPDATE FISH SET birthday = datetime('now', 'localtime'),  last_eat = datetime('now', 'localtime') where fish_id = "+(numof_bass)+";";
				mDB.execSQL(str);			


			
			c.close();
			 
			mDB.setTransactionSuccessful();
		}finally {
			mDB.endTransaction();
			mDB.close();
		}
		
		return true;	 
	}

		
	public boolean check_addable_accessory(int prod_id){
		boolean ret  = false;
					
		mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
			
		try{		
			mDB.beginTransaction(); //データベースへの更新	
	
				
				//選択した品目をすべて取得する。
				String senddirect = "select * from ACCESSORY_INVENTORY order by id desc;";
				Cursor c = mDB.rawQuery(senddirect, null);
	
				//購入できるか否かを判断
				int max_numof_bass = 20;	
				
				// Counts every inventory row, including the accessory_id 0 seed row, so that row
				// takes up one of the 20 places.
				if(c.getCount() < max_numof_bass){
				  ret= true;
				 			
				}
				c.close();
				 
				mDB.setTransactionSuccessful();
			}finally {
				mDB.endTransaction();
				mDB.close();
			}
			
			return ret;	 
		}
	
	public boolean add_accessory(int prod_id){
		
		
			ContentValues values = new ContentValues();		
			mDB = mDatabaseHelper.getWritableDatabase(DB_PASSWORD);
			
			try{		
				mDB.beginTransaction(); //データベースへの更新	
	
				
				//選択した品目をすべて取得する。
				String senddirect = "select * from ACCESSORY_INVENTORY order by id desc;";
				Cursor c = mDB.rawQuery(senddirect, null);
	
				//購入できるか否かを判断
				int max_numof_bass = 20;	
					
			    c.moveToFirst();
				// Same rule as add_bass: refused once 20 rows exist, as in
				// check_addable_accessory.
				if(c.getCount() >= max_numof_bass){
				 c.close();
				 return false;
				 }
				
					values = new ContentValues();

					values.put("accessory_id", prod_id);
					// New items start in tank 1 at position 0,0 with z_index 0 and in_tank 0.
					values.put("tank", 1);
					values.put("pos_x", 0);
					values.put("pos_y", 0);
					values.put("z_index", 0);
					values.put("in_tank", 0);	
					// Only product 12 starts with 50 uses, which use_accessory_inventory then
					// counts down. Every other item gets degree 0 and is removed on its first use.
					// The text values are stored as integers by the column's affinity.
					if(prod_id == 12){
						values.put("degree", "50");

					}else{
						values.put("degree", "0");

					}
					
					long ret = mDB.insert("ACCESSORY_INVENTORY", null, values);
					Log.d(TAG, "add_accessory insert:" + String.valueOf(ret));
					
					Log.d(TAG, "add_accessory:success");


	
				
				c.close();
				 
				mDB.setTransactionSuccessful();
			}finally {
				mDB.endTransaction();
				mDB.close();
			}
			
			return true;	 
		}
	
	//以下はbeginTransaction()で開いたmDBをそのまま使う
	
	
	public String[][] get_fish_status_trans(boolean forcetrans){
		String mReturn[][];
		
		// Without forcetrans, a non-null cache from get_fish_status is returned without a query.
		// Otherwise mDB must already be open from beginTransaction.
		if ((!forcetrans) && (mFishStatus != null)){
			mReturn = mFishStatus; 
		}else{
			String senddirect = "select * from FISH limit 1000 ;";
			// Uses the shared mDB as beginTransaction left it. A call to any method that
			// reassigned mDB in between would make this query run on that other handle.
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			String status[][] = new String[c.getCount()][Consts.TABLE_FISH_COLUMN_NUM];
			Log.d(TAG, "get_fishstatus c.getCount():"+String.valueOf(c.getCount()));
			for (int i = 0; i < c.getCount(); i++){			
				
				for (int j =0; j < 12; j++){
					
					Log.d(TAG, "get_fishstatus c.getCount():"+ i + ":" + j +"  " + c.getString(j));
					status[i][j] = c.getString(j);
				}			
				c.moveToNext();
	
			}

			// The fresh result is returned but not stored in mFishStatus, so a later unforced call
			// still returns the older cached copy.
			mReturn = status;
			c.close();

		}
		
		return mReturn;	 
		
	}

	public int[][] get_accessory_inventory_trans(boolean forcetrans){
		int mReturn[][];
		
		// Returns the cache without a query unless forced. Unlike the fish version, a forced query
		// below also refreshes the cache.
		if ((!forcetrans) && (mAccessoryInventory != null)){
			mReturn = mAccessoryInventory; 
		}else{
			String senddirect = "select * from ACCESSORY_INVENTORY where accessory_id != 0 order by z_index asc  limit 1000;";
			
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			int status[][] = new int[c.getCount()][Consts.TABLE_ACCESSORY_INVENTORY_COLUMN_NUM];
			
			for (int i = 0; i < c.getCount(); i++){	
			
				for (int j =0; j < 8; j++){
					status[i][j] = c.getInt(j);
				}			
				c.moveToNext();
			}
		
			// Only the cursor is closed here. The transaction and database stay open for the
			// caller's endTransaction.
			c.close();
			//holds reserve array
			mAccessoryInventory = status.clone();
			mReturn = status;

		}
		
		return mReturn;	 
		
	}
	
	public int select_accessory_inventory_trans(int n , boolean forcetrans){
	
		int ret = 0;
				
		// Counts the rows for accessory n on the caller's open mDB. The count does not depend on
		// forcetrans.
		String senddirect = "select * from ACCESSORY_INVENTORY where accessory_id = "+n+" order by z_index asc;";
		Cursor c = mDB.rawQuery(senddirect, null);
		ret = c.getCount();
	
		c.close();
	
		return ret;	 
		
	}

	/**
	 * Same seeding as initFish, but it runs on the caller's open transaction with no commit, close
	 * or return value, so the caller's setTransactionSuccessful and endTransaction decide whether
	 * it sticks.
	 */
	public void initFish_trans(){

		ContentValues values = new ContentValues();

			// The "if not exists" clauses let this run inside an open transaction on a file that
			// already has these tables.
			mDB.execSQL(SQL_CREATE_ACCESSORY);
			mDB.execSQL(SQL_CREATE_ACCESSORY_INVENTORY);
			
			String senddirect = "select * from FISH;";
			Cursor c = mDB.rawQuery(senddirect, null);
			int recordnum = c.getCount();
			//有れば初期値を入れない
			c.close();
			
			// Seeds fish, bait and water only when FISH is empty. The accessory steps below run
			// every time.
			if(recordnum == 0){						

				//初期値の作成
				for(int i= 1; i <=3; i++){
					
					values = new ContentValues();
					
					values.put("fish_id", i);
					values.put("kind", 1);  // DEFAULT 1
					values.put("sex", 1);  // DEFAULT 1
					values.put("length", 10000);  // DEFAULT 10000
					values.put("weight", 80);  // DEFAULT 80
					values.put("hungry", 0);
					values.put("health", 100);
					values.put("birthday", "1");
					values.put("last_eat", "1");
					values.put("tank", "1");							
					values.put("birthday", 100);
					values.put("last_eat", 100);

					long ret = mDB.insert("FISH", null, values);
					Log.d(TAG, "initStatus insert:" + String.valueOf(ret));
					// As in initFish, the UPDATE has no WHERE and stamps every fish.
					String str = "UPDATE FISH SET birthday = datetime('now', 'localtime'),  last_eat = datetime('now', 'localtime');";
					mDB.execSQL(str);			

					}
					
				values = new ContentValues();
				values.put("kind", 0);
				values.put("quantity", 100);
				mDB.insert("BAIT_TANK",null,values);
				
				values = new ContentValues();
				values.put("kind", 1);
				values.put("quantity", 1);
				mDB.insert("BAIT_TANK",null,values);
				
				values = new ContentValues();
				values.put("kind", 2);
				values.put("quantity", 10);
				long ret = mDB.insert("BAIT_TANK",null,values);
				Log.d(TAG, "initStatus bait tank:" + String.valueOf(ret));
				
				values = new ContentValues();
				values.put("tank", 1);
				values.put("quantity", 50);
				values.put("oxy", 100);
				values.put("temp", 20);
				values.put("dirty", 0);
				values.put("last_change", "1");
				ret = mDB.insert("WATER", null, values);
				String str = "UPDATE WATER SET last_change = datetime('now', 'localtime');";
				mDB.execSQL(str);	


					
			}	//end of initialize

			
			//アクセサリーデータは常に更新
			mDB.execSQL("delete from ACCESSORY;");
			
			//マスターデータ作成
			int [][] ac = set_acdata();
			for(int i=0;i <ac.length; i++){							
				//入れ物作る
				values = new ContentValues();
				values.put("accessory_id", ac[i][0]);
				values.put("kind", ac[i][1]);
				values.put("name", ac[i][2]);
				values.put("pict", ac[i][3]);
				values.put("price", ac[i][4]);
				values.put("height", ac[i][5]);
				values.put("width", ac[i][6]);
				values.put("weight", ac[i][7]);
				values.put("clean", ac[i][8]);
				values.put("oxy", ac[i][9]);
				values.put("specific_gravity", ac[i][10]);
				values.put("lock", ac[i][11]);
																
				 mDB.insert("ACCESSORY", null, values);

			
			}

			//debug作成されたかどうかチェック
			String senddirect2 = "select * from ACCESSORY;";
			Cursor cac = mDB.rawQuery(senddirect2, null);
			int recordnum2 = cac.getCount();

			Log.d(TAG, "アクセサリデータ数 "+ String.valueOf(recordnum2));
			cac.close();
			
			
			//inventory dataの存在チェック
			String senddirect3 = "select * from ACCESSORY_INVENTORY;";
			cac = mDB.rawQuery(senddirect3, null);
			int recordnum3 = cac.getCount();
			//有れば初期値を入れない
			cac.close();
			
			if(recordnum3 == 0){
			
				//inventory データの作成
				int [][]accessory=set_ini_Item();
				
				for(int i=0;i<accessory.length;i++){											

					//作成
					values = new ContentValues();
					//固定値
					values.put("accessory_id", accessory[i][0]);
					values.put("tank", accessory[i][1]);
					values.put("pos_x",accessory[i][2]);
					values.put("pos_y",accessory[i][3]);
					values.put("z_index", accessory[i][4]);
					values.put("in_tank", accessory[i][5]);					
					values.put("degree", accessory[i][6]);

					 mDB.insert("ACCESSORY_INVENTORY", null, values);
				}
			
			}			
	}
	
	public int[][] get_accessory_data_trans(boolean forcetrans){
		int mReturn[][];
		
		// Returns the cache filled by get_accessory_data when it is present and not forced.
		// Otherwise it reads all 13 columns and refreshes the cache.
		if ((!forcetrans) && (mAccessoryData != null)){
			mReturn = mAccessoryData; 
		}else{
				
			String senddirect = "select * from ACCESSORY limit 1000;";
			Cursor c = mDB.rawQuery(senddirect, null);
			c.moveToFirst();
			
			int status[][] = new int[c.getCount()][Consts.TABLE_ACCESSORY_COLUMN_NUM];

			for (int i = 0; i < c.getCount(); i++){
					

				for (int j =0; j < 13; j++){
					
						
					status[i][j] = c.getInt(j);
				}			
				c.moveToNext();
	
			}						
			c.close();
			//holds reserve array	
			mAccessoryData = status.clone();
			mReturn = status;

		}

		
		
		
		return mReturn;	 
		
	}
	
public String[][] get_water_status_trans(boolean forcetrans){
	String mReturn[][];

	// Returns the cache unless forced. A forced read refreshes mWaterStatus with a shallow clone.
	if ((!forcetrans) && (mWaterStatus != null)){
		mReturn = mWaterStatus; 
	}else{
		
		String senddirect = "select * from WATER  limit 1000 ;";
		Cursor c = mDB.rawQuery(senddirect, null);
		c.moveToFirst();
		
		String status[][] = new String[c.getCount()][Consts.TABLE_WATER_COLUMN_NUM];
		Log.d(TAG, "get_water_status c.getCount():"+String.valueOf(c.getCount()));
		for (int i = 0; i < c.getCount(); i++){
			
			
			for (int j =0; j < 7; j++){
				
				Log.d(TAG, "get_water_status c.getCount():"+ i + ":" + j +"  " + c.getString(j));
				status[i][j] = c.getString(j);
			}			
			c.moveToNext();

		}					
			
		c.close();
			//holds reserve array	
		mWaterStatus = status.clone();
		mReturn = status;

	}
	return mReturn;	 
}
	
	// encryption 
	public static String getDB_PASSWORD() {
		return DB_PASSWORD;
	}

	public static void setDB_PASSWORD(String dB_PASSWORD) {
		// Only opens made after this call use the new key.
		DB_PASSWORD = dB_PASSWORD;
	}

	public static String getmAccountName() {
		return mAccountName;
	}

	/**
	 * Changing this changes the key beginTransaction opens with, since that method appends it to
	 * DB_PASSWORD.
	 */
	public static void setmAccountName(String AccountName) {
		mAccountName = AccountName;
	}


	
	//transaction functions with open connection to DB
	//caution :need to close the database after use (endTransaction)
	//example BEGIN: beginTansaction = parsing & data manipulation = setTransactionSuccessful() = END: endTransaction = 


	public void beginTransaction(){
	
		// The key here is DB_PASSWORD with mAccountName appended, so it differs from the other
		// methods' key whenever the account name is set. The handle becomes the shared mDB that
		// the _trans methods use.
		mDB = mDatabaseHelper.getReadableDatabase(getDB_PASSWORD()+getmAccountName());
		// Adds one reference to the database object, which the close in endTransaction then
		// releases.
		mDB.acquireReference();
		Log.d(TAG, "startTransaction() ");
		// Starts the transaction that the _trans methods and initFish_trans work in. Calling a
		// method that reassigns mDB before endTransaction would leave this transaction on a handle
		// that no longer sits in mDB.
		mDB.beginTransaction(); //トランザクション開始	

	}

	/**
	 * Marks the open transaction for commit. It must come before endTransaction, or the work is
	 * rolled back.
	 */
	public void setTransactionSuccessful(){
		mDB.setTransactionSuccessful(); //終わり宣言
	}
	
	public void endTransaction(){

		// Commits if setTransactionSuccessful was called and rolls back otherwise, then closes the
		// shared handle.
		mDB.endTransaction();
		mDB.close();

	}
	
	//provide for other classes
	
	public SQLiteDatabase getDB(){

		// Returns whichever handle was last stored in mDB, which may already be closed, since most
		// methods close it before returning.
		return mDB;	
		
	}
	
	// アセットからのDBコピー（処理なし）
	private void copyDataBaseFromAsset() throws IOException {
	}
	
}//end of public class DBhlper
