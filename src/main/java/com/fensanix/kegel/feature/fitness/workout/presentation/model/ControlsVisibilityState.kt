/*
 * Control visibility is either NotInitialized or an Update carrying an explicit visible flag.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class ControlsVisibilityState {

    data object NotInitialized : ControlsVisibilityState()
    data class Update(val isVisible: Boolean) : ControlsVisibilityState()
}
