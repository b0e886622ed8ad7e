/*
 * Checks Bass feeding, growth and targeting on fish built from string rows. Each helper row holds
 * kind, width, weight, hungry and the last-meal time, twice, at (100, 100) in a 320 x 240 tank.
 * The cases include the smallest gain from eating, big bait, the 100 cap, no growth at 30 or less,
 * a last meal in the future, a long absence, and target clamping.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BassTest {
	/** A black bass 10 cm long at (100, 100) in a 320 x 240 tank. */
	private static Bass fish(int hungry, int weight, String lastEat) {
		return fish(1, 10000, hungry, weight, lastEat);
	}

	private static Bass fish(int kind, int width, int hungry, int weight, String lastEat) {
		String[] row = {"1", "1", String.valueOf(kind), "1", String.valueOf(width), String.valueOf(weight),
				String.valueOf(hungry), "100", lastEat, lastEat, "1", null};
		return new Bass(row, null, 100, 100, 320, 240, RuntimeEnvironment.getApplication(), false);
	}

	@Test
	public void eatingGivesAtLeastOnePercent() {
		Bass bass = fish(50, 80, TankTest.ago(0));
		// Food 0 still raises hungry from 50 to 51, and weight stays at 80.
		bass.eat(0, 0);
		assertEquals(51, bass.hungry);
		assertEquals(80, bass.weight);
	}

	@Test
	public void bigBaitFillsThreeTimesAsMuchAndAddsItsWeight() {
		// Food 5 gives 3 with normal bait and 10 with big bait. Only the big bait fish's weight is
		// checked, 1000 + 5.
		Bass small = fish(0, 1000, TankTest.ago(0));
		small.eat(5, 0);
		Bass big = fish(0, 1000, TankTest.ago(0));
		big.eat(5, 1);
		assertEquals(3, small.hungry);
		assertEquals(10, big.hungry);
		assertEquals(1005, big.weight);
	}

	@Test
	public void satietyStopsAtAHundred() {
		Bass bass = fish(90, 80, TankTest.ago(0));
		// 90 plus 20 stops at 100, and weight is expected to go from 80 to 100.
		bass.eat(20, 0);
		assertEquals(100, bass.hungry);
		assertEquals(100, bass.weight);
	}

	@Test
	public void aFishAtThirtyPercentOrLessDoesNotGrow() {
		// grow returns 0 here, and neither width nor hungry changes.
		Bass bass = fish(30, 80, TankTest.ago(600));
		assertEquals(0, bass.grow());
		assertEquals(10000, bass.width);
		assertEquals(30, bass.hungry);
	}

	@Test
	public void aPirarucuOfEightyFiveThousandStillGrows() {
		// Each growth in that tier adds 0 to 9, so a few fed fish leave no doubt.
		boolean grew = false;
		// Tries up to five fish and stops at the first one that grows past 85000.
		for (int i = 0; i < 5 && !grew; i++) {
			Bass pirarucu = fish(13, 85000, 100, 80, TankTest.ago(600));
			pirarucu.grow();
			grew = pirarucu.width > 85000;
		}
		assertTrue(grew);
	}

	@Test
	public void aLastMealInTheFutureIsReported() {
		// A last meal 60 units ahead makes grow return -2 * INTERVAL.
		assertEquals(-2 * Bass.INTERVAL, fish(100, 80, TankTest.ago(-60)).grow());
	}

	@Test
	public void aFishGrowsAtMostThreeTimesHoweverLongItWasAway() {
		// After 3 * 24 * 60 units, grow returns 0, hungry drops from 100 to 10, and width does not
		// shrink.
		Bass bass = fish(100, 80, TankTest.ago(3 * 24 * 60));
		assertEquals(0, bass.grow());
		assertEquals(10, bass.hungry);
		assertTrue(bass.width >= 10000);
	}

	@Test
	public void theTargetStaysOnTheScreen() {
		Bass bass = fish(50, 80, TankTest.ago(0));
		// Targets are clamped to the tank: x to 0..320 and y to 0..240.
		bass.setTarget(-50, 500);
		assertEquals(0, bass.targetX, 0);
		assertEquals(240, bass.targetY, 0);
		bass.setTarget(1000, -10);
		assertEquals(320, bass.targetX, 0);
		assertEquals(0, bass.targetY, 0);
	}
}
