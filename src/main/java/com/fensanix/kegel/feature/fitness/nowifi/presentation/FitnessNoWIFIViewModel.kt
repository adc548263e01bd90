/*
 * Backs the fitness no-connection screen, logging a shown event when created and, on retry,
 * logging the click before rechecking connectivity through the base view model.
 */
package com.fensanix.kegel.feature.fitness.nowifi.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.feature.fitness.nowifi.analytics.FitnessNoWiFiAnalyticsSender
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.nowifi.presentation.BaseNoWiFiViewModel
import kotlinx.coroutines.launch

internal class FitnessNoWIFIViewModel(
    networkUtil: NetworkUtil,
    private val analyticsSender: FitnessNoWiFiAnalyticsSender,
    private val dispatcherProvider: DispatcherProvider,
) : BaseNoWiFiViewModel(networkUtil = networkUtil) {

    init {
        analyticsSender.sendScreenShownEvent()
    }

    override fun retry() {
        analyticsSender.sendRetryClickedEvent()
        // This runs on the io dispatcher, which is why the events below use postValue rather than
        // a main-thread setter.
        viewModelScope.launch(dispatcherProvider.io) {
            // Every emitted value posts an event: true closes the screen, false shows an error.
            checkInternet().collect { hasInternet ->
                if (hasInternet) _closeScreenEvent.postValue(Unit)
                else _errorEvent.postValue(Unit)
            }
        }
    }
}
