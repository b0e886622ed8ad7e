/*
 * Stand-in for Google Play services' advertising ID client: there are no Play services here, so it
 * reports ad tracking as limited and gives no ID.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
	public static Info getAdvertisingIdInfo(Context context) {
		return new Info();
	}

	public static class Info {
		public String getId() {
			return null;
		}

		public boolean isLimitAdTrackingEnabled() {
			return true;
		}
	}
}
