package com.talvenix;

/**
 * Holds shared constants for billing, ads, analytics, item kinds and database column positions.
 * Changing a value here changes it for every class that reads it.
 */
public class Consts{

	// define here the request code per purchase
	static final int RC_REQUEST = 10001;		//「問い合わせコード」
    // タプジョイ
	public static final String TAPJOY_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static final String TAPJOY_SDK_KEY = "YOUR_TAPJOY_SDK_KEY";
	/**
	 * The currency ID reuses the app ID, so changing TAPJOY_APP_ID changes both values.
	 */
	public static final String TAPJOY_CURRENCY_ID_LP = TAPJOY_APP_ID;		//今の所appと同じ
	/**
	 * Placement names must match the names registered with the ad service exactly, or the
	 * placement is not found.
	 */
	public static final String TAPJOY_PLACEMENT_INTERSTITIAL = "interstitial";
	public static final String TAPJOY_PLACEMENT_EARN_P = "push_earn_p_button";
	
	// インタースティシャル広告
	public static final String UnitIDInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	// Google Analytics
	public static final String GOOGLE_ANALYTICS_TRACKING_ID = "YOUR_GA_TRACKING_ID";
	
	//インアプリ支払い
	static final String SKU_PREMIUM = "premium_member";				//プレミアム会員
	/**
	 * SKU strings must match the product IDs registered in the store character for character. A
	 * mismatch makes the item unavailable.
	 */
	static final String SKU_PLATINUM = "platinum_member";			//プラチナ会員
	static final String SKU_INFINITE_GAS = "infinite_gas";			//ガソリン無限
	/**
	 * The purchase SKUs from here down carry a "bass_" prefix, unlike the membership SKUs above.
	 */
	public static final String SKU_REMOVE_AD = "bass_remove_ad";	//広告削除
	public static final String SKU_BIG_NET = "bass_big_net";		//大きい網
	public static final String SKU_BIG_BAIT = "bass_big_bait";		//大きい餌セット
	//ソフト内通貨
	public static final String SKU_CURRENCY_10 = "p_10";
	public static final String SKU_CURRENCY_50 = "p_50";
	public static final String SKU_CURRENCY_100 = "p_100";
	public static final String SKU_CURRENCY_250 = "p_250";
	public static final String SKU_CURRENCY_500 = "p_500";
	public static final String SKU_CURRENCY_1000  = "p_1000";
	public static final String SKU_CURRENCY_3000  = "p_3000";
	
	//SKU (stock keeping unit : 在庫管理単位) 販売単位。商品を識別する為の単位のこと。購入ｱｲﾃﾑn個分の固有IDなので、同じｱｲﾃﾑでも買い方によって違う物になる。

	//無効なリクエストID
	public static long BILLING_RESPONSE_INVALID_REQUEST_ID = -1;
	
	
	// Debug flag
    public static final boolean DEBUG = false;

    // item kind
    public static final int ITEM_KIND_FISH = 1;				//魚
    /**
     * Item kinds start at 1, so 0 is not a valid kind.
     */
    public static final int ITEM_KIND_ACCESSORY = 2;		//アクセサリ(石、水草など)

    // accessory type 
    public static final int AC_STONE1 = 1;
    public static final int AC_WOOD1 = 2;
    public static final int AC_WEED1 = 3;
    public static final int AC_WEED2 = 4;
    public static final int AC_WEED3 = 5;
    public static final int AC_STONE2 = 6;
    public static final int AC_KINSHACHI1 = 7;
    public static final int AC_KINSHACHI2 = 8;
    public static final int AC_KINSHACHI3 = 9;
    public static final int AC_STONE3 = 10;
    public static final int AC_YOSHIO1 = 11;
    public static final int AC_AMI = 12;
    public static final int AC_WEED4 = 13;
    public static final int AC_WEED5 = 14;
    public static final int AC_WEED6 = 15;

