/*
 * Drives one onboarding start screen by switching between two child view models, the animation one
 * and the auto sign-in one, based on a private mode flow. Both viewState and event follow
 * whichever child the current mode selects, so the UI sees one source at a time. The mode starts
 * at Animation. onGetStarted and startSignIn move it to Login, and reset moves it back. UI
 * callbacks are forwarded to the matching child, and suspending sign-in calls are launched in
 * viewModelScope.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.screens.onboarding.main.analytics.OnboardingStartAnalyticsSender
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingMainUiMode
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartEvent
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingStartViewModel(
    private val analyticsSender: OnboardingStartAnalyticsSender,
    private val onboardingStartAnimationViewModel: OnboardingStartAnimationViewModel,
    private val onboardingStartAutoSignInViewModel: OnboardingStartAutoSignInViewModel,
) : BaseViewModel() {

    /**
     * As a StateFlow it ignores setting the same mode again, so repeated Login calls do not
     * restart the child streams.
     */
    private val uiMode = MutableStateFlow<OnboardingMainUiMode>(OnboardingMainUiMode.Animation)

    /**
     * flatMapLatest cancels collection of the previous child's state whenever the mode changes.
     * Eagerly starts collecting at construction, so the value is current before the UI subscribes.
     * Until the first child value arrives, it holds the animation initial state.
     */
    val viewState: StateFlow<OnboardingStartScreenState> =
        uiMode.flatMapLatest { state ->
            when (state) {
                OnboardingMainUiMode.Animation -> onboardingStartAnimationViewModel.viewState
                OnboardingMainUiMode.Login -> onboardingStartAutoSignInViewModel.viewState
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = OnboardingStartScreenState.AnimationState.initial,
            )

    /**
     * This flow is not shared with stateIn, so each collector runs its own switch over uiMode, and
     * the inactive child's event flow is not collected.
     */
    val event: Flow<OnboardingStartEvent> =
        uiMode.flatMapLatest { state ->
            when (state) {
                OnboardingMainUiMode.Animation -> onboardingStartAnimationViewModel.event
                OnboardingMainUiMode.Login -> onboardingStartAutoSignInViewModel.event
            }
        }

    /**
     * Auto sign-in setup starts at construction, whatever the mode, so it runs while the animation
     * is still showing.
     */
    init {
        viewModelScope.launch {
            onboardingStartAutoSignInViewModel.initialize()
        }
    }

    fun continueAnimation() =
        onboardingStartAnimationViewModel.continueAnimation()

    fun firstFrameRendered() =
        onboardingStartAnimationViewModel.firstFrameRendered()

    fun onPlayerFinish() =
        onboardingStartAnimationViewModel.onPlayerFinish()

    fun onScreenPaused() =
        onboardingStartAnimationViewModel.onScreenPaused()

    fun onScreenShown() =
        analyticsSender.sendScreenShownEvent()

    /**
     * The mode switches to Login at once, without waiting for the launched child call to finish.
     */
    fun onGetStarted() {
        analyticsSender.sendGetStartedButtonTapedEvent()
        viewModelScope.launch {
            onboardingStartAutoSignInViewModel.onGetStarted()
        }
        emitUiMode(OnboardingMainUiMode.Login)
    }

    fun startOnboardingFlow() =
        onboardingStartAnimationViewModel.startOnboardingFlow()

    fun onPlaybackError(error: PlaybackException) =
        onboardingStartAnimationViewModel.onPlaybackError(error)

    fun startSignIn() {
        viewModelScope.launch {
            onboardingStartAutoSignInViewModel.startSignIn()
        }
        emitUiMode(OnboardingMainUiMode.Login)
    }

    /**
     * Keeps the current mode, so the retry's results reach viewState only while the mode is Login.
     */
    fun retrySignIn() {
        viewModelScope.launch {
            onboardingStartAutoSignInViewModel.retrySignIn()
        }
    }

    fun contactSupport() =
        onboardingStartAutoSignInViewModel.contactSupport()

    fun completeOnboarding() {
        viewModelScope.launch {
            onboardingStartAutoSignInViewModel.completeOnboarding()
        }
    }

    /**
     * Switches both streams back to the animation child.
     */
    fun reset() = emitUiMode(OnboardingMainUiMode.Animation)

    private fun emitUiMode(state: OnboardingMainUiMode) = uiMode.update { state }

}
