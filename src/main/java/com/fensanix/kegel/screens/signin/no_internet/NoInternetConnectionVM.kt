/*
 * Drives a retry screen shown after a network failure during sign-in or before a billing screen.
 * The retry action passed in decides what retry() does: email actions repeat a check-email,
 * sign-up or sign-in call and report the outcome through successEvent or errorEvent, while the
 * three billing actions poll for network and products and then fire navigation events.
 * Construction reads the stored user id and logs a screen-shown event. retry() runs on the IO
 * dispatcher, so every later event is published with postValue.
 */
package com.fensanix.kegel.screens.signin.no_internet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.result.ConnectionFailure
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.repository.SignInRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoInternetConnectionVM constructor(
    private val retryAction: NoInternetConnectionRetryAction,
    private val successAction: SuccessSignAction,
    private val signInRepository: SignInRepository,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val analyticsLogger: AnalyticsLogger
) : BaseViewModel() {

    /**
     * Carries RetryActionResult values, both when the repeated request succeeds and when it fails
     * with an error other than a connection failure.
     */
    private val _successEvent = SingleLiveEvent<NoConnectionInternetResult>()
    val successEvent: LiveData<NoConnectionInternetResult> = _successEvent

    /**
     * Receives the same retry action back when the repeat still hits a ConnectionFailure, so the
     * screen can offer another retry with identical parameters.
     */
    private val _errorEvent = SingleLiveEvent<NoInternetConnectionRetryAction>()
    val errorEvent: LiveData<NoInternetConnectionRetryAction> = _errorEvent

    private val _networkAvailableEvent = SingleLiveEvent<Unit>()
    val networkAvailableEvent: LiveData<Unit> = _networkAvailableEvent

    private val _openOnboardBillingScreenEvent = SingleLiveEvent<Unit>()
    val openOnboardBillingScreenEvent: LiveData<Unit> = _openOnboardBillingScreenEvent

    private val _userId = MutableLiveData<String?>()
    val userId: LiveData<String?> = _userId

    /**
     * initUserId uses setValue, which LiveData only accepts on the main thread, so the view model
     * must be built there.
     */
    init {
        initUserId()
        sendScreenShownAnalytics()
    }

    /**
     * Read only by the EnterEmailAction branch to choose between signUp and signIn. It is
     * initialised after the init block, which does not touch it.
     */
    private var isSignUp: Boolean = retryAction.signUp

    /**
     * Only connection failures reach errorEvent. Any other failure still goes to successEvent, but
     * as a result with isSuccess false and no status or user id.
     */
    private fun handleError(failure: Failure) {
        if (failure is ConnectionFailure) {
            _errorEvent.postValue(retryAction)
        } else {
            val successfullyRetriedAction = RetryActionResult(
                isSuccess = false,
                status = null,
                userId = null
            )
            _successEvent.postValue(successfullyRetriedAction)
        }
    }

    private fun handleSuccess(status: Int?, userId: String?) {
        val successfullyRetriedAction = RetryActionResult(
            isSuccess = true,
            status = status,
            userId = userId
        )
        _successEvent.postValue(successfullyRetriedAction)
    }

    fun retry() {
        // Runs on the IO dispatcher for the repository calls and the polling, which is why results
        // are posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            sendRetryButtonClickedAnalytics()
            delay(250L)
            when (retryAction) {
                is NoInternetConnectionRetryAction.CheckEmailAction -> {
                    val result = signInRepository.checkEmailConfirmation(retryAction.email)
                    if (result.isOk) {
                        val data = result.value
                        handleSuccess(data?.status, data?.userId)
                    }
                    if (result.isErr) {
                        handleError(result.error)
                    }
                }
                is NoInternetConnectionRetryAction.EnterEmailAction -> {
                    // The sign-up path passes on only the status and leaves userId null. Sign-in
                    // and email confirmation also pass the user id.
                    if (isSignUp) {
                        val result = signInRepository.signUp(retryAction.email)
                        if (result.isOk) {
                            val data = result.value
                            handleSuccess(data?.status, null)
                        }
                        if (result.isErr) {
                            handleError(result.error)
                        }
                    } else {
                        val result = signInRepository.signIn(retryAction.email)
                        if (result.isOk) {
                            val data = result.value
                            handleSuccess(data.status, data.userId)
                        }
                        if (result.isErr) {
                            handleError(result.error)
                        }
                    }
                }
                is NoInternetConnectionRetryAction.OnboardBillingAction -> {
                    // Polls once a second after an initial one-second pause. The counter starts at
                    // 10,000 and each miss takes away 1,000. With no network or an empty product
                    // list, the loop gives up after ten polls, about eleven seconds in all, and
                    // posts networkAvailableEvent anyway.
                    delay(1000)
                    var timeoutWaitingInternetConnection = 10_000
                    while (timeoutWaitingInternetConnection > 0) {
                        delay(1000)
                        if (isNetworkAvailable() && userPurchaseRepository.getProductList().isNotEmpty()) {
                            // Subtracting the whole budget drives the counter to zero or below, so
                            // this pass is the last. The billing screen event is posted before
                            // networkAvailableEvent.
                            timeoutWaitingInternetConnection -= 10_000
                            networkAvailableNow()
                            _networkAvailableEvent.postValue(Unit)
                        } else {
                            timeoutWaitingInternetConnection -= 1_000
                        }
                        if (timeoutWaitingInternetConnection <= 0) {
                            _networkAvailableEvent.postValue(Unit)
                        }
                    }
                }
                is NoInternetConnectionRetryAction.OnboardDarkBillingAction -> {
                    // Same polling and timeout as the OnboardBillingAction branch above.
                    delay(1000)
                    var timeoutWaitingInternetConnection = 10_000
                    while (timeoutWaitingInternetConnection > 0) {
                        delay(1000)
                        if (isNetworkAvailable() && userPurchaseRepository.getProductList().isNotEmpty()) {
                            timeoutWaitingInternetConnection -= 10_000
                            networkAvailableNow()
                            _networkAvailableEvent.postValue(Unit)
                        } else {
                            timeoutWaitingInternetConnection -= 1_000
                        }
                        if (timeoutWaitingInternetConnection <= 0) {
                            _networkAvailableEvent.postValue(Unit)
                        }
                    }
                }
                is NoInternetConnectionRetryAction.OnboardHybridDarkBillingAction -> {
                    // Same polling and timeout as the OnboardBillingAction branch above.
                    delay(1000)
                    var timeoutWaitingInternetConnection = 10_000
                    while (timeoutWaitingInternetConnection > 0) {
                        delay(1000)
                        if (isNetworkAvailable() && userPurchaseRepository.getProductList().isNotEmpty()) {
                            timeoutWaitingInternetConnection -= 10_000
                            networkAvailableNow()
                            _networkAvailableEvent.postValue(Unit)
                        } else {
                            timeoutWaitingInternetConnection -= 1_000
                        }
                        if (timeoutWaitingInternetConnection <= 0) {
                            _networkAvailableEvent.postValue(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * All three billing actions open the same onboarding billing screen. Email actions post
     * nothing here.
     */
    private fun networkAvailableNow() {
        when {
            retryAction is NoInternetConnectionRetryAction.OnboardBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
            retryAction is NoInternetConnectionRetryAction.OnboardDarkBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
            retryAction is NoInternetConnectionRetryAction.OnboardHybridDarkBillingAction -> {
                _openOnboardBillingScreenEvent.postValue(Unit)
            }
        }
    }

    private fun initUserId() {
        _userId.value = userPurchaseRepository.getUserId()
    }

    private fun sendRetryButtonClickedAnalytics() {
        analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
    }

    private fun sendScreenShownAnalytics() {
        // Logs nothing when mapToSource returns null for this pair of actions. Otherwise the
        // reason comes from the current network state and the product list.
        val source = mapToSource(retryAction, successAction) ?: return
        val reason = mapToErrorReason(isNetworkAvailable(), userPurchaseRepository.getProductList())
        analyticsLogger.log(AnalyticsData.NoWifiShown(source, reason))
    }
}
