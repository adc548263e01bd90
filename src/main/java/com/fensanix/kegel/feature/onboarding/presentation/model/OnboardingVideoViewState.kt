/*
 * Gathers the whole onboarding video screen into one immutable value: video source, text layout,
 * playback state and whether back is active. Every field is a val, so a change means building a
 * new instance, for example with copy.
 */
package com.fensanix.kegel.feature.onboarding.presentation.model

data class OnboardingVideoViewState(
    val videoUriState: OnboardingVideoUriState,
    val screenState: OnboardingVideoScreenState,
    val playbackState: OnboardingVideoPlaybackState,
    val isBackActive: Boolean
) {

    companion object {

        /**
         * This is a getter, so each read builds a new instance. The video starts Playing with back
         * inactive, and screenState stays NotInitialized, so reading its placeholderId throws
         * until it is replaced.
         */
        val initial: OnboardingVideoViewState
            get() = OnboardingVideoViewState(
                videoUriState = OnboardingVideoUriState.NotInitialized,
                screenState = OnboardingVideoScreenState.NotInitialized,
                playbackState = OnboardingVideoPlaybackState.Playing,
                isBackActive = false
            )
    }
}
