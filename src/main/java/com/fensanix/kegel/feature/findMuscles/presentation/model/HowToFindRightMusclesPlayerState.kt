/*
 * Whether the how-to-find-muscles video should be playing or paused.
 */
package com.fensanix.kegel.feature.findMuscles.presentation.model

internal sealed class HowToFindRightMusclesPlayerState {

    data object Watching : HowToFindRightMusclesPlayerState()

    data object PauseWatching : HowToFindRightMusclesPlayerState()
}
