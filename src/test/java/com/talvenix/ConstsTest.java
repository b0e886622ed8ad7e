/*
 * Checks the int-to-enum lookups in Consts: a known code maps to its constant, and codes outside
 * the known range fall back to an error or cancelled constant.
 */
package com.talvenix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstsTest {
	@Test
	public void responseCodesOutOfRangeAreErrors() {
		assertEquals(Consts.ResponseCode.RESULT_OK, Consts.ResponseCode.valueOf(0));
		// A negative code and an unknown positive one are both expected to become RESULT_ERROR, so
		// neither side of the range throws.
		assertEquals(Consts.ResponseCode.RESULT_ERROR, Consts.ResponseCode.valueOf(-1));
		assertEquals(Consts.ResponseCode.RESULT_ERROR, Consts.ResponseCode.valueOf(7));
	}

	@Test
	public void purchaseStatesOutOfRangeAreCancelled() {
		assertEquals(Consts.PurchaseState.PURCHASED, Consts.PurchaseState.valueOf(0));
		assertEquals(Consts.PurchaseState.CANCELED, Consts.PurchaseState.valueOf(-1));
		assertEquals(Consts.PurchaseState.CANCELED, Consts.PurchaseState.valueOf(3));
	}
}
