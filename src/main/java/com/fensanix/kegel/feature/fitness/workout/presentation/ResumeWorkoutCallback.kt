/*
 * A five-value function object that passes controls, progress, loader flag, auto-skip state and
 * controls visibility to emitQuitState.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState

internal class ResumeWorkoutCallback(
    private val viewModel: FitnessWorkoutViewModel,
): (ControlsState, ExerciseProgressState, Boolean, AutoSkipState, Boolean) -> Unit {

    override fun invoke(
        controls: ControlsState,
        progress: ExerciseProgressState,
        showLoader: Boolean,
        sound: AutoSkipState,
        areControlsVisible: Boolean,
    ) {
        // All five values go through in declaration order with no changes, so this callback
        // produces exactly what emitQuitState does.
        viewModel.emitQuitState(
            controls,
            progress,
            showLoader,
            sound,
            areControlsVisible,
        )
    }

}
