/*
 * Drives the no-connection screen. On creation it loads the user id from the purchase repository
 * and logs a screen-shown analytics event. retry() polls in an io coroutine, and a check passes
 * only when the network is reported available and the repository's product list is non-empty. On a
 * pass it posts the billing-screen event for the retry action it was given. networkAvailableEvent
 * is posted when polling stops, whether a check passed or the time budget ran out. All events use
 * postValue because they are posted from the io dispatcher rather than the main thread.
 */
package com.fensanix.kegel.screens.main.no_internet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.nowifi.mapper.mapToErrorReason
import com.fensanix.kegel.nowifi.mapper.mapToSource
import com.fensanix.kegel.screens.signin.SuccessSignAction

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoInternetConnectionVM(
    private val retryAction: NoInternetConnectionRetryAction,
    private val successAction: SuccessSignAction,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val analyticsLogger: AnalyticsLogger,
    private val networkUtil: NetworkUtil,
    private val dispatcherProvider: DispatcherProvider
): BaseViewModel() {

    /**
     * Posted when the retry wait ends, on success and on timeout alike.
     */
    private val _networkAvailableEvent = SingleLiveEvent<Unit>()
    val networkAvailableEvent: LiveData<Unit> = _networkAvailableEvent

    /**
     * Posted only when a retry check passes, for every retry action variant.
     */
    private val _openOnboardBillingScreenEvent = SingleLiveEvent<Unit>()
    val openOnboardBillingScreenEvent: LiveData<Unit> = _openOnboardBillingScreenEvent

    private val _userId = MutableLiveData<String>()
    val userId: LiveData<String>
        get() = _userId

    init {
        initUserId()
        sendScreenShownAnalytics()
    }

    private fun isNetworkAvailable() = networkUtil.isNetworkAvailable()

    private fun initUserId() {
        _userId.value = userPurchaseRepository.userId
    }

    fun retry() {
        viewModelScope.launch(dispatcherProvider.io) {
            sendRetryButtonClickedAnalytics()
            // With the next one-second delay and the loop's own delay, the first check happens
            // about 2.25 seconds after the tap.
            delay(250)
            // All retry actions wait for the network the same way
            when(retryAction) {
                is NoInternetConnectionRetryAction.OnboardBillingAction,
                is NoInternetConnectionRetryAction.OnboardDarkBillingAction,
                is NoInternetConnectionRetryAction.OnboardHybridDarkBillingAction -> Unit
            }
            // Remaining budget in milliseconds. Each failed check costs 1000, so with no
            // connection there are ten checks, the last about 11.25 seconds after the tap.
            var currentTime = 10000 // 10 seconds
            delay(1000)
            while (currentTime > 0) {
                delay(1000)
                // Network alone is not enough; the product list must also be loaded before the
                // billing screen can be opened.
                if (isNetworkAvailable() &&
                    userPurchaseRepository.productList.orEmpty().isNotEmpty()
                ) {
                    // Subtracting the whole budget takes the counter to zero or below, so this is
                    // the last iteration.
                    currentTime -= 10000
                    networkAvailableNow()
                    _networkAvailableEvent.postValue(Unit)
                } else {
                    currentTime -= 1000
                }
                // This is reached after a passing check or after the tenth failed one.
                if (currentTime <= 0) {
                    _networkAvailableEvent.postValue(Unit)
                }
            }
        }
    }

    /**
     * All three variants post the same event. The when stays exhaustive over the sealed class, so
     * a new variant needs its own branch here.
     */
    private fun networkAvailableNow() {
        when(retryAction) {
            is NoInternetConnectionRetryAction.OnboardBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
            is NoInternetConnectionRetryAction.OnboardDarkBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
            is NoInternetConnectionRetryAction.OnboardHybridDarkBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
        }
    }

    private fun sendRetryButtonClickedAnalytics() {
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
    }

    private fun sendScreenShownAnalytics() {
        // If there is no source for this success action, no screen-shown event is logged.
        val source = mapToSource(successAction) ?: return
        val reason = mapToErrorReason(
            isNetworkAvailable(),
            userPurchaseRepository.productList.orEmpty()
        )
        analyticsLogger.log(
            AnalyticsData.NoWifiShown(source, reason)
        )
    }
}
