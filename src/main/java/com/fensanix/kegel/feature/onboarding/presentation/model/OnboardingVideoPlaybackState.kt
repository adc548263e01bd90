/*
 * Two playback states for the onboarding video: playing or paused.
 */
package com.fensanix.kegel.feature.onboarding.presentation.model

enum class OnboardingVideoPlaybackState {
    Playing,
    Paused
}
