/*
 * Stand-in for the store billing module: no store is reached, so every product answers as not
 * purchased. Nothing in the app adds to the purchased set.
 */
package com.tsukamall.billing.core;

import java.util.HashSet;
import java.util.Set;

public class BillingDataSource {
	private static BillingDataSource sInstance;
	private final Set<String> purchasedSkus = new HashSet<String>();

	public static synchronized BillingDataSource getInstance() {
		if (sInstance == null) {
			sInstance = new BillingDataSource();
		}
		return sInstance;
	}

	public boolean isPurchased(String sku) {
		return purchasedSkus.contains(sku);
	}
}
