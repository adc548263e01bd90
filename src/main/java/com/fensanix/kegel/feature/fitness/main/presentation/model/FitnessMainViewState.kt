/*
 * Groups the main fitness screen's state: video URI, launch panel state, exercise list and
 * auto-skip tutorial flag, with a starting value in the companion.
 */
package com.fensanix.kegel.feature.fitness.main.presentation.model

data class FitnessMainViewState(
    val videoUri: String,
    val launchState: FitnessMainLaunchState,
    val exerciseItems: List<FitnessMainExerciseUI>,
    val isAutoSkipTutorialEnabled: Boolean,
) {
    companion object {
        /**
         * Starts with the bundled placeholder video, the NotInitialized launch state, no exercises
         * and auto-skip turned off.
         */
        val initial: FitnessMainViewState = FitnessMainViewState(
            videoUri = MAIN_FITNESS_VIDEO_URI,
            launchState = FitnessMainLaunchState.NotInitialized,
            exerciseItems = emptyList(),
            isAutoSkipTutorialEnabled = false,
        )
    }
}
