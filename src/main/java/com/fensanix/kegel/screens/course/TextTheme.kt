/*
 * Light or dark text theme; getType indexes by ordinal, throwing outside 0..1.
 */
package com.fensanix.kegel.screens.course

enum class TextTheme {
    LIGHT,
    DARK;

    companion object {
        fun getType(value: Int): TextTheme {
            return entries[value]
        }
    }
}
