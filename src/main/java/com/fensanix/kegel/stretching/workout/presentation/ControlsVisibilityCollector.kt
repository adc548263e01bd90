/*
 * Applies control-visibility updates to the workout view state. While the workout is not playing,
 * the controls are always shown and the emitted visibility is ignored; only a playing state takes
 * the emitted value.
 */
package com.fensanix.kegel.stretching.workout.presentation

import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.ControlsVisibilityState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ControlsVisibilityCollector(private val viewModel: StretchingWorkoutViewModel) : FlowCollector<ControlsVisibilityState> {
    override suspend fun emit(value: ControlsVisibilityState) {
        when (value) {
            // NotInitialized carries no visibility value, so the view state is left as it is.
            ControlsVisibilityState.NotInitialized -> {

            }

            is ControlsVisibilityState.Update -> {
                val viewState = viewModel._viewState.value
                // Controls are always shown while the workout is not playing
                val controlsVisible = if (!viewState.controlViewState.controlsState.isPlaying()) true else value.isVisible
                // Init is kept so the first exercise-progress setup is not lost. Any other value,
                // such as Pause or Resume, becomes NoChanges so it is not applied a second time.
                val exerciseProgressState = if (viewState.exerciseProgressState is ExerciseProgressState.Init) viewState.exerciseProgressState else ExerciseProgressState.NoChanges
                // Only visibility and the reset one-shot fields change here; the controls state,
                // indexes and timers stay as they were.
                viewModel._viewState.update {
                    it.copy(
                        mediaUriState = MediaUriState.NoChanges,
                        tutorialButtonState = TutorialState.NoChanges,
                        exerciseProgressState = exerciseProgressState,
                        exerciseNameState = ExerciseNameState.NoChanges,
                        isControlsVisible = controlsVisible
                    )
                }
            }
        }
    }

}
