/*
 * Stand-in for the Tapjoy ad-network SDK: no ad server is reached. connect answers success at once.
 * The currency balance starts at 0, as no offer can be completed here, and spending more than the
 * balance fails. A placement's content is ready as soon as it is requested (see TJPlacement).
 */
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
	private static final String CURRENCY_NAME = "P";
	private static int balance;

	private Tapjoy() {
	}

	public static void connect(Context context, String sdkKey, Hashtable<String, String> connectFlags,
			TJConnectListener listener) {
		listener.onConnectSuccess();
	}

	public static void setDebugEnabled(boolean enabled) {
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, balance);
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		if (amount > balance) {
			listener.onSpendCurrencyResponseFailure("Balance too low");
			return;
		}
		balance -= amount;
		listener.onSpendCurrencyResponse(CURRENCY_NAME, balance);
	}

	public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
		return new TJPlacement(listener);
	}
}
