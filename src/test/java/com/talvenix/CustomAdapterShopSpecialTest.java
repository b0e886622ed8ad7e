/*
 * Renders a single row through CustomAdapter_ShopSpecial and checks the item name, the quantity
 * shown with a leading space and a P suffix, and that the extra image and text views are hidden.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomAdapterShopSpecialTest {
	@Test
	public void aRowShowsItsQuantityAsPointsAndHidesTheRest() {
		CustomData item = new CustomData();
		item.setTextData_itemname("石");
		item.setTextData_quantity("12");
		// A 4x4 bitmap is enough for the row's picture, since no assertion looks at it.
		item.setImageData(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		View row = new CustomAdapter_ShopSpecial(RuntimeEnvironment.getApplication(), R.layout.itemscreen_row,
				Collections.singletonList(item)).getView(0, null, null);

		assertEquals("石", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals(" 12P", ((TextView) row.findViewById(R.id.textView3)).getText().toString());
		// Each of these five views must be GONE, not merely invisible, so it takes no space in the
		// row.
		for (int hidden : new int[] {R.id.imageView2, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7}) {
			assertEquals(View.GONE, row.findViewById(hidden).getVisibility());
		}
	}
}
