package com.fensanix.kegel.feature.onboarding.coordinator.handler.model

import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent

/**
 * The sealed class [OnboardingVideoNavigationHandlerResult] represents
 * result state of [OnboardingVideoNavigationEvent] handling.
 */
sealed class OnboardingVideoNavigationHandlerResult {
    /**
     * The object [NotHandled] represents that incoming [OnboardingVideoNavigationEvent]
     * wasn't handled.
     */
    data object NotHandled : OnboardingVideoNavigationHandlerResult()

    /**
     * The data class [Handled] contains an [OnboardingVideoNavigationEvent] that was handled.
     *
     *  @param event The [OnboardingVideoNavigationEvent] to be handled.
     */
    data class Handled(val event: OnboardingVideoNavigationEvent) : OnboardingVideoNavigationHandlerResult()
}