    // number of bait kinds
    public static final int BAIT_KIND_NUM = 5;
    // bait kind 
    public static final int BAIT_KIND_EBI = 0;
    public static final int BAIT_KIND_HAZE = 1;
    public static final int BAIT_KIND_SHAD = 2;
    public static final int BAIT_KIND_BASS = 3;
    public static final int BAIT_KIND_GILL = 4;
    
    /**
     * This value shares the number 1 with ITEM_KIND_FISH and AC_STONE1, so compare it only within
     * its own group.
     */
    public static final int AC_KIND_OBJECT = 1;

    // fish kind 
    public static final int FISH_KIND_BASS = 1;
    public static final int FISH_KIND_SMALL_MOUTH_BASS = 2;
    public static final int FISH_KIND_GILL = 3;
    public static final int FISH_KIND_RAIGYO = 4;
    public static final int FISH_KIND_NAMAZU = 5;
    public static final int FISH_KIND_TERAPIA = 6;
    public static final int FISH_KIND_NUSHI = 7;
    public static final int FISH_KIND_PEACOCK = 8;
    public static final int FISH_KIND_DORADO = 9;
    public static final int FISH_KIND_AROWANA = 10;
    public static final int FISH_KIND_AROWANA_RED = 11;
    public static final int FISH_KIND_GAR = 12;
    public static final int FISH_KIND_PIRARUKU = 13;
    public static final int FISH_KIND_NIJIMASU = 14;
    public static final int FISH_KIND_YAMAME = 15;
    public static final int FISH_KIND_AMAGO = 16;	
    public static final int FISH_KIND_IWANA = 17;	
    public static final int FISH_KIND_GOLD_TICKET = 100;

    // number of fish motion picture 
    public static final int FISH_MOTION_LEFT1 = 0;
    public static final int FISH_MOTION_RIGHT1 = 1;
    public static final int FISH_MOTION_LEFT2 = 2;
    public static final int FISH_MOTION_RIGHT2 = 3;
    public static final int FISH_MOTION_BITE_LEFT = 4;
    public static final int FISH_MOTION_BITE_RIGHT = 5;

    // Database 
    // TABLE_ACCESSORY 
    public static final int TABLE_ACCESSORY_ID = 0;
        public static final int TABLE_ACCESSORY_ACCESSORY_ID = 1;
        public static final int TABLE_ACCESSORY_KIND = 2;
        public static final int TABLE_ACCESSORY_NAME = 3;
        public static final int TABLE_ACCESSORY_PICT = 4;	//ﾃﾞﾌｫﾙﾄの画像ﾌｧｲﾙ名
        public static final int TABLE_ACCESSORY_PRICE = 5;
        public static final int TABLE_ACCESSORY_HEIGHT = 6;
        public static final int TABLE_ACCESSORY_WIDTH = 7;
        public static final int TABLE_ACCESSORY_WEIGHT = 8;
        public static final int TABLE_ACCESSORY_CLEAN = 9;
        public static final int TABLE_ACCESSORY_OXY = 10;		//酸素
        public static final int TABLE_ACCESSORY_SPECIFIC_GRAVITY = 11;
        public static final int TABLE_ACCESSORY_LOCK = 12;
    public static final int TABLE_ACCESSORY_COLUMN_NUM = 13;

    /**
     * Column positions for the accessory inventory table. It has 8 columns, indexes 0 to 7.
     */
    public static final int TABLE_ACCESSORY_INVENTORY_ID = 0;
        public static final int TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID = 1;
        public static final int TABLE_ACCESSORY_INVENTORY_TANK = 2;
        public static final int TABLE_ACCESSORY_INVENTORY_POS_X = 3;
        public static final int TABLE_ACCESSORY_INVENTORY_POS_Y = 4;
        public static final int TABLE_ACCESSORY_INVENTORY_Z_INDEX = 5;
        public static final int TABLE_ACCESSORY_INVENTORY_IN_TANK = 6;
        public static final int TABLE_ACCESSORY_INVENTORY_DEGREE = 7;
    public static final int TABLE_ACCESSORY_INVENTORY_COLUMN_NUM = 8;

