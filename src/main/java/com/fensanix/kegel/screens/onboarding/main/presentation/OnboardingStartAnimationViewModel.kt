/*
 * Runs the onboarding start screen's intro animation as a step-by-step state machine held in a
 * StateFlow, and sends one-off screen events through a single-slot channel. The screen reports
 * progress through the public callbacks, and each callback moves the animation state and resets
 * the video state to NoChanges. The notification-permission dialog request is sent only when
 * notifications are disabled and the state is not yet Finished. For that reason, each path that
 * ends the animation checks for the dialog before it sets Finished.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation

import androidx.media3.common.PlaybackException
import com.fensanix.kegel.common.sdk.NotificationsPermissionChecker
import com.fensanix.kegel.screens.onboarding.main.analytics.OnboardingStartAnalyticsSender
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartEvent
import com.fensanix.kegel.screens.onboarding.main.presentation.model.OnboardingStartScreenState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartAnimationState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartAnimationState.*
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartVideoState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class OnboardingStartAnimationViewModel(
    private val notificationsPermissionChecker: NotificationsPermissionChecker,
    private val analyticsSender: OnboardingStartAnalyticsSender
) {

    private val _viewState =
        MutableStateFlow(OnboardingStartScreenState.AnimationState.initial)
    val viewState: StateFlow<OnboardingStartScreenState.AnimationState> = _viewState.asStateFlow()

    /**
     * With capacity one and trySend, an event sent while an earlier one is still unconsumed is
     * dropped instead of suspending the caller. receiveAsFlow hands each event to a single
     * collector.
     */
    private val _event = Channel<OnboardingStartEvent>(1)
    val event: Flow<OnboardingStartEvent> = _event.receiveAsFlow()

    /**
     * Advances one step per call through StartWelcome, StartWelcomeDescription, EndWelcome,
     * StartRate, StartRateDescription, StartInteractionElements and NotificationRequest. Initial,
     * Finished and NotificationRequest are left as they are, while NoChanges is emitted again,
     * which still resets the video state.
     */
    fun continueAnimation() {
        when (viewState.value.animationState) {
            Initial, Finished, NotificationRequest -> {}
            EndWelcome -> emitAnimationState(StartRate)
            NoChanges -> emitAnimationState(NoChanges)
            StartInteractionElements -> {
                // The dialog request goes out before the state becomes NotificationRequest, and
                // onPlayerFinish and onScreenPaused rely on that state to avoid sending a second
                // request.
                emitShowNotificationsPermissionDialogIfNeeded()
                emitAnimationState(NotificationRequest)
            }

            StartRate -> emitAnimationState(StartRateDescription)
            StartRateDescription -> emitAnimationState(StartInteractionElements)
            StartWelcome -> emitAnimationState(StartWelcomeDescription)
            StartWelcomeDescription -> emitAnimationState(EndWelcome)
        }
    }

    fun firstFrameRendered() {
        // This is unconditional: whatever the current state, the first rendered frame restarts the
        // sequence at StartWelcome.
        emitAnimationState(StartWelcome)
    }

    fun onPlayerFinish() {
        if (_viewState.value.animationState != NotificationRequest) {
            emitShowNotificationsPermissionDialogIfNeeded()
        }
        // Finished is set after the dialog check, because the check refuses to send anything once
        // the state is Finished.
        emitAnimationState(Finished)
    }

    fun onScreenPaused() {
        // In NotificationRequest a pause leaves the state unchanged instead of finishing the
        // animation.
        if (_viewState.value.animationState == NotificationRequest) return
        showNotificationPermissionAndFinish()
    }

    fun onPlaybackError(error: PlaybackException) {
        showNotificationPermissionAndFinish()
        analyticsSender.sendPlaybackErrorEvent(error)
    }

    private fun showNotificationPermissionAndFinish() {
        emitShowNotificationsPermissionDialogIfNeeded()
        emitAnimationState(Finished)
    }

    private fun emitShowNotificationsPermissionDialogIfNeeded() {
        // Example: with notifications disabled and the state at StartRate, the request is sent.
        // With notifications disabled and the state at Finished, nothing is sent.
        if (!notificationsPermissionChecker.areNotificationsEnabled && _viewState.value.animationState != Finished) {
            sendEvent(OnboardingStartEvent.ShowNotificationsPermissionDialog)
        }
    }

    // Resets the video state while moving the animation forward
    private fun emitAnimationState(animationState: OnboardingStartAnimationState) {
        _viewState.update { previousState ->
            previousState.copy(OnboardingStartVideoState.NoChanges, animationState)
        }
    }

    private fun sendEvent(event: OnboardingStartEvent) {
        _event.trySend(event)
    }

    /**
     * Records the onboarding start in analytics, then asks the screen to open the onboarding flow.
     */
    fun startOnboardingFlow() {
        analyticsSender.sendOnboardingStartedEvent()
        sendEvent(OnboardingStartEvent.StartOnboardingFlow)
    }
}
