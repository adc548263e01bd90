/*
 * Immutable snapshot of the result screen, replaced through copy in the view model.
 */
package com.fensanix.kegel.feature.progresstracker.result.presenter.model

internal data class ProgressTrackerMeasurementResultViewState(
    val titleState: MeasurementTitleState,
    val animationState: MeasurementAnimationState,
    val buttonState: ButtonState
) {

    companion object {
        /**
         * Starting state before any result loads: Init title and button, and a Nothing animation
         * with zero duration.
         */
        val initial = ProgressTrackerMeasurementResultViewState(
            titleState = MeasurementTitleState.Init,
            animationState = MeasurementAnimationState.Nothing,
            buttonState = ButtonState.Init
        )
    }
}
