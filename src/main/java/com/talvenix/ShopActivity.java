/*
 * Lists every row of the accessory master with its picture, name and price, and sells one on a
 * tap. Rows are added in mAccessoryData order, so the tapped position indexes straight back into
 * that array. A purchase must pass a local points check and an inventory check. Only a successful
 * spend response from the currency service adds the accessory, logs it and reloads the balance.
 */
package com.talvenix;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.talvenix.util.TapjoyConnectUtil;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.List;

/**
 * ショップ画面。Lists the accessories of the ACCESSORY master; a tap buys one with points.
 */
public class ShopActivity extends Activity implements AdapterView.OnItemClickListener {

	private int[][] mAccessoryData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemscreen);
		// Constructed before reloadCurrency, so the balance response writes into this screen's
		// points label.
		new TapjoyConnectUtil(this, findViewById(R.id.textViewLp));
		TapjoyConnectUtil.reloadCurrency();
		DBHelperTapjoyLog.getInstance(this).initDB();

		mAccessoryData = DBHelper_fish.getInstance(this).get_accessory_data();
		List<CustomData> items = new ArrayList<CustomData>();
		for (int[] ac : mAccessoryData) {
			CustomData item = new CustomData();
			item.setImageData(BitmapFactory.decodeResource(getResources(), ac[Consts.TABLE_ACCESSORY_PICT]));
			item.setTextData_itemname(getString(ac[Consts.TABLE_ACCESSORY_NAME]));
			item.setTextData_quantity(String.valueOf(ac[Consts.TABLE_ACCESSORY_PRICE]));
			items.add(item);
		}
		ListView list = findViewById(R.id.itemScreenArea);
		list.setAdapter(new CustomAdapter_ShopSpecial(this, R.layout.itemscreen_row, items));
		list.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final int[] ac = mAccessoryData[position];
		final int price = ac[Consts.TABLE_ACCESSORY_PRICE];
		final DBHelper_fish dbfh = DBHelper_fish.getInstance(this);
		// money is the last balance the currency service reported. A price equal to the balance
		// passes, so 100 points buys a 100-point item.
		if (TapjoyConnectUtil.money < price) {
			toast(R.string.toast_store_nomoney);
		} else if (!dbfh.check_addable_accessory(ac[Consts.TABLE_ACCESSORY_ACCESSORY_ID])) {
			toast(R.string.toast_store_full);
		} else {
			Tapjoy.spendCurrency(price, new TJSpendCurrencyListener() {
				public void onSpendCurrencyResponse(String currencyName, int balance) {
					// The accessory is added only inside the success callback, so a failed spend
					// adds nothing.
					dbfh.add_accessory(ac[Consts.TABLE_ACCESSORY_ACCESSORY_ID]);
					DBHelperTapjoyLog log = DBHelperTapjoyLog.getInstance(ShopActivity.this);
					log.add_purchaselog(ac[Consts.TABLE_ACCESSORY_ACCESSORY_ID], getString(ac[Consts.TABLE_ACCESSORY_NAME]),
							price, 1);
					// balance is the value returned by this spend response, not the earlier cached
					// money.
					log.add_log(0, price, balance);
					// Fetches the balance again so money and the label follow the spend.
					TapjoyConnectUtil.reloadCurrency();
					toast(R.string.toast_store_buy);
				}

				// On failure nothing is added or logged, and the cached balance is left as it was.
				public void onSpendCurrencyResponseFailure(String error) {
					toast(R.string.toast_store_cantbuy);
				}
			});
		}
	}

	private void toast(int message) {
		Common.myToast(null, getString(message), Toast.LENGTH_SHORT, this);
	}
}
