/*
 * Screen state, which is either not yet loaded or loaded with sections, play-button visibility and
 * a video URI.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

sealed class ViewState {

    data object NotInitialized : ViewState()

    data class Initialized(
        val videoUri: String = MEDITATION_MAIN_VIDEO_URI,
        val isPlayButtonVisible: Boolean,
        val items: List<MeditationUI>
    ) : ViewState()
}

/**
 * Default videoUri for Initialized, pointing to a video bundled in the app's assets.
 */
private const val MEDITATION_MAIN_VIDEO_URI = "file:///android_asset/meditation/cover_placeholder.mp4"