    // TABLE_FISH 
    public static final int TABLE_FISH_ID = 0;
        public static final int TABLE_FISH_FISH_ID = 1;
        public static final int TABLE_FISH_KIND = 2;
        public static final int TABLE_FISH_SEX = 3;
        public static final int TABLE_FISH_LENGTH = 4;
        public static final int TABLE_FISH_WEIGHT = 5;
        public static final int TABLE_FISH_HUNGRY = 6;
        public static final int TABLE_FISH_HEALTH = 7;
        public static final int TABLE_FISH_BIRTHDAY = 8;
        public static final int TABLE_FISH_LAST_EAT = 9;
        public static final int TABLE_FISH_TANK = 10;
        public static final int TABLE_FISH_NAME = 11;
    public static final int TABLE_FISH_COLUMN_NUM = 12;

    // TABLE_BAIT_TANK 
    public static final int TABLE_BAIT_TANK_ID = 0;
        public static final int TABLE_BAIT_TANK_KIND = 1;
        public static final int TABLE_BAIT_TANK_QUANTITY = 2;
    public static final int TABLE_BAIT_TANK_COLUMN_NUM = 3;

    // TABLE_WATER 
    public static final int TABLE_WATER_ID = 0;
        public static final int TABLE_WATER_TANK = 1;
        public static final int TABLE_WATER_QUANTITY = 2;
        public static final int TABLE_WATER_OXY = 3;
        public static final int TABLE_WATER_TEMP = 4;
        public static final int TABLE_WATER_DIRTY = 5;
        public static final int TABLE_WATER_LAST_CHANGE = 6;
    public static final int TABLE_WATER_COLUMN_NUM = 7;
    
    
    // --------------------
    // インアプリ支払い関連定数群
    // MARKET_BILLING_SERVICE_ACTION: the Android market application will serve
    // this intent if installed.
    public static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";

    // ITEM_TYPE_INAPP: item type for non-subscription products (same as the
    // type of managed products in Android Market)
    public static final String ITEM_TYPE_INAPP = "inapp";
    
    // ITEM_TYPE_SUBSCRIPTION: item type for subscriptions (same as the type of
    // subscription products in Android Market).
    public static final String ITEM_TYPE_SUBSCRIPTION = "subs";

    // BILLING_REQUEST_* are extras used when passing a request to the Android
    // Market application.
    public static final String BILLING_REQUEST_METHOD = "BILLING_REQUEST";
    /**
     * These extra keys are read by the store app, so their exact spelling is fixed.
     */
    public static final String BILLING_REQUEST_API_VERSION = "API_VERSION";
    public static final String BILLING_REQUEST_PACKAGE_NAME = "PACKAGE_NAME";
    public static final String BILLING_REQUEST_ITEM_ID = "ITEM_ID";
    public static final String BILLING_REQUEST_ITEM_TYPE = "ITEM_TYPE";
    public static final String BILLING_REQUEST_DEVELOPER_PAYLOAD = "DEVELOPER_PAYLOAD";
    public static final String BILLING_REQUEST_NOTIFY_IDS = "NOTIFY_IDS";
    public static final String BILLING_REQUEST_NONCE = "NONCE";
    
    // RESPONSE_CODE: the key for the response code in a response bundle from
    // Android Market.
    public static final String BILLING_RESPONSE_RESPONSE_CODE = "RESPONSE_CODE";

    // RESPONSE_PURCHASE_INTENT: the key for the purchase intent in a response
    // bundle from Android Market.
    public static final String BILLING_RESPONSE_PURCHASE_INTENT = "PURCHASE_INTENT";
    
    // REQUEST_ID: the key for the request ID in a response bundle from Android
    // Market.
    public static final String BILLING_RESPONSE_REQUEST_ID = "REQUEST_ID";

    // ACTION_CONFIRM_NOTIFICATION: action for an intent sent to the
    // BillingReceiver, notifying it that purchase information has been received
    // for one or more purchases.
    public static final String ACTION_CONFIRM_NOTIFICATION = "com.example.subscriptions.CONFIRM_NOTIFICATION";
    
