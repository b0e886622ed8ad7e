/*
 * Renders a list of CustomData entries as shop rows. ArrayAdapter holds the list and calls getView
 * for each visible position, which fills an itemscreen_row layout from that entry. Only the first
 * image, the item name and the quantity stay visible, because the other views are filled and then
 * hidden.
 */
package com.talvenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter_ShopSpecial extends ArrayAdapter<CustomData> {
	
	// XML リソースからビューオブジェクトに変換
	private LayoutInflater layoutInflater_;
	
	public CustomAdapter_ShopSpecial(Context context, int textViewResourceId,
			List<CustomData> objects) {
		super(context, textViewResourceId, objects);
		// The inflater is fetched once here and reused for every row that has no recycled view.
		layoutInflater_ = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		// 特定の行(position)のデータを得る
		CustomData item = getItem(position);
		// A non-null convertView is a recycled row, so it is reused as is. Every view below is set
		// again on each call, so no stale values from an earlier position remain.
		if (null == convertView) convertView = layoutInflater_.inflate(R.layout.itemscreen_row, null);
		
		// ImageView
		ImageView imageView = convertView.findViewById(R.id.imageView1);
		imageView.setImageBitmap(item.getImageData());
		ImageView rareStars = convertView.findViewById(R.id.imageView2);
		
		
		// TextView
		// ID,itemname,equip,kind,undefined,plus,quantity,rareness,HP,SP,ATK,DEF,HIT,FLEE,SPD
		// ItemName
		TextView textView1 = convertView.findViewById(R.id.textView1);
		textView1.setText(item.getTextData_itemname());
		Integer.parseInt(item.getTextData_quantity());
		// Quantity
		TextView textView3 = convertView.findViewById(R.id.textView3);
		// The quantity is shown with a leading space and a P suffix, so "100" is shown as " 100P".
		textView3.setText(" " + item.getTextData_quantity() + "P");
		// Status
		TextView textView4 = convertView.findViewById(R.id.textView4);
		textView4.setText(item.getTextData_equip());
		// durability
		TextView textView5 = convertView.findViewById(R.id.textView5);
		textView5.setText(" durability:" + item.getTextData_kind());
		// item
		TextView textView6 = convertView.findViewById(R.id.textView6);
		textView6.setText(" undefined:" + item.getTextData_undefined());

		// plus
		TextView textView7 = convertView.findViewById(R.id.textView7);
		textView7.setText(" plus:" + item.getTextData_plus());


		// 表示しない項目
		rareStars.setVisibility(View.GONE);
		textView4.setVisibility(View.GONE);
		textView5.setVisibility(View.GONE);
		textView6.setVisibility(View.GONE);
		textView7.setVisibility(View.GONE);

		return convertView;
	}
}
