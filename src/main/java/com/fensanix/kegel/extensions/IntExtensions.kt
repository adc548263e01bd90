/*
 * Null-safe defaults, a strict greater-than check with a fallback, dp-to-pixel conversion and zero
 * padding for Int values.
 */
package com.fensanix.kegel.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Int.toPx(): Int {
    // Uses the system display metrics, and toInt truncates: 10 at density 2.625 gives 26.25, so
    // 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
}

fun Int?.orZero(): Int {
    return orDefault(0)
}

fun Int?.isMoreThanOrTrue(value: Int): Boolean {
    return isMoreThanOrDefault(value, true)
}

fun Int?.isMoreThanOrDefault(value: Int, default: Boolean): Boolean {
    return this?.let { it > value } ?: default
}

fun Int?.orDefault(defaultValue: Int): Int {
    return this ?: defaultValue
}

/**
 * Extension that creates a double-digit string of the provided integer
 */
fun Int.toDoubleDigitString(): String {
    val string = this.toString()
    // Pads by string length, so 7 becomes "07" but -5 stays "-5".
    return if (string.length < 2) {
        "0$string"
    } else {
        string
    }
}
