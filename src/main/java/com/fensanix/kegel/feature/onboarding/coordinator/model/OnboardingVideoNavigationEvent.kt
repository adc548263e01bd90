package com.fensanix.kegel.feature.onboarding.coordinator.model

/**
 * The sealed class [OnboardingVideoNavigationEvent] represents
 * possible navigation events of the onboarding video flow.
 */
sealed class OnboardingVideoNavigationEvent {
    /**
     * The object [Complete] represents the event that the onboarding video flow is complete.
     */
    data object Complete : OnboardingVideoNavigationEvent()

    /**
     * The data class [ShowNext] represents the event to show the next video.
     * @param postNavigationAction The action to be invoked after navigation.
     */
    data class ShowNext(val postNavigationAction: () -> Unit) : OnboardingVideoNavigationEvent()

    /**
     * The object [Undefined] represents that incoming [OnboardingVideoNavigationEvent]
     * cannot be handled and should be ignored.
     */
    data object Undefined : OnboardingVideoNavigationEvent()
}
