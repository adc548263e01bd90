package com.fensanix.kegel.feature.fitness.workout.presentation.model

data class ControlViewState(
    val controlsState: ControlsState,
    val isControlsEnabled: Boolean
) {
    companion object {
        /**
         * Init controls with input disabled; Init still reports canPlayNext as true.
         */
        val initial = ControlViewState(controlsState = ControlsState.Init, isControlsEnabled = false)
    }
}
