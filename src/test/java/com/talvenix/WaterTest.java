/*
 * Checks Water.dirty, which returns a dirt level grown from the given one by the time since a
 * change-time string.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterTest {
	@Test
	public void dirtGrowsAHundredForEachStartedHour() {
		// 90 minutes is two started hours, so dirt 0 grows to 200.
		assertEquals(200, Water.dirty(0, TankTest.ago(90)));
	}

	@Test
	public void dirtGrowsNoMoreOnceAtTenThousand() {
		assertEquals(10000, Water.dirty(9900, TankTest.ago(300)));
	}

	@Test
	public void aChangeTimeLaterThanNowLeavesTheDirt() {
		assertEquals(300, Water.dirty(300, TankTest.ago(-120)));
	}
}
