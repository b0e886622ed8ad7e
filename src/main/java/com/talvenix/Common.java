/*
 * Static helpers that copy the statusOM database to and from a folder named after the package on
 * external storage, save bitmaps as JPEG files or MediaStore entries, and share an image through
 * send intents. They also read device, network, storage and account details and map purchase item
 * ids to prices. The shared state is the cached account name, loaded lazily from the "pref"
 * SharedPreferences file; the same file holds the advertising ID written by a background thread.
 * For the log database, decryptDB writes plaintext.db beside tapjoylog and
 * export_decrypted_tapjoylog then moves that file, so decryptDB must run first.
 */
package com.talvenix;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/** Common
 *  共通関数
 */
public class Common {
	/**
	 * Folder name under external storage that PATH, and so addImageAsApplication, writes into.
	 */
	private static final String APPLICATION_NAME = "PATOM"; // アプリケーション名
	private static final String TAG = "Common";
	private static final String _TAG = "ImageManager";

	/**
	 * Empty means not loaded yet, and getAccountName then reads the saved name from preferences.
	 */
	private static String mAccountName = "";	// アカウント名

	public static String getNowString() {
		Calendar cal = Calendar.getInstance();
		// Fields are not zero-padded and MONTH is zero-based, so month index 2, hour 9, minute 7,
		// second 3 give "...-3-... 9:7:3".
		return cal.get(Calendar.YEAR) + "-" +
			   (cal.get(Calendar.MONTH)+1) + "-" +
			    cal.get(Calendar.DATE) + " " +
			    cal.get(Calendar.HOUR_OF_DAY) + ":" +
			    cal.get(Calendar.MINUTE) + ":" +
			    cal.get(Calendar.SECOND);
	}
	// ToastをShow
	static void myToast(Toast toast, String mes, int time, Context cont) {
		// Cancels the toast handed in so messages don't stack; the new toast is not returned to
		// the caller, and any exception is printed and swallowed.
		try {
			if (toast != null) {
				toast.cancel();
			} 
			Toast.makeText(cont, mes, time).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 度数計算
	static int loc2degree(double x, double y) {
		// Angle of (x,y) from the positive x axis: acos gives 0..180, and y<0 mirrors it into
		// 180..360, e.g. (1,-1) gives 45 then 315; at (0,0) the NaN result casts to 0.
		double rad = Math.acos(x / Math.sqrt(x * x + y * y));
		double ans = rad / Math.PI * 180.0;
		if (y < 0.0) ans = 360.0 - ans;
		int result1 = (int) Math.floor(ans);
		// Rounds half up, so 44.5 gives 45 and 44.49 gives 44; 359.6 becomes 360, so the range is
		// 0..360 inclusive.
		int result2 = (ans - result1 >= 0.5) ? (result1 + 1) : result1;
		return result2;
	}


	/**
	 * 
	 * @fn			export_ticket
	 * @brief		セーブデータをSDカードにエクスポート
	 */
	public static void export_ticket(Context context) {
		String sdCardPath = Environment.getExternalStorageDirectory().toString();
		String sPath = sdCardPath + "/" + context.getPackageName();

		Log.d("Common","send_ticket sPath:" + sPath);
		File dir = new File(sPath);
		try {
			// mkdir creates only the last path level; on a SecurityException the copy below is
			// still attempted.
			if(dir.exists()==false) {
				dir.mkdir();
				Log.i("Error", "dir.mkdir:Success");
			}
		} catch (SecurityException se) {
			Log.i("Error", "dir.mkdir:Failed");
		}

		// Fixed path of the app's private database, which the import below overwrites.
		String source = "/data/data/" + context.getPackageName() + "/databases/statusOM";
		String destination = sPath + "/savedata.txt";
		FileManager.copyFile(source,destination);
		Toast.makeText(context, context.getString(R.string.menu_export_complete) + " " + destination,  Toast.LENGTH_LONG).show();
	}

	/**
	 * 
	 * @fn			export_ticket_noToast
	 * @brief		セーブデータをSDカードにエクスポート（Toast表示なし）
	 */
	public static void export_ticket_noToast(Context context) {
		// Same copy as export_ticket, with no toast.
		String sdCardPath = Environment.getExternalStorageDirectory().toString();
		String sPath = sdCardPath + "/" + context.getPackageName();

		Log.d("Common","send_ticket sPath:" + sPath);
		File dir = new File(sPath);
		try {
			if(dir.exists()==false) {
				dir.mkdir();
				Log.i("Error", "dir.mkdir:Success");
			}
		} catch (SecurityException se) {
			Log.i("Error", "dir.mkdir:Failed");
		}

		String source = "/data/data/" + context.getPackageName() + "/databases/statusOM";
		String destination = sPath + "/savedata.txt";
		FileManager.copyFile(source,destination);
	}
	
	/**
	 * 
	 * @fn			import_ticket
	 * @brief		セーブデータをSDカードからインポート
	 */
	public static boolean import_ticket(Context context) {
		// Overwrites the live statusOM database with savedata.txt. Returns false only when
		// copyFile reports failure or a SecurityException occurs; a missing backup file shows a
		// toast and still returns true.
		String sPath = Environment.getExternalStorageDirectory().toString() + "/" + context.getPackageName() + "/savedata.txt";
		String destination = "/data/data/" + context.getPackageName() + "/databases/statusOM";

		boolean ret = true;

		try {
			File newfile = new File(sPath);
			boolean exist = newfile.exists();

			if (exist) {
				if (FileManager.copyFile(sPath, destination)) {
					Toast.makeText(context, context.getString(R.string.menu_import_complete),  Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, context.getString(R.string.menu_import_cant), Toast.LENGTH_LONG).show();
					ret = false;
				}
			} else {
				Toast.makeText(context, sPath + " " + context.getString(R.string.menu_import_no_data),  Toast.LENGTH_LONG).show();
			}

		} catch (SecurityException se) {
			Toast.makeText(context, context.getString(R.string.menu_import_cant), Toast.LENGTH_LONG).show();
			Log.i("Error", "dir.mkdir:Failed");
			ret = false;
		}

		return ret;
	}

	/**
	 * 
	 * @fn			saveScreenShot
	 * @brief		スクリーンショットをSDカードに保存する
	 */
	public static void saveScreenShot(Context context, Bitmap bmp) {
		// The folder string is passed as the image description, not as a location; MediaStore
		// chooses where the image is stored, and the returned URL may be null, which the toast
		// then shows.
		String sdCardPath = Environment.getExternalStorageDirectory().toString();
		String sPath = sdCardPath + "/" + context.getPackageName();

		Log.d("Common","send_ticket sPath:" + sPath);
		File dir = new File(sPath);
		try {
			if(dir.exists()==false) {
				dir.mkdir();
				Log.i("Error", "dir.mkdir:Success");
			}
		} catch (SecurityException se) {
			Log.i("Error", "dir.mkdir:Failed");
		}
		String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, null, sPath);
		Toast.makeText(context, context.getString(R.string.action_screenshot_complete) + " " + url, Toast.LENGTH_LONG).show();
	}

	public static String saveBitmapToSd(Context context, Bitmap mBitmap) {
		String savedPath = "";
		try {
			// The package folder is not created here, so writing fails unless another method has
			// already made it.
			String sPath = Environment.getExternalStorageDirectory().toString() + "/" + context.getPackageName();
			Date mDate = new Date();
			SimpleDateFormat fileNameDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
			// The name has one-second resolution, so a second save within the same second
			// overwrites the first file.
			String fileName = fileNameDate.format(mDate) + ".jpg";

			File file = new File(sPath, fileName);

			FileOutputStream out = new FileOutputStream(file);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			Log.d("save screen shot", "" + file.getPath());
			Toast.makeText(context, context.getString(R.string.action_screenshot_complete) + " " + sPath, Toast.LENGTH_LONG).show();
			// Set only after a successful write; any exception leaves the result as "".
			savedPath = file.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Error", "" + e.toString());
		}
		return savedPath;
	}

	public static void writeDataFile(final String filePath, final byte[] w, final Context context) throws Exception {
        OutputStream out = null;
        try {
             // openFileOutput writes into the app-private files directory, replacing any existing
             // contents; after closing, the exception is rethrown to the caller.
             out = context.openFileOutput(filePath, Context.MODE_PRIVATE);
             out.write(w, 0, w.length);
             out.close();
             Log.d(TAG, "SS保存完了");
         } catch (Exception e) {
             e.printStackTrace();
             try {
            	 if (out != null) out.close();
             } catch (Exception e1) {
            	
             }
             throw e;
         }
    }

	/** isNetConnected
	 * ネットワークへの接続状態を調べる
	 */
	public static boolean isNetConnected(final Context context) {
	    final ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // A null active network counts as not connected.
	    final NetworkInfo info = cm.getActiveNetworkInfo();
	    if (info != null) {
	        return info.isConnected();
	    } else {
	        return false;
	    }
	}

	/** isDebuggable
	 * デバッグビルドかを判定する
	 */
	public static boolean isDebuggable(Context mContext) {
		PackageManager pm = mContext.getPackageManager();
		ApplicationInfo ai;
		try {
			ai = pm.getApplicationInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		// Reads the debuggable flag from the installed application info; an unknown package
		// returns false.
		return (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
	}

	/** canUseExternalMemory
	 * 外部メモリが使用できるかを返す
	 * 
	 */
	public static boolean canUseExternalMemory() {
		// A read-only mount does not count as usable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/** getExternalMemoryMountedPath
	 * 外部のメモリボリュームのパスを返す
	 * 
	 */
	public static File getExternalMemoryMountedPath() {
		// Null when external storage is not mounted.
		File path = null;
		if (Common.canUseExternalMemory()) {
			path = Environment.getExternalStorageDirectory();
		}
		return path;

	}

	/** getExternalMemoryAvailableSize
	 * 外部メモリの空きデータ容量を返す
	 * 
	 */
	public static long getExternalMemoryAvailableSize() {
		// -1 means the size could not be measured.
		long size = -1;
		if (canUseExternalMemory()) {
			File cardPath = getExternalMemoryMountedPath();
			if (cardPath != null) {
				StatFs statFs = new StatFs(cardPath.getPath());
				// 1ブロック当たりのバイト数
				int bsize = statFs.getBlockSize();

				// 利用可能なブロック数
				long blocks = statFs.getAvailableBlocks();
				// bsize is promoted to long before multiplying, so 4096 bytes times 1,000,000
				// blocks gives 4,096,000,000 without int overflow.
				size = bsize * blocks;
			}

		}
		return size;
	}

	/** getInternalMemoryAvailableSize
	 * 内部メモリの空きデータ容量を返す
	 * 
	 */
	public static long getInternalMemoryAvailableSize() {
		long size = -1;
		// Measures the data partition; -1 is returned only if the directory is null.
		File path = Environment.getDataDirectory();
		if (path != null) {
			StatFs stats = new StatFs(path.getPath());
			int bsize = stats.getBlockSize();
			long blocks = stats.getAvailableBlocks();
			size = bsize * blocks;
		}
		return size;
	}

	/** getAutoState
	 * 自動時間更新の設定を調べる（設定が無い場合は有効とみなす）
	 */
	public static boolean getAutoState(Context mContext) {
		try {
			// AUTO_TIME values above 0 mean automatic time is on; a missing setting counts as
			// enabled.
			return (Settings.System.getInt(
					mContext.getContentResolver(),
					Settings.System.AUTO_TIME) > 0);
		} catch (Settings.SettingNotFoundException snfe) {
			return true;
		}
	}

	/** getAndroidID
	 * Android ID を取得する
	 * 
	 * @return ANDROID ID
	 */
	public static String getAndroidID(Context mContext) {
		String str = android.provider.Settings.Secure.getString(
				mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The identifier is written to the debug log.
		Log.d(TAG, "getAndroidID():" + str);
		return str;
	}

	/** getIMEI
	 * IMEIを取得する
	 * 
	 * @return IMEI
	 */
	public static String getIMEI(Context mContext) {

		final TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Failures such as a denied permission are printed and return null.
		try {
			String str = telephonyManager.getDeviceId();
			Log.d(TAG, "getIMEI():" + str);
			return str;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/** getIMSI
	 * IMSIを取得する  
	 */
	public static String getIMSI(Context mContext) {

		final TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// As in getIMEI, any exception returns null.
		try {
			String str = telephonyManager.getSubscriberId();
			Log.d(TAG, "getIMSI():" + str);
			return str;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** getMac
	 * Macアドレスを取得する
	 */
	public static String getMac(Context mContext) {
		// Reads the MAC address reported by the current Wi-Fi connection info and logs it.
		String str = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		Log.d(TAG, "getMac():" + str);
		return str;
	}

	/** getAccountsName
	 * アカウントに登録されている情報を取得する。
	 * 
	 */
	public static String[] getAccountsName(Context context) {
		ArrayList<String> accounts = new ArrayList<String>();
		AccountManager am = AccountManager.get(context);
		Account[] a = am.getAccounts();
		for (Account act : a){
			String name = act.name;
			String type = act.type;
			// Keeps an account when its type contains "com.google" anywhere; names keep the order
			// AccountManager returns.
			int ptnType = type.indexOf("com.google");
			if (ptnType >= 0) {
				accounts.add(name);
			}
		}

		String[] ret = new String[accounts.size()];
		accounts.toArray(ret);
		return ret;
	}
	
	/** setAccountName
	 * 現在有効とするアカウント名を保持する
	 * 
	 */
	public static void setAccountName(String account_name) {
		// Held in memory only and not saved to preferences; setting "" makes the next
		// getAccountName reload the saved value.
		mAccountName  = account_name;
	}

	/** getAccountName
	 * アカウントを取得する。
	 * 
	 */
	public static String getAccountName(Context context) {
		// If the preference is also empty, the field stays "" and preferences are read again on
		// every call.
		if (mAccountName.equals("")) {
			SharedPreferences prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE); 
			mAccountName = prefs.getString("ini_account_name", "");
		}
		Log.d(TAG, "getAccountName():" + mAccountName);
		return mAccountName;
	}

	/** GetLocale
	 * 端末ロケールを取得する
	 * 
	 */
	static public String GetLocale(Context context) {
		// Returns the language code of the configuration locale, such as "en" or "ja".
		String lan = context.getResources().getConfiguration().locale.getLanguage();
		if (lan.equals("en")) {
			
		}
		return lan;
	}
	/**
	 * 
	 * @fn			export_tapjoylog
	 * @brief		TapjoyログデータをSDカードにエクスポート
	 */
	public static String export_tapjoylog(Context context) {
		// Copies the tapjoylog database into <package folder>/support and returns that path
		// whatever the copy outcome.
		String sdCardPath = Environment.getExternalStorageDirectory().toString();
		String sPath = sdCardPath + "/" + context.getPackageName();

		Log.d("Common","send_ticket sPath:" + sPath);
		File dir = new File(sPath);
		try {
			if(dir.exists()==false) {
				dir.mkdir();
				Log.i("Error", "dir.mkdir:Success");
			}
		} catch (SecurityException se) {
			Log.i("Error", "dir.mkdir:Failed");
		}

		String source = "/data/data/" + context.getPackageName() + "/databases/";
		String destination = sPath + "/support";
		FileManager.copyFile(source + "tapjoylog",destination);
		return destination;
	}
	/**
	 * 
	 * @fn			import_tapjoylogt
	 * @brief		Tapjoyログデータを復元
	 */
	public static boolean import_tapjoylogt(Context context) {
		// Reverse of export_tapjoylog: a missing support file is skipped silently and true is
		// still returned.
		String sPath = Environment.getExternalStorageDirectory().toString() + "/" + context.getPackageName() + "/support";
		String destination = "/data/data/" + context.getPackageName() + "/databases/tapjoylog";
		boolean ret = true;

		try {
			File newfile = new File(sPath);
			boolean exist = newfile.exists();

			if (exist) {
				Log.i("import_tapjoylog() ", sPath + "->" + destination);
				FileManager.copyFile(sPath, destination);
			}
		} catch (SecurityException se) {
			Toast.makeText(context, context.getString(R.string.menu_import_cant), Toast.LENGTH_LONG).show();
			Log.i("Error", "dir.mkdir:Failed");
			ret = false;
		}
		// Only logs; it does not change the return value.
		File file = new File(destination);
		if (file.exists()) {
			Log.i(TAG, "import_tapjoylogt SUCCESS " + file.getPath());
		}
		return ret;

	}

	/** decryptDB
	 * Tapjoyログを復号する
	 * 
	 */
	public static void decryptDB(Context mContext) {
		// SQLCipher's native libraries must be loaded before any database is opened.
		SQLiteDatabase.loadLibs(mContext);
		SQLiteDatabase database = SQLiteDatabase.openDatabase("/data/data/" + mContext.getPackageName() + "/databases/tapjoylog",
				"tapjoylogdatabase",
				null, 
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
				);
		// Attaches plaintext.db under the alias plain_tapjoylog, copies all schema and rows into
		// it with sqlcipher_export, then detaches it; errors are printed and the database is
		// always closed.
		try {
			database.execSQL("PRAGMA key = 'tapjoylogdatabase'");
			database.execSQL("ATTACH DATABASE '/data/data/" + mContext.getPackageName() + "/databases/plaintext.db' AS plain_tapjoylog KEY '';");
			database.execSQL("SELECT sqlcipher_export('plain_tapjoylog');");
			database.execSQL("DETACH DATABASE plain_tapjoylog;");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.close();
		}
	}

	/**
	 * 
	 * @fn			export_decrypted_tapjoylog
	 * @brief		復号したTapjoyログデータをアプリ専用の内部領域にエクスポート（他のアプリからは読めない）
	 */
	public static String export_decrypted_tapjoylog(Context context) {
		// Target is a package-named folder inside the app's files directory.
		String sPath = context.getFilesDir().toString() + "/" + context.getPackageName();

		Log.d("Common","send_ticket sPath:" + sPath);
		File dir = new File(sPath);
		try {
			if(dir.exists()==false) {
				dir.mkdir();
				Log.i("Error", "dir.mkdir:Success");
			}
		} catch (SecurityException se) {
			Log.i("Error", "dir.mkdir:Failed");
		}

		String source = "/data/data/" + context.getPackageName() + "/databases/";
		String destination = sPath + "/decripted_tapjoylog";

		// Copies plaintext.db from decryptDB and then deletes it, so this must run after
		// decryptDB; the destination path is returned either way.
		FileManager.copyFile(source + "plaintext.db",destination);
		FileManager.delFile(source + "plaintext.db");
		return destination;
	}

	// Twitterアプリがあれば直接共有し、無ければ選択画面を出す
	public static void sendShareTwit(Activity MainActivity, Bitmap bmp) {

        try {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);

            // Saves the bitmap under PATH first; a null Uri is still put into the intent.
            Uri uri = addImageAsApplication(MainActivity.getContentResolver(), bmp);

            share.putExtra(Intent.EXTRA_TEXT, MainActivity.getApplicationContext().getString(R.string.share_body) + " \n\n http://app.example/share");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");

            PackageManager pm = MainActivity.getPackageManager();
            List<ResolveInfo> activites = pm.queryIntentActivities(share,
                    PackageManager.MATCH_DEFAULT_ONLY);
            Intent intent = null;
            // The first activity whose class name contains "twitter" receives the intent directly;
            // otherwise a chooser is shown.
            for (ResolveInfo info : activites) {
                if (info.activityInfo.name.contains("twitter")) {
                    share.setClassName(info.activityInfo.packageName,
                            info.activityInfo.name);
                    intent = share;
                    break;
                }
            }
            if (intent == null) {
                intent = Intent.createChooser(share, "Choose one");
            }
            MainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
	}

	public static void twiPostWithBitmap(Activity MainActivity, Bitmap bmp) {

		// Saves the bitmap first, and the Uri becomes the image stream of the send intent.
		Uri uri = addImageAsApplication(MainActivity.getContentResolver(), bmp);
		String sharebody = MainActivity.getApplicationContext().getString(R.string.share_body) + "http://app.example/share";
		final String TWEET_URL = "http://twitter.com/share?text=";
		final String url = TWEET_URL + sharebody;

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		// setType also clears the data Uri from the constructor, so the receiver gets only the
		// image stream and the fixed EXTRA_TEXT.
		i.setAction(Intent.ACTION_SEND);
		i.setType("image/jpeg");
		i.putExtra(Intent.EXTRA_STREAM, uri);
		i.putExtra(Intent.EXTRA_TEXT, "すいそうじまん Androidアプリ「ブラックバスを飼おう」 http://app.example/share");

		MainActivity.startActivity(i);
	}

	/**
	 * Both are computed once when the class loads.
	 */
	private final static Uri IMAGE_URI  = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private final static String PATH = Environment.getExternalStorageDirectory().toString() + "/"+APPLICATION_NAME;
	public static Uri addImageAsApplication(ContentResolver cr,  Bitmap bitmap) {
		// The timestamp is used both as the title and as the file name.
		long dateTaken = System.currentTimeMillis();
		String filename = createName(dateTaken) + ".jpg";
		return addImageAsApplication(cr, filename, dateTaken, PATH, filename, bitmap, null);
	}
	private static String createName(long dateTaken) {
		return DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString();
	}
	public static Uri addImageAsApplication(ContentResolver cr, String title,long dateTaken, String Path, String filename, Bitmap source, byte[] jpegData) {
		// createNewFile fails for an existing name, so two saves within the same second make the
		// second return null.
		String filePath = Path + "/" + filename;
		OutputStream outputStream = null;

		try {
			File dir = new File(Path);
			if (!dir.exists()){
				dir.mkdirs();
				Log.d(TAG, dir.toString() +" create");
			}
			File file = new File(Path, filename);
			if (file.createNewFile()) {
				outputStream = new FileOutputStream(file);
				// Writes the bitmap at JPEG quality 75, or the given raw bytes when no bitmap is
				// passed.
				if (source != null) {
					source.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
				} else {
					outputStream.write(jpegData);
				}
			} else {
				return null;
			}
		} catch (FileNotFoundException ex) {
			Log.w(TAG, ex);
			return null;
		} catch (IOException ex) {
			Log.w(TAG, ex);
			return null;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Throwable t) {}
			}
		}

		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
		values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// The "_data" column points the MediaStore entry at the file just written; the insert
		// returns its content Uri.
		values.put("_data", filePath);

		return cr.insert(IMAGE_URI, values);
	}

	public static int getIAPItemPrice(String item) {
		// Maps item id to price, e.g. "p_100_50percent_off" gives 190; unknown ids give 0.
		if ("p_10".equals(item))
			return 100;
		else if ("p_50".equals(item))
			return 200;
		else if ("p_100".equals(item))
			return 380;
		else if ("p_250".equals(item))
			return 850;
		else if ("p_500".equals(item))
			return 1600;
		else if ("p_1000".equals(item))
			return 3000;
		else if ("p_100_50percent_off".equals(item))
			return 190;
		else if ("p_250_50percent_off".equals(item))
			return 425;
		else if ("p_500_50percent_off".equals(item))
			return 800;
		else if ("bass_remove_ad".equals(item))
			return 200;
		else
			return 0;
	}
	/**
	 * Googleからの広告トラッキング用IDを取得するメソッド
	 */
	public static void getADID(final Context mContext) {
		// The advertising ID lookup blocks and may not run on the main thread, hence the worker
		// thread; readADID returns "" until it finishes.
		new Thread(new Runnable() {
			public void run() {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
					boolean isAdTrackingLimited = adInfo.isLimitAdTrackingEnabled();
					// With limited ad tracking, "Not available" is stored instead of the ID.
					if (isAdTrackingLimited==false) {
						String adId = adInfo.getId();
						writeADID(mContext, adId);
						Log.d(TAG, "AndroidAdID : " + adId);
						Log.d(TAG, "OptoutFlag : " + String.valueOf(isAdTrackingLimited));
					} else {
						writeADID(mContext, "Not available");
						Log.d(TAG, "AndroidAdID : Not available");
						Log.d(TAG, "OptoutFlag : " + String.valueOf(isAdTrackingLimited));
					}

				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static void writeADID(final Context mContext, final String adid) {
		SharedPreferences pref = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("ADID", adid);
		// commit writes synchronously, which is acceptable here because the caller runs off the
		// main thread.
		editor.commit();
	}

	public static String readADID(final Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		// Returns "" if getADID has not stored a value yet.
		String adid = pref.getString("ADID", "");
		return adid;
	}

}
