/*
 * Turns each interface call into an analytics event and logs it on a coroutine launched in the
 * injected app scope, so callers return at once without suspending. Playback errors take an extra
 * path: the error's stack trace goes to analytics as text, and a wrapped exception goes to crash
 * reporting.
 */
package com.fensanix.kegel.screens.onboarding.main.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.AutoNoSubscriptionShownEvent
import com.fensanix.kegel.framework.managers.analytics.AutoSignInFailedShownEvent
import com.fensanix.kegel.framework.managers.analytics.AutoSingInEvent
import com.fensanix.kegel.framework.managers.analytics.OnboardingGetStartedButtonTapedEvent
import com.fensanix.kegel.framework.managers.analytics.OnboardingMainScreenShownEvent
import com.fensanix.kegel.framework.managers.analytics.OnboardingStartPlaybackErrorEvent
import com.fensanix.kegel.framework.managers.analytics.OnboardingStartedEvent
import com.fensanix.kegel.framework.managers.analytics.crashlytics.CrashlyticsLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Message of the IllegalStateException that wraps each playback error, which keeps the original
 * error as its cause.
 */
private const val CRASHLYTICS_MESSAGE = "ExoPlayer playing error"

class OnboardingStartAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val appScope: CoroutineScope,
) : OnboardingStartAnalyticsSender {

    override fun sendScreenShownEvent() {
        log(OnboardingMainScreenShownEvent)
    }

    override fun sendGetStartedButtonTapedEvent() {
        log(OnboardingGetStartedButtonTapedEvent)
    }

    override fun sendOnboardingStartedEvent() {
        log(OnboardingStartedEvent)
    }

    override fun sendPlaybackErrorEvent(error: Exception) {
        // Both calls share one coroutine, so the crash report is recorded only after the analytics
        // log call returns.
        appScope.launch {
            analyticsLogger.log(
                OnboardingStartPlaybackErrorEvent(
                    error.stackTraceToString(),
                ),
            )
            crashlyticsLogger.recordException(
                IllegalStateException(CRASHLYTICS_MESSAGE, error),
            )
        }
    }

    override fun sendAutoSignInStartEvent(source: String) {
        log(AutoSingInEvent(source))
    }

    override fun sendSignInFailedShownEvent(reason: String) {
        log(AutoSignInFailedShownEvent(reason))
    }

    override fun sendNoSubscriptionShownEvent(email: String) {
        log(AutoNoSubscriptionShownEvent(email))
    }

    // Logs the event in the app scope
    private fun log(data: AnalyticsData) {
        // The send methods return before the event is logged, and the coroutine's lifetime is tied
        // to appScope, not to the caller.
        appScope.launch {
            analyticsLogger.log(data)
        }
    }
}
