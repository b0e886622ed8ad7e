/*
 * Connects to Tapjoy and shows either the currency balance or a connection error in a TextView
 * kept in static fields. The constructor must run before connectTapjoy, because connectTapjoy
 * writes to that view straight away. A successful connect starts a balance request. The balance
 * callback and the failure callback each store new text and a flag under the class lock, then post
 * mUpdateResults to mHandler, which writes the text. reloadCurrency repeats the balance request.
 */
package com.talvenix.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.Tapjoy;
import com.tsukamall.billing.core.BillingDataSource;
import com.talvenix.Common;
import com.talvenix.Consts;
import com.talvenix.R;

import java.util.Hashtable;

public class TapjoyConnectUtil {
	private static final String TAG = "TapjoyUtil";
	/**
	 * Starts false, becomes true on connect success and false on connect failure.
	 */
	public static boolean isTapjoyIsAvailable;
	static boolean updateText;
	static TextView moneyDisp;
	static String displayText;
	/**
	 * Created when the class loads, so it posts to the looper of the thread that first loads this
	 * class.
	 */
	static Handler mHandler = new Handler();
	/**
	 * The last balance received; 0 until the first successful balance response.
	 */
	public static int money;
	static Context mContext;

	/**
	 * The view goes into a static field, so the most recently constructed instance decides which
	 * view every later update writes to.
	 */
	public TapjoyConnectUtil(Context context, TextView view) {
		moneyDisp = view;
	}

	public static void setTapjoyIsAvailable(boolean b) {
		isTapjoyIsAvailable = b;

	}

	final static Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};

	// Synchronized with the balance response, which may arrive on another thread, so the
	// newest text and its flag are read together.
	private static synchronized void updateResultsInUi() {

		// Runs at most once per balance response or connect failure, since the flag is cleared
		// after the text is written.
		if (updateText) {
			moneyDisp.setText(displayText);
			updateText = false;
		}
	}
	
	public static void connectTapjoy(Context context,final BillingDataSource billing) {
		mContext = context;
		// Written directly rather than posted, so this call has to come from the thread that owns
		// the view.
		displayText = "Connecting to server...";
		moneyDisp.setText(displayText);
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		if (Common.isDebuggable(context)) {
			connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
		}
		// Logging is "true" in debuggable builds only.
		if(!Common.isDebuggable(context)){
			Tapjoy.setDebugEnabled(false);
			connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
		}

		Tapjoy.connect(context, Consts.TAPJOY_SDK_KEY,  connectFlags,
				new TJConnectListener() {
					@Override
					public void onConnectSuccess() {
						Log.d(TAG, "Tapjoy connect Success.");
						TapjoyConnectUtil.setTapjoyIsAvailable(true);
						tapjoyGetBalance();
					}

					@Override
					public void onConnectFailure(int error, String message) {
						TapjoyConnectUtil.setTapjoyIsAvailable(false);
						Log.i(TAG, "Tapjoy connect failure " + error + ": " + message);
						synchronized (TapjoyConnectUtil.class) {
							updateText = true;
							displayText = mContext.getString(R.string.cannot_connect_tapjoy);
						}
						mHandler.post(mUpdateResults);
					}
				});
		
	}

	/**
	 * A failed request is only logged, so the view keeps whatever text it showed before.
	 */
	private static void tapjoyGetBalance() {
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
			public void onGetCurrencyBalanceResponse(String currencyName,
					int balance) {
				// Show the balance on the UI thread
				synchronized (TapjoyConnectUtil.class) {
					updateText = true;
					// For example, currency "Coins" with balance 120 shows "Coins : 120".
					displayText = currencyName + " : " + balance;
				}
				money = balance;
				mHandler.post(mUpdateResults);
			}

			public void onGetCurrencyBalanceResponseFailure(String error) {
				Log.i("Tapjoy", "getCurrencyBalance error: " + error);
			}
		});

	}

	/**
	 * The view changes only once the response arrives.
	 */
	public static void reloadCurrency() {
		tapjoyGetBalance();
	}
}
