/*
 * Drives the choose-register-type screen through the Google sign-up round trip. The UI calls
 * signUpWithGoogle, which sets the loading state and emits an event asking the UI to launch the
 * Google flow. The UI then passes the outcome to handleSignUpWithGoogleResult. That call clears
 * the loading state and turns the outcome into analytics plus either an auth-flow event or an
 * error dialog. View state is a StateFlow. One-off events go through a channel, so each event is
 * delivered once.
 */
package com.fensanix.kegel.feature.signup.choose.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.signin.common.mapper.mapToGoogleAuthType
import com.fensanix.kegel.feature.signup.choose.analytics.CreateAccountAnalyticsSender
import com.fensanix.kegel.feature.signup.choose.presentation.model.ButtonState
import com.fensanix.kegel.feature.signup.choose.presentation.model.Event
import com.fensanix.kegel.feature.signup.choose.presentation.model.ViewState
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

class ChooseRegisterTypeViewModel(
    isBackArg: Boolean,
    private val analyticsSender: CreateAccountAnalyticsSender,
    private val networkUtil: NetworkUtil,
) : BaseViewModel() {
    private val _viewState = MutableStateFlow(ViewState.initial(isBackArg))
    val viewState: StateFlow<ViewState> get() = _viewState

    /**
     * This channel is created without a capacity, so it is a rendezvous channel. Each send
     * suspends until a collector takes the event. Through receiveAsFlow, each event reaches only
     * one collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> get() = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendScreenShownEvent()
    }

    /**
     * Loading is set before the event is sent, so the UI is disabled while the Google flow runs.
     * It stays disabled until handleSignUpWithGoogleResult runs.
     */
    fun signUpWithGoogle() {
        updateViewStateWithGoogle(isLoading = true)
        viewModelScope.launch {
            sendEvent(Event.LaunchSignUpWithGoogleFlow)
        }
    }

    fun handleSignUpWithGoogleResult(result: Result<GoogleCredentials, GoogleLoginError>) {
        // The view state is reset for both success and failure, before either outcome is handled,
        // so a cancelled flow also re-enables the screen.
        updateViewStateWithGoogle(isLoading = false)
        viewModelScope.launch {
            if (result.isOk) {
                handleSignUpWithGoogleSuccess(result.value)
            } else {
                handleSignUpWithGoogleError(result.error)
            }
        }
    }

    @VisibleForTesting
    suspend fun handleSignUpWithGoogleSuccess(credentials: GoogleCredentials) {
        // The analytics sender returns right away because it logs in its own coroutine, so the
        // navigation event below is not delayed by logging.
        analyticsSender.sendCreateAccountWithGoogleSuccessEvent(email = credentials.email.value)
        sendEvent(Event.StartAuthFlow(authType = credentials.mapToGoogleAuthType()))
    }

    @VisibleForTesting
    suspend fun handleSignUpWithGoogleError(error: GoogleLoginError) {
        // Every error is reported to analytics, including a cancellation, even though a
        // cancellation shows nothing to the user.
        analyticsSender.sendCreateAccountWithGoogleErrorEvent(error)
        when (error) {
            is GoogleLoginError.Canceled -> { /* do nothing */
            }

            GoogleLoginError.PlayServicesIsNotAvailable -> {
                sendEvent(Event.ShowPlayServicesIsNotAvailableDialog)
            }

            is GoogleLoginError.Interrupted,
            is GoogleLoginError.InvalidCredentialData,
            GoogleLoginError.InvalidCredentialType,
            is GoogleLoginError.NoCredential,
            is GoogleLoginError.ProviderConfigurationError,
            is GoogleLoginError.Unknown,
            is GoogleLoginError.Unsupported,
            is GoogleLoginError.Custom -> {
                // For example, a NoCredential error while offline becomes
                // ShowNoInternetConnectionDialog. The same error while online shows the general
                // error dialog.
                sendEvent(Event.ShowGeneralErrorDialog.toEventBasedOnNetworkAvailability())
            }
        }
    }

    /**
     * Returns the receiver unchanged when the network is available. Otherwise it returns the
     * no-internet dialog event.
     */
    private fun Event.toEventBasedOnNetworkAvailability(): Event =
        if (networkUtil.isNetworkAvailable()) this else Event.ShowNoInternetConnectionDialog

    /**
     * Ties the two fields together. With isLoading set to true, interaction is disabled and the
     * button shows Loading. With false, interaction is enabled and the button is Idle.
     */
    private fun updateViewStateWithGoogle(isLoading: Boolean) = _viewState.update {
        it.copy(
            isInteractionWithUiEnabled = !isLoading,
            signUpWithGoogleButtonState = if (isLoading) ButtonState.Loading else ButtonState.Idle
        )
    }

    private suspend fun sendEvent(event: Event) = _event.send(event)
}
