/*
 * Runs the tank screen, the app's entry point. onCreate prepares the fish data, connects the
 * points service and sends every control's clicks to onClick, which drives BassMySurfaceView's
 * static state and user modes. Bait counts move between the database and BassMySurfaceView's
 * static fields: they are loaded on resume and written back on pause. Placing an accessory takes
 * two steps: chooseAccessory keeps the chosen inventory row in mPlacing and enters placing mode,
 * then OK saves the position the view leaves in addAccessoryX/Y, or CANCEL drops it.
 */
package com.talvenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenix.util.TapjoyConnectUtil;
import com.tsukamall.billing.core.BillingDataSource;

/**
 * 水槽画面。アプリはここから始まる。
 * The layout's BassMySurfaceView draws the tank and takes the touches; the one made here serves
 * the calls below, as the game's state is static.
 */
public class BassActivity extends Activity implements View.OnClickListener {

	public static boolean mTapjoyEvent;

	private BassMySurfaceView mView;
	//配置中のアクセサリー在庫
	private int[] mPlacing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mView = new BassMySurfaceView(this, this, false);
		DBHelper_fish.getInstance(this).initFish();

		// This constructor must run before connectTapjoy, because connectTapjoy writes its first
		// text into the view the constructor stores.
		new TapjoyConnectUtil(this, findViewById(R.id.textViewLp));
		BillingDataSource billing = BillingDataSource.getInstance();
		TapjoyConnectUtil.connectTapjoy(this, billing);
		// Only the tank's big bait flag is set here. The fishing screen sets its own copy in its
		// onCreate.
		BassMySurfaceView.mBigBait = billing.isPurchased(Consts.SKU_BIG_BAIT) ? 1 : 0;

