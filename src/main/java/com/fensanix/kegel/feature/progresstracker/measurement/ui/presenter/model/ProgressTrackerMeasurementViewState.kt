/*
 * Bundles the measurement phase, the hold button's look and the exercise to animate into one
 * screen state; initial starts resting, with the button unpressed and no exercise.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model

import com.fensanix.kegel.views.tracker.HoldButton.HoldButtonViewState

data class ProgressTrackerMeasurementViewState(
    val measurementState: MeasurementState,
    val holdButtonState: HoldButtonViewState,
    val exerciseState: ExerciseState,
) {
    companion object {
        val initial = ProgressTrackerMeasurementViewState(
            measurementState = MeasurementState.Rest,
            holdButtonState = HoldButtonViewState.Unpressed,
            exerciseState = ExerciseState.Nothing,
        )
    }
}
