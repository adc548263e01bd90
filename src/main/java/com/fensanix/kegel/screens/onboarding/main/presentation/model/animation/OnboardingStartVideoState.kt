/*
 * Initial carries a video URI that defaults to ONBOARDING_START_VIDEO_URI, while NoChanges carries
 * no data.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model.animation

sealed class OnboardingStartVideoState {
    data class Initial(
        val videoUri: String = ONBOARDING_START_VIDEO_URI
    ) : OnboardingStartVideoState()

    data object NoChanges : OnboardingStartVideoState()
}