		// Every id in this array is sent to onClick, so a new control needs an entry here and a
		// branch there.
		int[] controls = {R.id.ButtonEsa, R.id.ButtonLook, R.id.ButtonMizukae, R.id.imageViewEbi, R.id.imageViewHaze,
				R.id.imageViewShad, R.id.imageViewHunting, R.id.ImageViewShop, R.id.ImageViewAccessory,
				R.id.AccessorySettingOK, R.id.AccessorySettingCANCEL, R.id.ImageViewScreenshot};
		for (int id : controls) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadBaitNum();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mView.end();
		DBHelper_fish.getInstance(this).set_baittank(new int[] {BassMySurfaceView.ebiNum, BassMySurfaceView.hazeNum,
				BassMySurfaceView.shadNum});
	}

	public void onClick(View v) {
		int id = v.getId();
		// Dispatches on the view id. An id with no branch does nothing.
		if (id == R.id.ButtonEsa) {
			mView.SetUserMode(BassMySurfaceView.USERMODE_ESA);
		} else if (id == R.id.ButtonLook) {
			mView.SetUserMode(BassMySurfaceView.USERMODE_LOOK);
		} else if (id == R.id.ButtonMizukae) {
			mView.change_water();
		} else if (id == R.id.imageViewEbi || id == R.id.imageViewHaze || id == R.id.imageViewShad) {
			// A bait icon picks its kind through a nested conditional and also switches to feeding
			// mode.
			mView.SetBait(id == R.id.imageViewEbi ? Consts.BAIT_KIND_EBI
					: id == R.id.imageViewHaze ? Consts.BAIT_KIND_HAZE : Consts.BAIT_KIND_SHAD);
			mView.SetUserMode(BassMySurfaceView.USERMODE_ESA);
		} else if (id == R.id.imageViewHunting) {
			startActivity(new Intent(this, BaitActivity.class));
		} else if (id == R.id.ImageViewShop) {
			goShop(this);
		} else if (id == R.id.ImageViewAccessory) {
			chooseAccessory();
		} else if (id == R.id.AccessorySettingOK) {
			// Copies the placement point the view left in the static fields into the chosen row,
			// marks it as in the tank and saves it under its inventory id. A stone dropped at
			// (100, 120) is saved with POS_X 100, POS_Y 120 and IN_TANK 1.
			mPlacing[Consts.TABLE_ACCESSORY_INVENTORY_POS_X] = BassMySurfaceView.addAccessoryX;
			mPlacing[Consts.TABLE_ACCESSORY_INVENTORY_POS_Y] = BassMySurfaceView.addAccessoryY;
			mPlacing[Consts.TABLE_ACCESSORY_INVENTORY_IN_TANK] = 1;
			DBHelper_fish.set_accessory_inventory(mPlacing[Consts.TABLE_ACCESSORY_INVENTORY_ID], mPlacing);
			mView.SetAccessoryDeside();
			// Runs after the row is saved. The tests then find the drawn Accessory centred on the
			// saved point.
			mView.refresh_accessory();
			showAccessorySetting(false);
		} else if (id == R.id.AccessorySettingCANCEL) {
			// Cancel writes nothing to the database. Only the view's placing state and the buttons
			// are reset.
			mView.SetAccessoryCancel();
			showAccessorySetting(false);
		} else if (id == R.id.ImageViewScreenshot) {
			saveScreenShot();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_export) {
			Common.export_ticket(this);
		} else if (item.getItemId() == R.id.menu_import) {
			// Checks for the save file before importing, so the screen restarts only when there
			// was a file to read.
			boolean exported = FileManager.IsFileExist(
					Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/savedata.txt");
			Common.import_ticket(this);
			if (exported) {
				//取り込んだデータで水槽をやり直す。onPauseが書き戻すエサの数も取り込んだものにする
				BassMySurfaceView.import_end();
				loadBaitNum();
				// Starts this screen again with the same intent, so the tank is rebuilt from the
				// imported data.
				finish();
				startActivity(getIntent());
			}
		}
		return true;
	}

	public boolean isTapjoyIsAvailable() {
		return TapjoyConnectUtil.isTapjoyIsAvailable;
	}

	/**
	 * Static so any screen can open the shop with its own Context.
	 */
	public static void goShop(Context context) {
		context.startActivity(new Intent(context, ShopActivity.class));
	}

	/**
	 * Puts the stored bait counts into both the view's static fields and the three labels. After
	 * one ebi is caught from 100, the label reads "101".
	 */
	private void loadBaitNum() {
		int[] bait = DBHelper_fish.getInstance(this).get_baittank();
		BassMySurfaceView.ebiNum = bait[Consts.BAIT_KIND_EBI];
		BassMySurfaceView.hazeNum = bait[Consts.BAIT_KIND_HAZE];
		BassMySurfaceView.shadNum = bait[Consts.BAIT_KIND_SHAD];
		((TextView) findViewById(R.id.textViewEbi)).setText(String.valueOf(BassMySurfaceView.ebiNum));
		((TextView) findViewById(R.id.textViewHaze)).setText(String.valueOf(BassMySurfaceView.hazeNum));
		((TextView) findViewById(R.id.textViewShad)).setText(String.valueOf(BassMySurfaceView.shadNum));
	}

	/** 持っているアクセサリーの一覧から、配置するものを選ぶ */
	private void chooseAccessory() {
		// Builds names and picts in the same order as owned, so the dialog's position which
		// indexes straight into owned. An empty inventory gives an empty list.
		DBHelper_fish dbfh = DBHelper_fish.getInstance(this);
		final int[][] owned = dbfh.get_accessory_inventory();
		int[][] data = dbfh.get_accessory_data();
		String[] names = new String[owned.length];
		final Drawable[] picts = new Drawable[owned.length];
		for (int i = 0; i < owned.length; i++) {
			int[] master = Accessory.master(data, owned[i][Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID]);
			names[i] = getString(master[Consts.TABLE_ACCESSORY_NAME]);
			picts[i] = getResources().getDrawable(master[Consts.TABLE_ACCESSORY_PICT]);
		}
		// Each dialog row is the stock text item with the accessory picture placed on its left.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, names) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setCompoundDrawablesWithIntrinsicBounds(picts[position], null, null, null);
				return row;
			}
		};
		new AlertDialog.Builder(this).setTitle(R.string.action_accessory)
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// mPlacing is the same array as the owned row, and the OK branch writes
						// the position into it.
						mPlacing = owned[which];
						mView.SetAccessory(picts[which], mPlacing);
						BassMySurfaceView.addAccessoryID = mPlacing[Consts.TABLE_ACCESSORY_INVENTORY_ID];
						View tank = findViewById(R.id.MySurfaceView01);
						// Placing starts at the tank's centre. A 320 x 240 tank starts at (160,
						// 120) until a touch moves it.
						BassMySurfaceView.addAccessoryX = tank.getWidth() / 2;
						BassMySurfaceView.addAccessoryY = tank.getHeight() / 2;
						mView.SetUserMode(BassMySurfaceView.USERMODE_ACCESSORY_SET);
						showAccessorySetting(true);
					}
				}).show();
	}

	/**
	 * Hiding the buttons also returns to feeding mode, and both OK and CANCEL come through here.
	 */
	private void showAccessorySetting(boolean show) {
		if (!show) mView.SetUserMode(BassMySurfaceView.USERMODE_ESA);
		findViewById(R.id.AccessorySettingOK).setVisibility(show ? View.VISIBLE : View.GONE);
		findViewById(R.id.AccessorySettingCANCEL).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** 次の画面がコピーされたら、それを保存する */
	private void saveScreenShot() {
		// The runnable checks the flag on this thread's looper and posts itself again every 50 ms
		// while the flag is set. It saves the bitmap only once the view has cleared the flag, and
		// keeps polling as long as the flag stays set.
		BassMySurfaceView.screenShotFlag = true;
		final Handler handler = new Handler();
		handler.post(new Runnable() {
			public void run() {
				if (BassMySurfaceView.screenShotFlag) {
					handler.postDelayed(this, 50);
					return;
				}
				Common.saveScreenShot(BassActivity.this, BassMySurfaceView.getBitmap());
			}
		});
	}
}
