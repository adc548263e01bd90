/*
 * Base view model for screens shown without a connection. It exposes error and close events and a
 * loading flag, and subclasses supply retry. It also gives them a cold flow that polls NetworkUtil
 * until the network appears or ten seconds pass.
 */
package com.fensanix.kegel.nowifi.presentation

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

abstract class BaseNoWiFiViewModel(
    private val networkUtil: NetworkUtil
) : BaseViewModel() {

    val _errorEvent = SingleLiveEvent<Unit>()
    val errorEvent: LiveData<Unit> = _errorEvent

    val _closeScreenEvent = SingleLiveEvent<Unit>()
    val closeScreenEvent: LiveData<Unit> = _closeScreenEvent

    protected val _showLoadingEvent = MutableStateFlow(false)
    val showLoadingEvent: StateFlow<Boolean> = _showLoadingEvent.asStateFlow()

    /** Polls the network every second for up to the threshold; emits true once it is available, false on timeout. */
    protected fun checkInternet(): Flow<Boolean> = flow {
        var hasInternet = false
        var timeLeftMs = CHECK_INTERNET_THRESHOLD_MS

        while (timeLeftMs > 0) {
            delay(CHECK_INTERNET_INTERVAL_MS)
            if (networkUtil.isNetworkAvailable()) {
                // Subtracting the whole threshold drops timeLeftMs to zero or below, so the loop
                // ends right after the first success; for example, found on the third poll, 8000 −
                // 10000 = −2000.
                timeLeftMs -= CHECK_INTERNET_THRESHOLD_MS
                emit(true)
                hasInternet = true
            } else {
                timeLeftMs -= CHECK_INTERNET_INTERVAL_MS
            }
        }

        if (!hasInternet) {
            // Staying offline throughout means ten one-second polls before this single false.
            emit(false)
        }
    }

    abstract fun retry()
}

private const val CHECK_INTERNET_INTERVAL_MS = 1000L

private const val CHECK_INTERNET_THRESHOLD_MS = 10000L
