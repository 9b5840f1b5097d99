/*
 * Formats counts for display: values below 1000 are printed as they are, and larger ones in
 * thousands with a "k" suffix.
 */
package com.ralrotia.orange.adapter

import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatter {

    fun formatCount(count: Long): String {
        return if (count < 1000) {
            count.toString()
        } else {
            // Example: 1999 becomes 1.999, and FLOOR rounding to two places gives "1.99k"; 1000
            // gives "1k" because the pattern drops trailing zeros.
            val value = count.toDouble() / 1000
            formatDecimal(value) + "k"
        }
    }

    fun formatDecimal(value: Double): String {
        val format = DecimalFormat("0.##")
        format.roundingMode = RoundingMode.FLOOR
        return format.format(value)
    }
}
