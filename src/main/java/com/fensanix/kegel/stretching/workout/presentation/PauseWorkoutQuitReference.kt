/*
 * Wraps the view model's emitQuitState as an invokable object. Its five parameters match, in type
 * and order, the result callback used when the view model computes playing properties for the quit
 * flow.
 */
package com.fensanix.kegel.stretching.workout.presentation

import com.fensanix.kegel.stretching.workout.presentation.model.ControlsState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.AutoSkipState

class PauseWorkoutQuitReference(private val viewModel: StretchingWorkoutViewModel) {
    operator fun invoke(
        controlsState: ControlsState,
        trackerState: ExerciseProgressState,
        isPlaying: Boolean,
        autoSkipState: AutoSkipState,
        controlsVisibilityState: Boolean
    ) {
        // The isPlaying argument fills emitQuitState's isQuit slot. True sends ShowQuitPop and
        // marks the quit pop-up visible.
        viewModel.emitQuitState(
            controlsState,
            trackerState,
            isPlaying,
            autoSkipState,
            controlsVisibilityState
        )
    }
}
