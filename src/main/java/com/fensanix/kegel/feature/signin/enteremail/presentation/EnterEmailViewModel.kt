/*
 * Drives the enter-email screen. It keeps a ViewState in a StateFlow, takes email edits and
 * keyboard, button, retry and back actions, and turns them into sign-in, sign-up and
 * web-subscription sync requests. init() fills in the email and, for Google auth on a fresh state,
 * starts the flow itself. start() syncs the web subscription of a user who is already logged in;
 * otherwise it signs in with the email held in the state, and a not-found result on the SignUp
 * destination falls through to account creation. Each outcome either changes the view state or
 * sends a one-shot navigation Event through a channel.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.user.domain.RefreshUserPrimaryDataUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.domain.usecase.subscription.ApplyWebSubscriptionDifficultyLevelUseCase
import com.fensanix.kegel.domain.usecase.subscription.SyncWithWebSubscriptionUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignInUseCase
import com.fensanix.kegel.feature.signin.common.domain.usecase.SignUpUseCase
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signin.enteremail.analytics.EnterEmailAnalyticsSender
import com.fensanix.kegel.feature.signin.enteremail.analytics.mapToSingInFailedAnalyticsFailureName
import com.fensanix.kegel.feature.signin.enteremail.analytics.mapToSingInFailedAnalyticsReason
import com.fensanix.kegel.feature.signin.enteremail.analytics.sentry.mapToSentrySource
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ButtonState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.EmailState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ErrorState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.Event
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.NoWiFiState
import com.fensanix.kegel.feature.signin.enteremail.presentation.model.ViewState
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.constants.EnterEmail
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.utils.checker.EmailChecker
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Minimum wait in milliseconds before a result is handled. It runs alongside the request, so a
 * 1-second reply is handled at 3 s and a 5-second reply at 5 s.
 */
private const val REQUEST_DELAY = 3000L

