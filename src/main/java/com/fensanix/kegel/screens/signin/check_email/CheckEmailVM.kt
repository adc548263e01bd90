/*
 * Drives the check-email sign-in screen through three one-shot events for the UI.
 * checkEmailConfirmation asks the repository whether the address is confirmed, off the main
 * thread. A confirmed result spreads the returned user id to profile, analytics, purchases and
 * AppsFlyer, starts a web subscription sync, then signals success. A connection failure opens the
 * no-internet screen with the email, and any other outcome shows the check-email error. resendMail
 * asks the repository to resend the confirmation mail, at most once per two-minute window.
 */
package com.fensanix.kegel.screens.signin.check_email

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.result.ConnectionFailure
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventPublisher
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.fensanix.kegel.feature.signin.common.model.UserEmailStatus
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.service.AppsFlyerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 1000 * 60 * 2 = 120000 ms between accepted resend requests.
 */
private const val RESEND_PERIOD_TIME = 1000 * 60 * 2 // 2 MINUTES

class CheckEmailVM(
    private val signInRepository: SignInRepository,
    private val profileRepository: ProfileRepository,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val appsFlyerService: AppsFlyerService,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val analyticsService: AnalyticsService,
    private val userIdUpdateEventPublisher: UserIdUpdateEventPublisher
): BaseViewModel() {

    /**
     * Starting at 0 lets the first resend pass, because current epoch millis are far past the
     * 120000 ms window.
     */
    private var lastTimeResend = 0L

    private val _successEvent = SingleLiveEvent<Unit>()
    val successEvent: LiveData<Unit> = _successEvent

    private val _showErrorCheckEmailEvent = SingleLiveEvent<Unit>()
    val showErrorCheckEmailEvent: LiveData<Unit> = _showErrorCheckEmailEvent

    private val _goToNoInternetEvent = SingleLiveEvent<String>()
    val goToNoInternetEvent: LiveData<String> = _goToNoInternetEvent

    /**
     * handleCheckResult saves this property, not the argument passed to checkEmailConfirmation, so
     * it must be set before a confirmation check.
     */
    internal var email: String = ""

    fun checkEmailConfirmation(email: String) {
        // The work runs on the IO dispatcher, so every event is sent with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result = signInRepository.checkEmailConfirmation(email)
            if (result.isOk) {
                handleCheckResult(result.value)
            }
            if (result.isErr) {
                // Only ConnectionFailure leads to the no-internet dialog. Any other error shows
                // the same event as an unconfirmed email.
                if (result.error is ConnectionFailure) {
                    _goToNoInternetEvent.postValue(email)
                } else {
                    _showErrorCheckEmailEvent.postValue(Unit)
                }
            }
        }
    }

    fun resendMail(email: String) {
        // Example: a resend accepted at t=0 and a new call at t=90000 gives 90000 < 120000, so the
        // call is dropped; a call at t=120000 goes through.
        if (System.currentTimeMillis() - lastTimeResend < RESEND_PERIOD_TIME) {
            return
        }
        // The timestamp is stored before the request is sent, so a failed resend still starts the
        // two-minute wait.
        lastTimeResend = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val result = signInRepository.resendEmailConfirmation(email)
            if (result.isOk) {
                val data = result.value
            }
            if (result.isErr) {
                val isConnectionError = result.error is ConnectionFailure
            }
        }
    }

    private suspend fun handleCheckResult(result: AuthResult) {
        // Each of the two statuses posts exactly one event; only CONFIRMED writes any user state.
        when (result.status) {
            UserEmailStatus.CONFIRMED -> {
                profileRepository.saveUserEmail(email)
                val userId = result.userId
                analyticsService.updateUserProperties(userId, email)
                userIdUpdateEventPublisher.onUseIdChanged(userId, UserIdUpdateSource.WEB)
                userPurchaseRepository.updateUserId(userId)
                appsFlyerService.updateId(userId)
                // The sync is launched and not awaited, so success is posted without waiting for
                // it to finish.
                updateWebSubscription(userId)
                _successEvent.postValue(Unit)
            }
            UserEmailStatus.NOT_CONFIRMED -> {
                _showErrorCheckEmailEvent.postValue(Unit)
            }
        }
    }

    private fun updateWebSubscription(userId: String) {
        // The sync runs in supervisorScope rather than in this coroutine, so it is not cancelled
        // if this coroutine is.
        supervisorScope.launch {
            syncWithWebSubscriptionUseCase(userId)
        }
    }
}
