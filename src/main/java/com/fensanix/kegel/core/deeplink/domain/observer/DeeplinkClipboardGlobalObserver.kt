/*
 * Watches window focus while onboarding is unfinished. On each gain of focus it reads the
 * clipboard, pulls a user id from any deeplink text there and publishes it as a clipboard deeplink
 * event. Each call to observe launches a separate collecting coroutine in the app scope.
 */
package com.fensanix.kegel.core.deeplink.domain.observer

import com.fensanix.kegel.common.sdk.clipboard.ClipboardManager
import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.deeplink.domain.publisher.DeeplinkBusinessEventPublisher
import com.fensanix.kegel.core.deeplink.util.extractUserIdOrNullFromDeeplink
import com.fensanix.kegel.core.window.WindowFocusStateSubscriber
import com.fensanix.kegel.core.window.model.WindowFocusState
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * Observes deeplink received from Clipboard event and reacts on targeted business entity event scope
 * Performs changes over deeplink business entity state within managed app scope
 * */
class DeeplinkClipboardGlobalObserver(
    private val windowFocusStateSubscriber: WindowFocusStateSubscriber,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
    private val clipboardManager: ClipboardManager,
    private val deeplinkBusinessEventPublisher: DeeplinkBusinessEventPublisher,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    /**
    Starts the observer
     */
    override fun observe() {
        appScope.launch {
            // If onboarding is already finished at start, no focus collection is set up.
            if (onboardingFeatureFinishedStateUseCase.isOnboardingFinished()) {
                return@launch
            }
            // Only Focused states pass. takeWhile rechecks onboarding on each one, so collection
            // ends at the first focus gain after onboarding finishes, before the clipboard is
            // read.
            windowFocusStateSubscriber.hasFocus
                .filter { it == WindowFocusState.Focused }
                .takeWhile { !onboardingFeatureFinishedStateUseCase.isOnboardingFinished() }
                .collect {
                    // A null result means nothing is published for this focus gain.
                    val plainTextFromClipboard = clipboardManager.extractTextOrNullFromClipboard()
                    if (plainTextFromClipboard != null) {
                        val userIdFromClipboard =
                            extractUserIdOrNullFromDeeplink(plainTextFromClipboard)
                        // Text that yields no user id is ignored. The same clipboard text is
                        // published again on every later focus gain until onboarding finishes.
                        if (userIdFromClipboard != null) deeplinkBusinessEventPublisher.onClipboardReceived(
                            userIdFromClipboard
                        )
                    }
                }
        }
    }
}
