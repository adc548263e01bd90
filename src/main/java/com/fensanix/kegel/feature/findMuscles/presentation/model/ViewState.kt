/*
 * Screen snapshot of whether the videos finished and of the player's state, where initial is the
 * starting value.
 */
package com.fensanix.kegel.feature.findMuscles.presentation.model

internal data class ViewState(
    val finishedWatchingVideos: Boolean,
    val state: HowToFindRightMusclesPlayerState
) {

    companion object {

        val initial = ViewState(
            finishedWatchingVideos = false,
            state = HowToFindRightMusclesPlayerState.Watching
        )
    }
}
