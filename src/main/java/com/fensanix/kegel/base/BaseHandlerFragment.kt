/*
 * Extends BaseFragment so every network error from the subclass's baseViewModel reaches
 * handleError, which toasts its message.
 */
package com.fensanix.kegel.base

import androidx.viewbinding.ViewBinding

abstract class BaseHandlerFragment<VB : ViewBinding>(vbClass: Class<VB>) : BaseFragment<VB>(vbClass) {

    protected abstract val baseViewModel: BaseNetworkViewModel

    override fun setupObservers() {
        super.setupObservers()
        baseViewModel.networkErrorEvent.observe { handleError(it) }
    }
}
