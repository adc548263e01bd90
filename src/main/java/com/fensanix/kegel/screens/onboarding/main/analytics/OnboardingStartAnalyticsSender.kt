/*
 * Declares the analytics calls for onboarding start: screen, button and start events, playback
 * errors, and auto sign-in outcomes.
 */
package com.fensanix.kegel.screens.onboarding.main.analytics

interface OnboardingStartAnalyticsSender {
    fun sendScreenShownEvent()
    fun sendGetStartedButtonTapedEvent()
    fun sendOnboardingStartedEvent()
    fun sendPlaybackErrorEvent(error: Exception)
    fun sendAutoSignInStartEvent(source: String)
    fun sendSignInFailedShownEvent(reason: String)
    fun sendNoSubscriptionShownEvent(email: String)
}
