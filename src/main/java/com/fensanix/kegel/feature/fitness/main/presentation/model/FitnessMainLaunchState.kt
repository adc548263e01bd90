/*
 * Models the launch panel as either not yet initialized or filled with program name, duration in
 * minutes, difficulty level, equipment text and a button state.
 */
package com.fensanix.kegel.feature.fitness.main.presentation.model

import com.fensanix.kegel.feature.fitness.common.presentation.model.FitnessDifficultyLevelUI

sealed class FitnessMainLaunchState {
    /**
     * The view state starts here before any program details are supplied.
     */
    data object NotInitialized : FitnessMainLaunchState()
    data class Update(
        val programName: String,
        val durationMin: Int,
        val level: FitnessDifficultyLevelUI,
        val equip: String,
        val btnState: LaunchState,
    ) : FitnessMainLaunchState()
}
