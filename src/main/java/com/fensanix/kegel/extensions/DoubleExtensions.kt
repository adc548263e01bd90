/*
 * Rounds a Double by formatting and reparsing; 3.14159 to 2 places gives 3.14.
 */
package com.fensanix.kegel.extensions

import java.util.Locale

fun Double.roundTo(decimalPlaces: Int): Double {
    val format = "%.${decimalPlaces}f"
    return String.format(Locale.ENGLISH, format, this).toDouble()
}
