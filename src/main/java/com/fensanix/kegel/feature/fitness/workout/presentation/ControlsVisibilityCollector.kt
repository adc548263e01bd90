/*
 * Applies controls-visibility updates to the workout view state. On each Update it reads the
 * current state once, then writes one copy that sets visibility and progress and resets the media
 * and tutorial fields to NoChanges.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsVisibilityState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ControlsVisibilityCollector(
    private val viewModel: FitnessWorkoutViewModel,
) : FlowCollector<ControlsVisibilityState> {

    override suspend fun emit(value: ControlsVisibilityState) {
        when (value) {
            is ControlsVisibilityState.Update -> {

                // Both the paused check and the progress choice below come from this one snapshot,
                // taken before update runs.
                val currentViewState = viewModel._viewState.value

                // Example: paused with isVisible=false gives true; playing with isVisible=false
                // gives false.
                val shouldShowControls = if (!currentViewState.controlViewState.controlsState.isPlaying())
                    true // Keep controls visible while paused.
                else
                    value.isVisible

                // Example: InitAndShow stays as it is; any other progress state becomes NoChanges.
                val newExerciseProgressState = if (currentViewState.exerciseProgressState is ExerciseProgressState.InitAndShow)
                    currentViewState.exerciseProgressState // Keep a pending InitAndShow state.
                else
                    ExerciseProgressState.NoChanges

                viewModel._viewState.update {
                    it.copy(
                        mediaUriState = MediaUriState.NoChanges,
                        tutorialButtonState = TutorialState.NoChanges,
                        exerciseProgressState = newExerciseProgressState,
                        isControlsVisible = shouldShowControls
                    )
                }
            }
            // NotInitialized leaves the view state untouched.
            ControlsVisibilityState.NotInitialized -> {}
        }
    }
}
