/*
 * Pairs the control button state with an enabled flag; initial is Init with the controls disabled.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

data class ControlViewState(
    val controlsState: ControlsState,
    val isControlsEnabled: Boolean,
) {

    companion object {
        val initial = ControlViewState(ControlsState.Init, false)
    }
}
