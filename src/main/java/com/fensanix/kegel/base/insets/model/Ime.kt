/*
 * Keyboard state, where the initial value means hidden with zero height.
 */
package com.fensanix.kegel.base.insets.model

data class Ime(val isVisible: Boolean, val height: Int) {

    companion object {
        val initial = Ime(isVisible = false, height = 0)
    }
}
