/*
 * Runs the bait fishing screen around BaitMySurfaceView's static state. onCreate sets the big net
 * and big bait flags from store purchases and the small net flag from the accessory inventory,
 * using up one use of that net. onResume loads the three bait counts from the bait tank, and
 * onPause ends the loop and writes those counts back. addbass shows the catch toast on the UI
 * thread for calls from the game thread.
 */
package com.talvenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tsukamall.billing.core.BillingDataSource;

/**
 * エサ取り画面。The layout's BaitMySurfaceView draws the wild bait and takes the touches; the one
 * made here ends the game's loop on pause, as the game's state is static.
 */
public class BaitActivity extends Activity {

	/**
	 * Set in onCreate so the static addbass can reach the current screen; it holds the most
	 * recently created BaitActivity.
	 */
	private static BaitActivity mActivity;
	private BaitMySurfaceView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		mActivity = this;
		mView = new BaitMySurfaceView(this);

		BillingDataSource billing = BillingDataSource.getInstance();
		// The view reads these flags as ints, 1 when the item was bought and 0 otherwise.
		BaitMySurfaceView.mBigNet = billing.isPurchased(Consts.SKU_BIG_NET) ? 1 : 0;
		BaitMySurfaceView.mBigBait = billing.isPurchased(Consts.SKU_BIG_BAIT) ? 1 : 0;

		//網は来るたびに１回使う
		DBHelper_fish dbfh = DBHelper_fish.getInstance(this);
		// The flag is 1 when at least one net is owned. It is set before the use is recorded, so a
		// net that breaks on this use still works for this visit.
		BaitMySurfaceView.mChottoBigNet = dbfh.select_accessory_inventory(Consts.AC_AMI) > 0 ? 1 : 0;
		// A return of -1 from use_accessory_inventory is what shows the break message. The tests
		// then find no net left in the inventory.
		if (BaitMySurfaceView.mChottoBigNet == 1 && dbfh.use_accessory_inventory(Consts.AC_AMI) == -1) {
			Common.myToast(null, getString(R.string.break_net_message), Toast.LENGTH_LONG, this);
		}

		findViewById(R.id.imageViewBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so bait added or used on the tank screen shows here. The array is
		// indexed by the BAIT_KIND constants.
		int[] bait = DBHelper_fish.getInstance(this).get_baittank();
		BaitMySurfaceView.ebiNum = bait[Consts.BAIT_KIND_EBI];
		BaitMySurfaceView.hazeNum = bait[Consts.BAIT_KIND_HAZE];
		BaitMySurfaceView.shadNum = bait[Consts.BAIT_KIND_SHAD];
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loop is ended before the counts are written back. They are saved in ebi, haze, shad
		// order, the same order onResume reads them.
		mView.end();
		DBHelper_fish.getInstance(this).set_baittank(new int[] {BaitMySurfaceView.ebiNum, BaitMySurfaceView.hazeNum,
				BaitMySurfaceView.shadNum});
	}

	/** 釣れた魚を水槽に入れたことを知らせる。ゲームのスレッドから呼ばれる */
	public static void addbass(final String name) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Common.myToast(null, mActivity.getString(R.string.getbass_message, name), Toast.LENGTH_LONG, mActivity);
			}
		});
	}
}
