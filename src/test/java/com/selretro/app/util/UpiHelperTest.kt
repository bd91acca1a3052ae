/*
 * Checks UpiHelper's split of a total into labelled UPI links, and how buildUpiUri drops blank,
 * null or zero fields.
 */
package com.selretro.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UpiHelperTest {
    @Test
    fun splitsTheTotalAndLabelsEachPart() {
        val parts = UpiHelper.calculateSplits("friend@upi", "Ravi Kumar", 100.0, 3, "Dinner")
        // 100 over 3 gives 33.33 twice, and the last part takes the rest, 100 - 66.66 = 33.34.
        listOf(33.33, 33.33, 33.34).zip(parts) { amount, part -> assertEquals(amount, part.amount, 1e-9) }
        parts.forEach { assertTrue(it.upiString.endsWith("&tn=Dinner+%28Part+${it.partIndex}%2F3%29")) }
        assertEquals(
            "upi://pay?pa=friend@upi&pn=Ravi+Kumar&cu=INR&am=33.34&tn=Dinner+%28Part+3%2F3%29",
            parts[2].upiString
        )
    }

    @Test
    fun partCountIsKeptBetweenOneAndTen() {
        // A count of 0 is raised to 1, and that single part keeps the plain note with no Part
        // label. A count of 15 is cut to 10.
        val single = UpiHelper.calculateSplits("friend@upi", "Ravi", 100.0, 0, "Dinner")
        assertEquals(listOf(UpiSplitPart(1, 1, 100.0, "upi://pay?pa=friend@upi&pn=Ravi&cu=INR&am=100.00&tn=Dinner")), single)
        assertEquals(10, UpiHelper.calculateSplits("friend@upi", "Ravi", 100.0, 15, "").size)
    }

    @Test
    fun blankOrMissingFieldsAreDefaultedOrLeftOut() {
        // Fields are trimmed, and a blank name becomes Merchant.
        assertEquals("upi://pay?pa=shop@upi&pn=Merchant&cu=INR", UpiHelper.buildUpiUri(" shop@upi ", "  ", null, " "))
        assertFalse(UpiHelper.buildUpiUri("shop@upi", "Shop", 0.0).contains("am="))
    }
}
