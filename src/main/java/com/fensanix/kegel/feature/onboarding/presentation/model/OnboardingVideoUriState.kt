/*
 * Video source state: not yet set, unchanged, or an initial URI string with a flag for repeating
 * playback.
 */
package com.fensanix.kegel.feature.onboarding.presentation.model

sealed class OnboardingVideoUriState {

    data object NotInitialized : OnboardingVideoUriState()

    data object NoChanges : OnboardingVideoUriState()

    data class Initial(
        val videoUri: String,
        val isVideoRepeating: Boolean
    ) : OnboardingVideoUriState()
}
