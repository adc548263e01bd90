/*
 * Validates an email typed on the sign-in or sign-up screen, sends it to the sign-in repository
 * and turns the reply into one-off UI events. start stores the email and, if it matches the
 * platform email pattern, picks createAccount or signIn by isSignUp. Both run on the IO dispatcher
 * and send a success into handleResultStatus, a connection failure to the no-internet event and
 * any other failure to a NoEmail error. handleRetryResult feeds a retry's outcome into the same
 * path, so start must have run first to set the email it uses. A confirmed status saves the email,
 * passes the user id to analytics, purchase and attribution services and syncs progress before
 * moving on, while a not-confirmed status opens the check-email screen.
 */
package com.fensanix.kegel.screens.signin.enter_email

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.result.ConnectionFailure
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.SignInRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.UserIdService
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.no_internet.RetryActionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnterEmailVM(
    private val isSignUp: Boolean,
    private val prefilledEmail: String,
    private val signAction: SuccessSignAction,
    private val signInRepository: SignInRepository,
    private val profileRepository: ProfileRepository,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val appsFlyerService: AppsFlyerService,
    private val serverUserProgressManager: ServerUserProgressManager,
    private val analyticsLogger: AnalyticsLogger,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val analyticsService: AnalyticsService,
    private val caltaLiaService: CaltaLiaService,
    private val userIdService: UserIdService
) : BaseViewModel() {

    private val _errorEmailEvent = SingleLiveEvent<EnterEmailError>()
    val errorEmailEvent: LiveData<EnterEmailError> = _errorEmailEvent

    private val _goToCheckEmailEvent = SingleLiveEvent<String>()
    val goToCheckEmailEvent: LiveData<String> = _goToCheckEmailEvent

    private val _goToNoInternetEvent = SingleLiveEvent<String>()
    val goToNoInternetEvent: LiveData<String> = _goToNoInternetEvent

    private val _goToNextScreenEvent = SingleLiveEvent<Unit>()
    val goToNextScreenEvent: LiveData<Unit> = _goToNextScreenEvent

    /**
     * Last email passed to start. Every later handler and analytics event reads it, and it stays
     * empty until start is called.
     */
    private var email = ""

    fun start(email: String) {
        this.email = email
        // An empty or malformed address stops here with InvalidEmail and makes no network call.
        // The email is already stored above, so the error analytics still report it.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            sendErrorEvent(EnterEmailError.InvalidEmail)
            return
        }

        if (isSignUp) {
            createAccount()
        } else {
            signIn()
        }
    }

    private fun createAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = signInRepository.signUp(email)
            if (result.isOk) {
                val data = result.value
                // A successful sign-up with no body is treated as not confirmed, which leads to
                // the check-email screen.
                val status = data?.status ?: UserEmailStatus.NOT_CONFIRMED.status
                handleResultStatus(status, data?.userId)
            }
            if (result.isErr) {
                if (result.error is ConnectionFailure) {
                    _goToNoInternetEvent.postValue(email)
                } else {
                    sendErrorEvent(EnterEmailError.NoEmail)
                }
            }
        }
    }

    /**
     * Success reuses the status handling. Any failure, connection or not, is reported as NoEmail
     * rather than leading back to the no-internet screen.
     */
    fun handleRetryResult(result: RetryActionResult) {
        if (result.isSuccess) {
            handleResultStatus(result.status, result.userId)
        } else {
            sendErrorEvent(EnterEmailError.NoEmail)
        }
    }

    /**
     * Logs the success analytics on every call, even when the status matches neither branch. A
     * null or unknown status emits no navigation event, so the screen gets no further signal.
     */
    private fun handleResultStatus(status: Int?, userId: String?) {
        sendEnterEmailScreenLoggedInAnalytics()
        when {
            status == UserEmailStatus.CONFIRMED.status -> {
                profileRepository.saveUserEmail(email)
                // Without a user id the email is still saved and progress still synced, but no
                // service receives an id and the web subscription is not checked.
                userId?.let {
                    analyticsService.updateUserProperties(it, email)
                    userIdService.setUserId(it)
                    userPurchaseRepository.updateUserId(it)
                    appsFlyerService.updateId(it)
                    updateWebSubscription(it)
                }
                serverUserProgressManager.syncUserProgress()
                serverUserProgressManager.syncUserCourseProgress()
                _goToNextScreenEvent.postValue(Unit)
            }
            status == UserEmailStatus.NOT_CONFIRMED.status -> {
                _goToCheckEmailEvent.postValue(email)
            }
        }
    }

    private fun signIn() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = signInRepository.signIn(email)
            if (result.isOk) {
                val data = result.value
                handleResultStatus(data.status, data.userId)

                // Runs after the status handling, whatever the status was. Any exception from the
                // refresh or the restore is caught and dropped, and a failing refresh skips the
                // restore.
                kotlin.runCatching {
                    caltaLiaService.refreshUserData()
                    userPurchaseRepository.restorePurchases()
                }
            }
            if (result.isErr) {
                if (result.error is ConnectionFailure) {
                    _goToNoInternetEvent.postValue(email)
                } else {
                    sendErrorEvent(EnterEmailError.NoEmail)
                }
            }
        }
    }

    private fun updateWebSubscription(userId: String) {
        // Launched on supervisorScope and not awaited, so the next-screen event is posted without
        // waiting for this sync.
        supervisorScope.launch { syncWithWebSubscriptionUseCase(userId) }
    }

    /**
     * postValue can be called from the IO coroutines that reach here. The error is posted before
     * its analytics event is logged.
     */
    private fun sendErrorEvent(error: EnterEmailError) {
        viewModelScope.launch {
            _errorEmailEvent.postValue(error)
            sendEnterEmailScreenErrorAnalytics(error)
        }
    }

    private fun sendEnterEmailScreenLoggedInAnalytics() {
        analyticsLogger.log(AnalyticsData.LoginEnterEmailSuccess(email, signAction.toSource()))
    }

    private fun sendEnterEmailScreenErrorAnalytics(error: EnterEmailError) {
        analyticsLogger.log(
            AnalyticsData.LoginEnterEmailError(
                email,
                error.toErrorReason(),
                signAction.toSource()
            )
        )
    }

    /**
     * Reports only whether a prefilled email was given, never its text.
     */
    fun sendEnterEmailScreenShownAnalytics() {
        analyticsLogger.log(
            AnalyticsData.LoginEnterEmailShown(
                prefilledEmail.length > 0,
                signAction.toSource()
            )
        )
    }
}