    // ACTION_GET_PURCHASE_INFORMATION: action for an intent sent to the
    // BillingReceiver, notifying it of a failed CONFIRM_NOTIFICATION request.
    public static final String ACTION_GET_PURCHASE_INFORMATION = "com.example.subscriptions.GET_PURCHASE_INFORMATION";

    // ACTION_RESTORE_TRANSACTIONS: action for an intent sent to the
    // BillingService, requesting it restore the user's transactions.
    public static final String ACTION_RESTORE_TRANSACTIONS = "com.example.subscriptions.RESTORE_TRANSACTIONS";
    
    // ACTION_RESPONSE_CODE: the BillingReceiver forwards intents with this
    // action to the BillingService. These result from requests sent to Android
    // Market, and include result codes for those requests.
    public static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";

    // ACTION_NOTIFY: action for an intent sent from Android Market, notifying
    // its receivers that there are purchase completions to be confirmed.
    public static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
    
    // ACTION_PURCHASE_STATE_CHANGED: action for an intent from Android Market
    // indicating that a purchase request has resulted in a change in state.
    public static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";
    
 	// NOTIFICATION_ID: the key for the notify id in a response bundle from
    // Android Market. Found in ACTION_NOTIFY responses. Id is sent out to Android Market
    // to acknowledge that we did receive and also log the notification.
    public static final String NOTIFICATION_ID = "notification_id";
    
    // each of these intents has its own request ID extra, used in constructing
    // requests and understanding-responses
    public static final String INAPP_REQUEST_ID = "request_id";

    // INAPP_RESPONSE_CODE: the key for the response code in the Bundle returned
    // from Android Market for an in-app request.
    public static final String INAPP_RESPONSE_CODE = "response_code";
    
    // INAPP_SIGNED_DATA: the key for the purchase data in the Bundle returned
    // from Android Market. Only in ACTION_PURCHASE_STATE_CHANGED intent from Market.
    public static final String INAPP_SIGNED_DATA = "inapp_signed_data";

    // INAPP_SIGNATURE: the key for the data signature in the Bundle
    // returned from Android Market.
    public static final String INAPP_SIGNATURE = "inapp_signature";
    
    // public RSA key to verify the signature of signed developer payloads and signed notifications
    // This key needs to be added
    static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    
    
    
	/**
	 * Response codes; an unknown index is mapped to RESULT_ERROR.
	 */
	public enum ResponseCode {
		/**
		 * The declaration order is the numeric code: RESULT_OK is 0 and RESULT_ERROR is 6.
		 * Reordering or inserting entries changes how incoming codes are decoded.
		 */
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE, RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

		// Converts from an ordinal value to the ResponseCode
		public static ResponseCode valueOf(int index) {
			ResponseCode[] values = ResponseCode.values();
			// Any code outside 0 to 6, negative or too large, becomes RESULT_ERROR instead of
			// throwing.
			if (index < 0 || index >= values.length) {
				return RESULT_ERROR;
			}
			return values[index];
		}
	}

	/**
	 * Purchase states; an unknown index is mapped to CANCELED.
	 */
	public enum PurchaseState {
		/**
		 * Declaration order is the wire value shown in the trailing comments. Keep it fixed.
		 */
		PURCHASED, // 0
		CANCELED, // 1
		REFUNDED; // 2

		// Converts from a ordinal PurchaseState value to the PurchaseState
		public static PurchaseState valueOf(int index) {
			PurchaseState[] values = PurchaseState.values();
			// Any index outside 0 to 2 is treated as CANCELED. An unknown state therefore never
			// counts as a purchase.
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		}
	}
	
	// 50% off currency SKUs
	static final String SKU_CURRENCY_100_50PER_OFF 	= "p_100_50percent_off";
	static final String SKU_CURRENCY_250_50PER_OFF 	= "p_250_50percent_off";
	static final String SKU_CURRENCY_500_50PER_OFF 	= "p_500_50percent_off ";
	
	
}
