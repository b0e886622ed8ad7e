/*
 * Compares every int constant in the R classes with the id the packaged resources report for the
 * same type and name.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
	/** aapt numbers resources itself: each one the app has must keep the id that R.java gives it. */
	@Test
	public void everyResourceHasTheIdOfR() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.talvenix");
				// Fields with no matching resource (id 0) and non-int fields such as styleable
				// arrays are skipped.
				if (field.getType() == int.class && id != 0) {
					assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), id);
					checked++;
				}
			}
		}
		// Requiring over 200 matches stops a run that finds almost nothing from passing.
		assertTrue(checked > 200);
	}
}
