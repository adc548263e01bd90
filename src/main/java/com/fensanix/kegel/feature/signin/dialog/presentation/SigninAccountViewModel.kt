/*
 * Drives the Google sign-in dialog. A tap puts the Google button into a loading state and asks the
 * UI to launch the Google flow. The UI then passes the result back, which re-enables the button,
 * reports analytics and may emit a follow-up event. Screen state is exposed as a StateFlow, while
 * one-shot commands go through a channel so that each one is consumed once.
 */
package com.fensanix.kegel.feature.signin.dialog.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.signin.common.mapper.mapToGoogleAuthType
import com.fensanix.kegel.feature.signin.dialog.analytics.SignInAccountAnalyticsSender
import com.fensanix.kegel.feature.signin.dialog.presentation.model.ButtonState
import com.fensanix.kegel.feature.signin.dialog.presentation.model.Event
import com.fensanix.kegel.feature.signin.dialog.presentation.model.ViewState
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.github.michaelbull.result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SigninAccountViewModel(
    private val networkUtil: NetworkUtil,
    private val analyticsSender: SignInAccountAnalyticsSender,
) : BaseViewModel() {
    /**
     * Only withGoogleButtonState is changed in this class; other ViewState fields keep the values
     * from ViewState.initial.
     */
    private val _viewState = MutableStateFlow(ViewState.initial)
    val viewState: StateFlow<ViewState> = _viewState

    /**
     * Rendezvous channel: send suspends until the UI collects, so events wait instead of being
     * dropped, and receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendScreenShownEvent()
    }

    fun signInWithGoogle() {
        // Loading is set synchronously before the event is queued, so the button shows loading
        // even if the UI collects the event later.
        updateViewStateWithGoogle(isWaitingForResult = true)
        viewModelScope.launch {
            sendEvent(Event.LaunchSignInWithGoogleFlow)
        }
    }

    fun handleSignInWithGoogleResult(
        result: Result<GoogleCredentials, GoogleLoginError>,
    ) {
        // The button is re-enabled for every outcome, cancellation included, before the result is
        // inspected.
        updateViewStateWithGoogle(isWaitingForResult = false)
        viewModelScope.launch {
            when (result.isOk) {
                // result.value is read only on the Ok branch and result.error only on the Err
                // branch, matching the isOk check.
                true -> handleSignInWithGoogleSuccess(credentials = result.value)
                false -> handleSignUpWithGoogleError(error = result.error)
            }
        }
    }

    private suspend fun handleSignInWithGoogleSuccess(credentials: GoogleCredentials) {
        // Success analytics goes out before the auth event; the sender launches its own coroutine,
        // so this call does not wait on logging.
        analyticsSender.sendSignInWithGoogleSuccessEvent(email = credentials.email.value)
        val authType = credentials.mapToGoogleAuthType()
        sendEvent(Event.StartAuthFlow(authType = authType))
    }

    private suspend fun handleSignUpWithGoogleError(error: GoogleLoginError) {
        // Every error is reported to analytics first, including Canceled, which then shows nothing
        // to the user.
        analyticsSender.sendSignInWithGoogleErrorEvent(error = error)
        when (error) {
            GoogleLoginError.PlayServicesIsNotAvailable -> {
                sendEvent(Event.ShowPlayServicesIsNotAvailableDialog)
            }

            is GoogleLoginError.Canceled -> {
                // Ignored.
            }

            is GoogleLoginError.Interrupted,
            GoogleLoginError.InvalidCredentialType,
            is GoogleLoginError.ProviderConfigurationError,
            is GoogleLoginError.InvalidCredentialData,
            is GoogleLoginError.NoCredential,
            is GoogleLoginError.Unsupported,
            is GoogleLoginError.Unknown,
            is GoogleLoginError.Custom,
            -> {
                // For example, an Unknown error while offline becomes
                // ShowNoInternetConnectionDialog instead of the general error dialog.
                sendEvent(Event.ShowGeneralErrorDialog.toEventBasedOnNetworkAvailability())
            }
        }
    }

    /**
     * Network state is checked when the event is built; the given event is kept only when a
     * network is available.
     */
    private fun Event.toEventBasedOnNetworkAvailability(): Event = if (networkUtil.isNetworkAvailable()) {
        this
    } else {
        Event.ShowNoInternetConnectionDialog
    }

    private fun updateViewStateWithGoogle(isWaitingForResult: Boolean) {
        _viewState.update { currentValue ->
            currentValue.copy(
                withGoogleButtonState = if (isWaitingForResult) {
                    ButtonState.LOADING
                } else {
                    ButtonState.ENABLED
                },
            )
        }
    }

    /**
     * Suspends until a collector receives the event, which is why every caller runs inside
     * viewModelScope.launch.
     */
    private suspend fun sendEvent(event: Event) {
        _event.send(event)
    }
}
