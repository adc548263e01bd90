/*
 * Show and hide calls set a Boolean event, read through navbarVisibilityEvent.
 */
package com.fensanix.kegel.base.navbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent

class NavbarViewModel : BaseViewModel() {

    private val _navbarVisibilityEvent = SingleLiveEvent<Boolean>()
    /**
     * Each read builds a new distinctUntilChanged wrapper, so a repeated show or hide is dropped
     * only within one observed instance.
     */
    val navbarVisibilityEvent: LiveData<Boolean>
        get() = _navbarVisibilityEvent.distinctUntilChanged()

    fun showNavbar() {
        _navbarVisibilityEvent.value = true
    }

    fun hideNavbar() {
        _navbarVisibilityEvent.value = false
    }
}
