/*
 * Exposes navbar visibility as a single-delivery event, which hideNavbar and showNavbar set to
 * false or true.
 */
package com.fensanix.kegel.base.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent

class NavbarViewModel: BaseViewModel() {

    private val _navbarVisibilityEvent =  SingleLiveEvent<Boolean>()
    val navbarVisibilityEvent: LiveData<Boolean>
        get() = _navbarVisibilityEvent.distinctUntilChanged()

    fun hideNavbar() {
        _navbarVisibilityEvent.value = false
    }

    fun showNavbar() {
        _navbarVisibilityEvent.value = true
    }
}
