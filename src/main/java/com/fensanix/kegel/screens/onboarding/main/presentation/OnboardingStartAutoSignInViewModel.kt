/*
 * Drives automatic sign-in on the onboarding start screen and exposes the outcome as a login state
 * in a StateFlow, plus one-off navigation events through a single-slot channel. initialize picks a
 * path from two stored facts: whether auto sign-in was completed and whether the user is logged
 * in. It either resyncs the web subscription, does nothing, or waits for the first deeplink event
 * carrying a web user id. Sign-in and subscription sync each run their request alongside an
 * optional minimum loading delay. Their results map to Success, NoSubscription, NoWiFi or Failed,
 * and the user buttons restart the attempt from those failure states.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation

import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.deeplink.domain.subscriber.DeeplinkBusinessEventSubscriber
import com.fensanix.kegel.core.onboarding.domain.OnboardingAutoSignInCompletedStateUseCase
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignInUseCase
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import com.fensanix.kegel.screens.onboarding.main.analytics.OnboardingStartAnalyticsSender
import com.fensanix.kegel.screens.onboarding.main.presentation.mappers.mapToAnalyticsSource
import com.fensanix.kegel.screens.onboarding.main.presentation.mappers.mapToAutoSingInFailedAnalyticsReason
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartEvent
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartScreenState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.login.OnboardingStartLoginFailState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.login.OnboardingStartLoginState
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

private const val REQUEST_DELAY = 3_000L

// Minimum time the loading state is shown when a retry is requested by the user
private const val DEFAULT_DELAY_MS = 3000L

class OnboardingStartAutoSignInViewModel(
    private val analyticsSender: OnboardingStartAnalyticsSender,
    private val deeplinkBusinessEventSubscriber: DeeplinkBusinessEventSubscriber,
    private val signInUseCase: SignInUseCase,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val applyWebSubscriptionDifficultyLevelUseCase: ApplyWebSubscriptionDifficultyLevelUseCase,
    private val refreshUserPrimaryDataUseCase: RefreshUserPrimaryDataUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val getBillingScreenTypeUseCase: GetBillingScreenTypeUseCase,
    private val onboardingAutoSignInCompletedStateUseCase: OnboardingAutoSignInCompletedStateUseCase,
    private val userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    private val getProfileEmailUseCase: GetProfileEmailUseCase,
) {

    private val _viewState = MutableStateFlow(OnboardingStartScreenState.LoginState.initial)

    val viewState: StateFlow<OnboardingStartScreenState.LoginState> = _viewState.asStateFlow()

    private val _event = Channel<OnboardingStartEvent>(1)

    val event: Flow<OnboardingStartEvent> = _event.receiveAsFlow()

    /**
     * Suspends until its chosen path ends; in the deeplink path that means until the first event
     * arrives and the whole sign-in has been handled.
     */
    suspend fun initialize() {
        val hasCompletedAutoSignIn = wasAutoSignInCompleted()
        val isUserLoggedIn = getLoginStatusUseCase()
        when {
            // Example: completed and logged in syncs the subscription, while exactly one of the
            // two being true returns and leaves the state at its initial value.
            hasCompletedAutoSignIn && isUserLoggedIn -> initWithWebSubscription()
            hasCompletedAutoSignIn || isUserLoggedIn -> return
            else -> subscribeToDeeplinkEvents()
        }
    }

    private suspend fun wasAutoSignInCompleted() = onboardingAutoSignInCompletedStateUseCase.isAutoSignInCompleted()

    private suspend fun initWithWebSubscription() {
        val userId = getUserIdUseCase()
        // Sets Loading before the request so the screen shows progress; no minimum delay is used
        // on this start-up path.
        updateViewStateWithLoadingState(webUserId = userId)
        updateWebSubscription(userId = userId, withDelay = false)
    }

    private suspend fun subscribeToDeeplinkEvents() {
        // take(1) ends the collection after one event, so the sign-in runs inside collect and
        // later deeplink events are not handled here.
        deeplinkBusinessEventSubscriber.event.take(1).collect { event ->
            analyticsSender.sendAutoSignInStartEvent(source = event.mapToAnalyticsSource())
            updateViewStateWithLoadingState(webUserId = event.userId)
            startAutoSignIn(showLoading = false)
        }
    }

    /**
     * NotInitialized starts ordinary onboarding. Loading only sets Loading again without a new
     * request. Failed, NoSubscription and NoWiFi switch to Loading and retry with the minimum
     * delay, and Success repeats the success event.
     */
    suspend fun onGetStarted() {
        val showLoading = true
        when (val loginState = _viewState.value.loginState) {
            OnboardingStartLoginState.NotInitialized -> {
                startOnboardingFlow()
            }

            is OnboardingStartLoginState.Loading -> emitLoginScreenState()
            is OnboardingStartLoginState.Failed,
            is OnboardingStartLoginState.NoSubscription,
            is OnboardingStartLoginState.NoWiFi,
            -> {
                emitLoginScreenState()
                startAutoSignIn(showLoading = showLoading)
            }

            is OnboardingStartLoginState.Success -> {
                sendEvent(OnboardingStartEvent.ShowAutoSignInSuccess)
            }
        }
    }

    private fun startOnboardingFlow() {
        analyticsSender.sendOnboardingStartedEvent()
        sendEvent(OnboardingStartEvent.StartOnboardingFlow)
    }

    /**
     * Mirrors onGetStarted except that NotInitialized opens the manual sign-in flow instead of
     * onboarding.
     */
    suspend fun startSignIn() {
        val shouldShowLoading = true
        when (val currentState = _viewState.value.loginState) {
            OnboardingStartLoginState.NotInitialized -> {
                sendEvent(OnboardingStartEvent.StartSignInFlow)
            }

            is OnboardingStartLoginState.Loading -> emitLoginScreenState()

            is OnboardingStartLoginState.Failed,
            is OnboardingStartLoginState.NoSubscription,
            is OnboardingStartLoginState.NoWiFi,
            -> {
                emitLoginScreenState()
                startAutoSignIn(showLoading = shouldShowLoading)
            }

            is OnboardingStartLoginState.Success -> {
                sendEvent(OnboardingStartEvent.ShowAutoSignInSuccess)
            }
        }
    }

    private fun emitLoginScreenState() {
        _viewState.update {
            it.copy(loginState = OnboardingStartLoginState.Loading)
        }
    }

    /**
     * The support email event carries the user id current at the time of the call.
     */
    fun contactSupport() {
        val userId = getUserIdUseCase()
        sendEvent(OnboardingStartEvent.OpenEmail(userId))
    }

    /**
     * Updates the first-launch state and clears the completed flag before choosing billing. After
     * that, a logged-in user's later initialize takes the do-nothing branch instead of resyncing.
     */
    suspend fun completeOnboarding() {
        userFirstTimeLaunchStateUseCase.updateState()
        onboardingAutoSignInCompletedStateUseCase.clearAutoSignInCompleted()
        // Trial and Trial_Payfull map to the dark billing screen and Base_V2 to the hybrid dark
        // one; any other type gets the plain screen.
        val event = when (getBillingScreenTypeUseCase()) {
            BillingScreenType.Trial,
            BillingScreenType.Trial_Payfull -> OnboardingStartEvent.OpenNonCloseDarkBilling
            BillingScreenType.Base_V2 -> OnboardingStartEvent.OpenNonCloseHybridDarkBilling
            else -> OnboardingStartEvent.OpenNonCloseBilling
        }
        sendEvent(event)
    }

    /**
     * A NoWiFi state stays NoWiFi with its loading flag on, so that screen shows progress. Other
     * states go through updateViewStateWithLoading, and the sign-in restarts in both cases.
     */
    suspend fun retrySignIn() {
        val showLoading = true
        if (_viewState.value.loginState is OnboardingStartLoginState.NoWiFi) {
            updateViewStateWithNoWiFi(isLoading = showLoading)
        } else {
            updateViewStateWithLoading()
        }
        startAutoSignIn(showLoading = showLoading)
    }

    /**
     * NotInitialized, Success and NoSubscription are left untouched, NoWiFi turns on its loading
     * flag, and Loading and Failed become Loading with the stored user id kept.
     */
    private fun updateViewStateWithLoading() {
        val showLoading = true
        when (val currentState = _viewState.value.loginState) {
            OnboardingStartLoginState.NotInitialized,
            is OnboardingStartLoginState.Success,
            is OnboardingStartLoginState.NoSubscription,
            -> return

            is OnboardingStartLoginState.NoWiFi -> updateViewStateWithNoWiFi(isLoading = showLoading)

            is OnboardingStartLoginState.Loading,
            is OnboardingStartLoginState.Failed,
            -> updateViewStateWithLoadingState()
        }
    }

    /**
     * A logged-in user skips sign-in and only resyncs the subscription with the stored user id, so
     * a retry after a failed sync does not sign in again. The loading flag doubles as the
     * minimum-delay switch.
     */
    private suspend fun startAutoSignIn(showLoading: Boolean) {
        if (getLoginStatusUseCase()) {
            val userId = getUserIdUseCase()
            updateWebSubscription(userId = userId, withDelay = showLoading)
        } else {
            signIn(showLoading = showLoading)
        }
    }

    /**
     * The default argument rereads the current id, so a call without arguments keeps the stored id
     * and only switches to Loading.
     */
    private fun updateViewStateWithLoadingState(webUserId: String = _viewState.value.webUserId) {
        _viewState.update {
            it.copy(userId = webUserId, loginState = OnboardingStartLoginState.Loading)
        }
    }

    private suspend fun signIn(showLoading: Boolean) {
        // The request is started before the delay, so both run together. With the delay, the
        // result is handled after max(request time, 3000 ms): a 1 s request is handled at 3 s, and
        // a 5 s one at 5 s. coroutineScope waits for the async child before returning.
        coroutineScope {
            val signInResult = async { signInUseCase.signInWithWebUserId(_viewState.value.webUserId) }

            if (showLoading) delay(DEFAULT_DELAY_MS)

            // Only one of the two handlers runs for a given result.
            signInResult.await().onErr { error ->
                handleSignInError(error)
            }.onOk { result ->
                handleSignInSuccessResult(result)
            }
        }
    }

    /**
     * User data is refreshed and the completed flag set before the subscription sync. The call
     * from signIn uses the default, so no second minimum delay follows the sign-in.
     */
    private suspend fun handleSignInSuccessResult(
        authResult: AuthResult.SignInResult,
        withDelay: Boolean = false,
    ) {
        doOnSuccessAuthResult(authResult)

        val userId = authResult.userId

        updateWebSubscription(userId = userId, withDelay = withDelay)
    }

    /**
     * Network errors show NoWiFi with loading off and send no analytics. NotFound becomes
     * UserNotFound, while the remaining failures become the generic Error. Both of those failure
     * states send a fail analytics event.
     */
    private fun handleSignInError(failure: Failure) {
        when (failure) {
            is NetworkUnavailableFailure,
            is NetworkFailure,
            -> updateViewStateWithNoWiFi(isLoading = false)

            is NotFoundFailure -> {
                updateViewStateWithError(failState = OnboardingStartLoginFailState.UserNotFound)
                sendFailAnalyticsEvent(failure)
            }

            is NetworkTimeout,
            is ParsingFailure,
            is UnknownFailure,
            is ResponseFailure,
            -> {
                updateViewStateWithError(failState = OnboardingStartLoginFailState.Error)
                sendFailAnalyticsEvent(failure)
            }
        }
    }

    private suspend fun doOnSuccessAuthResult(authResult: AuthResult.SignInResult) {
        val userId = authResult.userId
        val source = InvalidUserIdSource.OnboardingAutoSignIn
        val email = authResult.email
        refreshUserPrimaryDataUseCase(userId, email, source)
        // Together with the login status, this flag sends the next initialize down the resync
        // path.
        onboardingAutoSignInCompletedStateUseCase.markAutoSignInCompleted()
    }

    /**
     * Uses the same concurrent request-and-delay pattern as signIn, where the delay only sets a
     * minimum time before the result is handled.
     */
    private suspend fun updateWebSubscription(userId: String, withDelay: Boolean) {
        coroutineScope {
            val webSubscriptionResult = async { syncWithWebSubscriptionUseCase(userId) }

            if (withDelay) delay(DEFAULT_DELAY_MS)

            webSubscriptionResult.await().onErr { error ->
                handleWebSubscriptionError(error)
            }.onOk {
                handleWebSubscriptionResult()
            }
        }
    }

    /**
     * The difficulty level is applied before any check. Active store purchases are enough for
     * success; otherwise the web subscription state decides between success and NoSubscription.
     */
    private suspend fun handleWebSubscriptionResult() {
        applyWebSubscriptionDifficultyLevelUseCase()
        if (hasActivePurchasesUseCase()) {
            // The Success state is set before the event is sent, so a collector reacting to the
            // event already sees Success.
            emitSuccessLoginState()
            sendEvent(OnboardingStartEvent.ShowAutoSignInSuccess)
        } else {
            val webSubscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()
            if (!webSubscriptionState.isActive) {
                sendNoSubscriptionAnalyticsEvent()
                updateViewStateWithNoSubscription()
            } else {
                emitSuccessLoginState()
                sendEvent(OnboardingStartEvent.ShowAutoSignInSuccess)
            }
        }
    }

    /**
     * NotFound here means no subscription rather than an unknown user, so it shows NoSubscription
     * instead of Failed.
     */
    private fun handleWebSubscriptionError(failure: Failure) {
        when (failure) {
            is NetworkUnavailableFailure,
            is NetworkFailure,
            -> updateViewStateWithNoWiFi(isLoading = false)

            is NotFoundFailure -> {
                updateViewStateWithNoSubscription()
                sendNoSubscriptionAnalyticsEvent()
            }

            is NetworkTimeout,
            is ParsingFailure,
            is UnknownFailure,
            is ResponseFailure,
            -> {
                updateViewStateWithError(failState = OnboardingStartLoginFailState.Error)
                sendFailAnalyticsEvent(failure)
            }
        }
    }

    private fun emitSuccessLoginState() {
        emitLoginState(loginState = OnboardingStartLoginState.Success)
    }

    private fun sendEvent(value: OnboardingStartEvent) {
        _event.trySend(value)
    }

    private fun sendNoSubscriptionAnalyticsEvent() {
        // A missing email is passed to analytics through orEmpty instead of as null.
        val email = getProfileEmailUseCase().orEmpty()
        analyticsSender.sendNoSubscriptionShownEvent(email = email)
    }

    /**
     * Each failure state records the user id read at the moment of the failure.
     */
    private fun updateViewStateWithNoWiFi(isLoading: Boolean) {
        emitLoginState(
            loginState = OnboardingStartLoginState.NoWiFi(state = NoWiFiViewState(isLoading, getUserIdUseCase())),
        )
    }

    private fun updateViewStateWithNoSubscription() {
        emitLoginState(loginState = OnboardingStartLoginState.NoSubscription(getUserIdUseCase()))
    }

    private fun updateViewStateWithError(failState: OnboardingStartLoginFailState) {
        emitLoginState(
            loginState = OnboardingStartLoginState.Failed(state = failState, userId = getUserIdUseCase()),
        )
    }

    private fun sendFailAnalyticsEvent(failure: Failure) {
        analyticsSender.sendSignInFailedShownEvent(
            reason = failure.mapToAutoSingInFailedAnalyticsReason(),
        )
    }

    /**
     * Replaces only the login state and keeps the other fields, such as the stored user id.
     */
    private fun emitLoginState(loginState: OnboardingStartLoginState) {
        _viewState.update {
            it.copy(loginState = loginState)
        }
    }
}