internal class EnterEmailViewModel(
    private val destination: SignInDestination,
    private val prefilledEmail: String,
    private val signAction: SuccessSignAction,
    private val authType: AuthType,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val applyWebSubscriptionDifficultyLevelUseCase: ApplyWebSubscriptionDifficultyLevelUseCase,
    private val emailChecker: EmailChecker,
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val refreshUserPrimaryDataUseCase: RefreshUserPrimaryDataUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val enterEmailAnalyticsSender: EnterEmailAnalyticsSender,
    private val userEmailUseCase: GetProfileEmailUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState> get() = _viewState

    /**
     * Requests and analytics read the email from here, so they use whatever the state holds when
     * they run.
     */
    private val currentStateEmail: String
        get() = _viewState.value.emailState.email

    /**
     * Channel() has no buffer, so sending suspends until the screen collects the event.
     * receiveAsFlow gives each event to one collector only, so navigation is not replayed.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> get() = _event.receiveAsFlow()

    fun init() {
        // This is computed before the coroutine changes the state. Only a Google sign-in whose
        // state still equals ViewState.initial starts on its own, so calling init() again on an
        // updated state sends no second request.
        val isNeedStartAfterInit = authType is AuthType.Google
                && _viewState.value == ViewState.initial

        viewModelScope.launch(dispatcherProvider.io) {
            val currentEmail = userEmailUseCase()

            // The email is chosen in this order: the Google account email, a non-empty
            // prefilledEmail, a non-blank stored profile email, and otherwise the email the state
            // already holds. For example, Default auth with an empty prefilledEmail and a stored
            // email gives Init with the stored email.
            val emailState = when {
                authType is AuthType.Google -> {
                    EmailState.Init(authType.email)
                }

                prefilledEmail.isNotEmpty() -> EmailState.Prefilled(prefilledEmail)
                !currentEmail.isNullOrBlank() -> EmailState.Init(currentEmail)
                else -> _viewState.value.emailState
            }
            // Resets the no-Wi-Fi part to hidden, with a new NoWiFiViewState built from the
            // current user id.
            val noWiFiState = NoWiFiState.initial.copy(
                noWiFiViewState = NoWiFiViewState(false, getUserIdUseCase())
            )

            // Any non-empty email enables the button, even a malformed one, because the format is
            // only checked in start().
            _viewState.update {
                it.copy(
                    emailState = emailState,
                    buttonState = if (emailState.isEmailEmpty) ButtonState.Disabled else ButtonState.Enabled,
                    errorState = ErrorState.None,
                    noWiFiState = noWiFiState
                )
            }

            sendEnterEmailScreenShownAnalytics()

            if (isNeedStartAfterInit) {
                start()
            }
        }
    }

    /**
     * Ignored while a request is loading. Otherwise the button follows whether the text is empty,
     * the Init or Prefilled variant is kept, and any inline error is cleared. Null input counts as
     * an empty string.
     */
    fun onEmailChanged(email: CharSequence?) {
        if (_viewState.value.buttonState == ButtonState.Loading) return
        _viewState.update {
            it.copy(
                buttonState = if (email.isNullOrEmpty()) ButtonState.Disabled else ButtonState.Enabled,
                emailState = it.emailState.toSameState(email?.toString().orEmpty()),
                errorState = ErrorState.None
            )
        }
    }

    /**
     * Does nothing for an empty email, while an inline error is shown, or while a request is
     * loading, so a keyboard submit cannot start a second request.
     */
    fun onImeActionDone(email: String) {
        val state = _viewState.value
        if (email.isEmpty()) return
        if (state.errorState == ErrorState.None && state.buttonState != ButtonState.Loading) {
            start(email)
        }
    }

    /**
     * By default this repeats the step stored when the no-Wi-Fi panel was shown.
     */
    fun retry(source: AuthFailedSource = _viewState.value.noWiFiState.source) {
        // If the panel is visible, it stays up and shows its own loading; otherwise the normal
        // loading state is used.
        if (_viewState.value.isNoWifiVisible) {
            updateViewStateWithNoWiFi(isLoading = true, source)
        } else {
            updateViewStateWithLoading()
        }

        when (source) {
            // SignIn runs start() again, so a logged-in user re-syncs the web subscription and
            // anyone else signs in again. SignUp retries account creation with the 3-second
            // minimum.
            AuthFailedSource.SignIn -> start()
            AuthFailedSource.SignUp -> {
                viewModelScope.launch {
                    createAccount(isDelayNeeded = true)
                }
            }
        }
    }

    fun start(email: String = currentStateEmail) {
        // Loading is applied unless the no-Wi-Fi panel is visible and the button already shows
        // Loading.
        if (!_viewState.value.isNoWifiVisible || _viewState.value.buttonState != ButtonState.Loading) {
            updateViewStateWithLoading(email)
        }

        // For a SignIn destination with a user already logged in, the email check and sign-in are
        // skipped, and only the web subscription is synced, with the 3-second minimum.
        if (destination == SignInDestination.SignIn && getLoginStatusUseCase()) {
            viewModelScope.launch {
                val userId = getUserIdUseCase()
                updateWebSubscription(userId = userId, withDelay = true)
            }
        } else if (!emailChecker.isEmailCorrect(email)) {
            updateViewStateWithError(ErrorState.InvalidEmail)
        } else {
            // The SignUp destination also signs in first; only a not-found result leads to account
            // creation.
            viewModelScope.launch {
                signIn()
            }
        }
    }

    /**
     * Back is ignored while the no-Wi-Fi panel is shown.
     */
    fun onBackPressed() {
        if (_viewState.value.isNoWifiVisible) return
        viewModelScope.launch { sendEvent(Event.CloseScreen) }
    }

    /**
     * Replaces the email but keeps its variant, clears any error, and marks the no-Wi-Fi view as
     * loading without changing whether it is visible.
     */
    private fun updateViewStateWithLoading(email: String = currentStateEmail) {
        _viewState.update { state ->
            state.copy(
                emailState = state.emailState.toSameState(email),
                buttonState = ButtonState.Loading,
                errorState = ErrorState.None,
                noWiFiState = state.noWiFiState.copy(
                    noWiFiViewState = state.noWiFiState.noWiFiViewState.copy(
                        isLoading = true
                    )
                )
            )
        }
    }

    /**
     * The button stays Disabled until the email is edited, and the no-Wi-Fi panel is hidden and
     * stops loading.
     */
    private fun updateViewStateWithError(errorState: ErrorState) {
        _viewState.update { state ->
            state.copy(
                buttonState = ButtonState.Disabled,
                errorState = errorState,
                noWiFiState = state.noWiFiState.copy(
                    noWiFiViewState = state.noWiFiState.noWiFiViewState.copy(
                        isLoading = false
                    ),
                    isNoWiFiVisible = false
                )
            )
        }
        // Only InvalidEmail and EmailNotRegistered send error analytics; None sends nothing.
        when (errorState) {
            ErrorState.InvalidEmail -> sendEnterEmailScreenErrorAnalytics(EnterEmail.ErrorReason.Invalid)
            ErrorState.EmailNotRegistered -> sendEnterEmailScreenErrorAnalytics(EnterEmail.ErrorReason.NotRegistered)
            else -> {}
        }
    }

    /**
     * The button is left enabled, and isLoading is true only while a retry is running.
     */
    private fun updateViewStateWithNoWiFi(isLoading: Boolean, source: AuthFailedSource) {
        // The source is stored so that calling retry() with no argument repeats the same sign-in
        // or sign-up path.
        _viewState.update { state ->
            state.copy(
                buttonState = ButtonState.Enabled,
                errorState = ErrorState.None,
                noWiFiState = state.noWiFiState.copy(
                    source = source,
                    isNoWiFiVisible = true,
                    noWiFiViewState = state.noWiFiState.noWiFiViewState.copy(
                        isLoading = isLoading
                    )
                )
            )
        }
    }

    private suspend fun sendEvent(value: Event) {
        _event.send(value)
    }

    /**
     * The request runs in async, so the REQUEST_DELAY wait and the network call overlap instead of
     * adding up.
     */
    private suspend fun signIn() {
        supervisorScope {
            val authResultDeferred = async {
                when (authType) {
                    is AuthType.Google -> signInUseCase.signInWithToken(
                        currentStateEmail,
                        authType.token
                    )
                    AuthType.Default -> signInUseCase.signIn(currentStateEmail)
                }
            }

            delay(REQUEST_DELAY)
            val result = authResultDeferred.await()
            // On success the web subscription is synced with no further delay, since the wait has
            // already passed.
            if (result.isOk) {
                handleSignInSuccessResult(result.value)
            } else {
                handleSignInError(result.error)
            }
        }
    }

    /**
     * The delay is skipped right after a not-found sign-in, which has already waited, and used on
     * retry.
     */
    private suspend fun createAccount(isDelayNeeded: Boolean) {
        supervisorScope {
            val resultDeferred = async {
                when (authType) {
                    is AuthType.Google -> signUpUseCase.signUpWithToken(
                        currentStateEmail,
                        authType.token
                    )
                    AuthType.Default -> signUpUseCase.signUp(currentStateEmail)
                }
            }

            if (isDelayNeeded) {
                delay(REQUEST_DELAY)
            }

            val result = resultDeferred.await()
            if (result.isOk) {
                handleSignUpSuccessResult(result.value)
            } else {
                handleSignUpError(result.error)
            }
        }
    }

    /**
     * For NotFound the outcome depends on the destination. Server, parsing, timeout and unknown
     * failures open the failure screen, and connectivity failures show the no-Wi-Fi panel tagged
     * SignIn.
     */
    private suspend fun handleSignInError(failure: Failure) {
        when (failure) {
            is NotFoundFailure -> {
                handleSignInUserNotFoundError()
            }

            is UnknownFailure,
            is ParsingFailure,
            is NetworkTimeout,
            is ResponseFailure -> {
                val event = getFailedScreenEvent(AuthFailedSource.SignIn, failure)
                sendEvent(event)
            }

            is NetworkFailure,
            is NetworkUnavailableFailure -> {
                updateViewStateWithNoWiFi(isLoading = false, AuthFailedSource.SignIn)
            }
        }
    }

    /**
     * On the SignIn destination, a missing account becomes an inline EmailNotRegistered error; on
     * SignUp, the account is created instead.
     */
    private suspend fun handleSignInUserNotFoundError() {
        when (destination) {
            SignInDestination.SignIn -> {
                updateViewStateWithError(ErrorState.EmailNotRegistered)
            }

            SignInDestination.SignUp -> {
                // If user was moved from SignUp screen,
                // we trying to create an account for him without delay
                createAccount(isDelayNeeded = false)
            }
        }
    }

    /**
     * Unlike sign-in, NotFound here opens the failure screen tagged SignUp. Connectivity failures
     * show the no-Wi-Fi panel, and its retry calls createAccount.
     */
    private suspend fun handleSignUpError(failure: Failure) {
        when (failure) {
            is UnknownFailure,
            is NotFoundFailure,
            is ParsingFailure,
            is NetworkTimeout,
            is ResponseFailure -> {
                val event = getFailedScreenEvent(AuthFailedSource.SignUp, failure)
                sendEvent(event)
            }

            is NetworkFailure,
            is NetworkUnavailableFailure -> {
                updateViewStateWithNoWiFi(isLoading = false, AuthFailedSource.SignUp)
            }
        }
    }

    /**
     * withDelay stays false on this path because signIn has already waited.
     */
    private suspend fun handleSignInSuccessResult(authResult: AuthResult, withDelay: Boolean = false) {
        doOnSuccessAuthResult(authResult)
        updateWebSubscription(userId = authResult.userId, withDelay = withDelay)
    }

    /**
     * Sign-up success skips the web-subscription sync.
     */
    private suspend fun handleSignUpSuccessResult(authResult: AuthResult) {
        doOnSuccessAuthResult(authResult)
        sendEvent(Event.OpenSignUpCongratsScreen)
    }

    /**
     * Sends the logged-in analytics, then refreshes the user data with the new user id, the email
     * from the state, and the Sentry source for this destination and auth type.
     */
    private suspend fun doOnSuccessAuthResult(authResult: AuthResult) {
        sendEnterEmailScreenLoggedInAnalytics()
        val source: InvalidUserIdSource = mapToSentrySource(destination, authType)
        refreshUserPrimaryDataUseCase(
            authResult.userId,
            currentStateEmail,
            source
        )
    }

    private suspend fun updateWebSubscription(userId: String, withDelay: Boolean) {
        supervisorScope {
            val resultDeferred = async {
                syncWithWebSubscriptionUseCase(userId)
            }

            if (withDelay)
                delay(REQUEST_DELAY)

            val result = resultDeferred.await()
            if (result.isOk) {
                handleWebSubscriptionResult()
            } else {
                handleWebSubscriptionError(result.error)
            }
        }
    }

    /**
     * The difficulty level is applied before a screen is chosen. With active purchases the user
     * gets congratulations. Without them, an active web subscription also leads to
     * congratulations, and an inactive one opens the no-subscription screen.
     */
    private suspend fun handleWebSubscriptionResult() {
        applyWebSubscriptionDifficultyLevelUseCase()
        val event = if (hasActivePurchasesUseCase()) {
            Event.OpenSignInCongratsScreen
        } else {
            val webSubscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()

            if (!webSubscriptionState.isActive)
                Event.OpenNoSubscriptionScreen
            else
                Event.OpenSignInCongratsScreen
        }
        sendEvent(event)
    }

    /**
     * NotFound does not open the failure screen: the user goes to congratulations if there are
     * active purchases, otherwise to the no-subscription screen. Connectivity failures show the
     * no-Wi-Fi panel tagged SignIn, so retry runs start() again.
     */
    private suspend fun handleWebSubscriptionError(failure: Failure) {
        when (failure) {
            is UnknownFailure,
            is ParsingFailure,
            is NetworkTimeout,
            is ResponseFailure -> {
                val event = getFailedScreenEvent(AuthFailedSource.SignIn, failure)
                sendEvent(event)
            }

            is NotFoundFailure -> {
                val event = getEventForNotFoundWebSubs()
                sendEvent(event)
            }

            is NetworkFailure,
            is NetworkUnavailableFailure -> {
                updateViewStateWithNoWiFi(isLoading = false, AuthFailedSource.SignIn)
            }
        }
    }

    private fun sendEnterEmailScreenShownAnalytics() {
        // Reports the constructor's prefilledEmail, not the email resolved in init().
        enterEmailAnalyticsSender.enterEmailShown(prefilledEmail)
    }

    private fun sendEnterEmailScreenErrorAnalytics(errorReason: EnterEmail.ErrorReason) {
        enterEmailAnalyticsSender.emailError(currentStateEmail, errorReason.reasonName)
    }

    private fun sendEnterEmailScreenLoggedInAnalytics() {
        enterEmailAnalyticsSender.loggedIn(currentStateEmail)
    }

    /**
     * The failure is turned into the analytics name and reason strings that the failure-screen
     * event carries.
     */
    private fun getFailedScreenEvent(
        source: AuthFailedSource,
        failure: Failure
    ): Event.OpenSignInFailedScreen {
        return Event.OpenSignInFailedScreen(
            source = source,
            failureName = failure.mapToSingInFailedAnalyticsFailureName(),
            failureReason = failure.mapToSingInFailedAnalyticsReason()
        )
    }

    private suspend fun getEventForNotFoundWebSubs(): Event {
        return if (hasActivePurchasesUseCase())
            Event.OpenSignInCongratsScreen else Event.OpenNoSubscriptionScreen
    }
}
