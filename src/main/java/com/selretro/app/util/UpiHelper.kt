/*
 * Builds UPI payment URIs and splits a total across up to ten of them. calculateSplits works out
 * each part's amount and note, calls buildUpiUri for each part, and wraps the results in
 * UpiSplitPart.
 */
package com.selretro.app.util

import java.net.URLEncoder
import java.util.Locale

object UpiHelper {

    fun buildUpiUri(
        pa: String,
        pn: String,
        am: Double?,
        tn: String = ""
    ): String {
        val cleanPa = pa.trim()
        // A blank payee name becomes "Merchant". pa is appended without encoding.
        val cleanPn = URLEncoder.encode(pn.trim().ifEmpty { "Merchant" }, "UTF-8")
        val cleanTn = URLEncoder.encode(tn.trim(), "UTF-8")

        val sb = StringBuilder("upi://pay?")
        sb.append("pa=").append(cleanPa)
        sb.append("&pn=").append(cleanPn)
        sb.append("&cu=INR")

        // Null, zero or negative amounts leave out am. Locale.ROOT keeps a dot decimal, so 12.5
        // becomes "&am=12.50".
        if (am != null && am > 0.0) {
            sb.append(String.format(Locale.ROOT, "&am=%.2f", am))
        }

        if (cleanTn.isNotBlank()) {
            sb.append("&tn=").append(cleanTn)
        }

        return sb.toString()
    }

    fun calculateSplits(
        pa: String,
        pn: String,
        totalAmount: Double,
        parts: Int,
        note: String
    ): List<UpiSplitPart> {
        val validParts = parts.coerceIn(1, 10)
        // For a total of 100 split into 3 parts, the base is 33.33 and the remainder is 0.01, so
        // the last part is 33.34.
        val baseAmount = Math.floor((totalAmount / validParts) * 100.0) / 100.0
        val remainder = Math.round((totalAmount - (baseAmount * validParts)) * 100.0) / 100.0

        val list = mutableListOf<UpiSplitPart>()
        for (i in 0 until validParts) {
            val partAmt = if (i == validParts - 1) {
                baseAmount + remainder
            } else {
                baseAmount
            }
            // A single part keeps the note unchanged, with no part label.
            val partNote = if (validParts > 1) {
                if (note.isNotBlank()) "$note (Part ${i + 1}/$validParts)" else "Part ${i + 1}/$validParts"
            } else {
                note
            }
            val uri = buildUpiUri(pa, pn, partAmt, partNote)
            list.add(UpiSplitPart(i + 1, validParts, partAmt, uri))
        }
        return list
    }
}
