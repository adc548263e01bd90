/*
 * Holds a system bar height, with a zero-height value to start from.
 */
package com.fensanix.kegel.base.insets.model

data class SystemBars(
    val height: Int
) {
    companion object {
        val initial = SystemBars(height = 0)
    }
}
