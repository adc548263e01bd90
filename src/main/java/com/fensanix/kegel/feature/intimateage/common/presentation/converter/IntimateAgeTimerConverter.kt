/*
 * Left-pads a number with zeros to two characters for timer display, so 5 becomes "05" and 123
 * stays "123".
 */
package com.fensanix.kegel.feature.intimateage.common.presentation.converter

private const val TIMER_DIGITS_LENGTH = 2
private const val TIMER_DIGITS_PAD_CHAR = '0'

fun convertToTimerDigits(value: Int): String =
    value.toString().padStart(
        length = TIMER_DIGITS_LENGTH,
        padChar = TIMER_DIGITS_PAD_CHAR
    )
