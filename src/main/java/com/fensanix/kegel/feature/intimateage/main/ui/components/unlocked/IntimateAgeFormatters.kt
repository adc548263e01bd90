/*
 * Turns a float into display text with a comma decimal separator: whole values print as integers,
 * others with one decimal.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// ─── Helpers ───────────────────────────────────────────────────────────────

// DecimalFormatSymbols với locale Locale.ROOT → luôn dùng dấu PHẨY làm separator
private val commaSymbols = DecimalFormatSymbols(Locale.ROOT).apply {
    decimalSeparator = ','
}

/**
 * "0.#" keeps one fraction digit and drops a trailing zero, e.g. 34.56 gives "34,6".
 */
private val ageFormat = DecimalFormat("0.#", commaSymbols) // e.g. "34,6"

fun formatFloatToString(value: Float): String {
    // A zero remainder means a whole number, so 35.0 gives "35".
    return if (value % 1f == 0f) {
        value.toInt().toString()
    } else {
        ageFormat.format(value)
    }
}
