/*
 * Combined insets snapshot, whose initial value is built from each part's zero value and seeds the
 * insets holder.
 */
package com.fensanix.kegel.base.insets.model

data class Insets(val ime: Ime, val statusBar: StatusBar, val navigationBar: NavigationBar) {

    companion object {
        val initial = Insets(
            ime = Ime.initial,
            statusBar = StatusBar.initial,
            navigationBar = NavigationBar.initial,
        )
    }
}
