/*
 * Holds one split payment: its 1-based position, part count, amount and UPI URI.
 */
package com.selretro.app.util

data class UpiSplitPart(
    val partIndex: Int,
    val totalParts: Int,
    val amount: Double,
    val upiString: String
)
