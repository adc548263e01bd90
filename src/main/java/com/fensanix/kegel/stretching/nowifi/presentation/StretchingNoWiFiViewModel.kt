/*
 * Rechecks the connection when the user retries, then closes the screen or shows an error through
 * the events kept in the base no-connection view model.
 */
package com.fensanix.kegel.stretching.nowifi.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.nowifi.presentation.BaseNoWiFiViewModel
import kotlinx.coroutines.launch

class StretchingNoWiFiViewModel(
    networkUtil: NetworkUtil,
    private val dispatcherProvider: DispatcherProvider
) : BaseNoWiFiViewModel(networkUtil) {

    override fun retry() {
        // This runs on the IO dispatcher, so results go out through postValue, which hands them to
        // the main thread.
        viewModelScope.launch(dispatcherProvider.io) {
            checkInternet().collect { isConnected ->
                if (isConnected) {
                    _closeScreenEvent.postValue(Unit)
                } else {
                    _errorEvent.postValue(Unit)
                }
            }
        }
    }
}
