/*
 * Drives the auto-login success screen. On creation it loads the profile email into viewState.
 * When the screen is shown it sends a sign-in-success event. On continue it logs onboarding start,
 * clears the auto sign-in completed flag and emits a one-time navigation action. View state is a
 * StateFlow the UI observes, while navigation goes through a channel so it is consumed once.
 */
package com.fensanix.kegel.feature.autologin.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.onboarding.domain.OnboardingAutoSignInCompletedStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetProfileEmailUseCase
import com.fensanix.kegel.feature.autologin.analytics.AutologinSuccessAnalyticsSender
import com.fensanix.kegel.feature.autologin.analytics.model.AutologinTypeEvent
import com.fensanix.kegel.feature.autologin.presentation.model.AutologinSuccessEmailState
import com.fensanix.kegel.feature.autologin.presentation.model.AutologinSuccessViewState
import com.fensanix.kegel.feature.autologin.presentation.model.NextScreenAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AutologinSuccessViewModel(
    private val getUserEmailUseCase: GetProfileEmailUseCase,
    private val onboardingAutoSignInCompletedStateUseCase: OnboardingAutoSignInCompletedStateUseCase,
    private val analyticsSender: AutologinSuccessAnalyticsSender,
) : BaseViewModel() {

    private val _viewState: MutableStateFlow<AutologinSuccessViewState> =
        MutableStateFlow(AutologinSuccessViewState.initial)
    val viewState: StateFlow<AutologinSuccessViewState>
        get() = _viewState.asStateFlow()

    /**
     * The default Channel() is a rendezvous channel, so send suspends until a collector receives.
     * receiveAsFlow delivers each action to only one collector.
     */
    private val _event: Channel<NextScreenAction> = Channel()
    val event: Flow<NextScreenAction>
        get() = _event.receiveAsFlow()

    init {
        // The email starts loading as soon as the ViewModel exists, before the UI calls anything.
        loadUserEmail()
    }

    fun onScreenShown() {
        viewModelScope.launch {
            // The email is fetched again instead of read from viewState, so the event does not
            // depend on loadUserEmail having finished. A null email is sent as an empty string.
            val email = getUserEmailUseCase.invoke()
            analyticsSender.sendSignInSuccessShownEvent(
                email = email.orEmpty(),
                type = AutologinTypeEvent.Auto.title,
            )
        }
    }

    private fun loadUserEmail() {
        viewModelScope.launch {
            // When the use case returns null, the initial emailState stays in place.
            getUserEmailUseCase.invoke()?.let { email ->
                _viewState.update { lastState ->
                    lastState.copy(
                        emailState = AutologinSuccessEmailState.Visible(userEmail = email)
                    )
                }
            }
        }
    }

    fun processToNextScreen() {
        // The order is analytics, then clearing the flag, then navigation. The flag is already
        // cleared by the time OnboardProof is sent, and send suspends until the UI collects it.
        viewModelScope.launch {
            analyticsSender.sendOnboardingStartedEvent()
            onboardingAutoSignInCompletedStateUseCase.clearAutoSignInCompleted()
            _event.send(NextScreenAction.OnboardProof)
        }
    }
}
