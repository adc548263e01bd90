package com.fensanix.kegel.screens.onboarding.main.presentation.model

/**
 * Android asset URI, so the video is read from the packaged app assets rather than the network.
 */
private const val ONBOARDING_START_VIDEO_URI =
    "file:///android_asset/onboarding/main_background_video.mp4"

sealed class OnboardingStartVideoState {

    // Background video to start playing; defaults to the bundled onboarding asset
    data class Initial(
        val videoUri: String = ONBOARDING_START_VIDEO_URI
    ) : OnboardingStartVideoState()

    data object NoChanges : OnboardingStartVideoState()
}
