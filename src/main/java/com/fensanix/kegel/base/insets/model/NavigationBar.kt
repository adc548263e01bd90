/*
 * Navigation bar height, with zero as the initial value.
 */
package com.fensanix.kegel.base.insets.model

data class NavigationBar(val height: Int) {

    companion object {
        val initial = NavigationBar(height = 0)
    }
}
