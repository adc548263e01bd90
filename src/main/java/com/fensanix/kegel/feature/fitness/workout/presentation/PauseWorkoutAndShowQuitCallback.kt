/*
 * Adapts a five-value callback to the ViewModel: controls, progress, loader flag, auto-skip state
 * and controls visibility are handed to emitQuitState unchanged.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState

internal class PauseWorkoutAndShowQuitCallback(
    private val viewModel: FitnessWorkoutViewModel,
): (ControlsState, ExerciseProgressState, Boolean, AutoSkipState, Boolean) -> Unit {

    override fun invoke(
        controls: ControlsState,
        progress: ExerciseProgressState,
        showLoader: Boolean,
        sound: AutoSkipState,
        areControlsVisible: Boolean,
    ) {
        // Arguments keep their declared order, so swapping either Boolean here would silently swap
        // loader and visibility.
        viewModel.emitQuitState(
            controls,
            progress,
            showLoader,
            sound,
            areControlsVisible,
        )
    }

}
