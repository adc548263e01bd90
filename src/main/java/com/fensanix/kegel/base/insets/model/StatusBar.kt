/*
 * Status bar height, with zero as the initial value.
 */
package com.fensanix.kegel.base.insets.model

data class StatusBar(val height: Int) {

    companion object {
        val initial = StatusBar(height = 0)
    }
}
