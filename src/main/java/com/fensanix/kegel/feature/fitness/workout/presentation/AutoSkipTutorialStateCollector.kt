/*
 * Turns each incoming auto-skip state into one of two actions. All values except NeedApproval are
 * written to autoSkipTutorial in a single view-state update that also resets the media URI,
 * tutorial button and exercise name fields.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Mirrors auto-skip state into the view state.
 *
 * [AutoSkipState.NeedApproval] is not stored; instead the ViewModel is asked
 * to show the auto-skip prompt.
 */
internal class AutoSkipTutorialStateCollector(
    private val viewModel: FitnessWorkoutViewModel,
) : FlowCollector<AutoSkipState> {

    override suspend fun emit(value: AutoSkipState) {
        when (value) {
            is AutoSkipState.NeedApproval -> viewModel.emitShowAutoSkipState()
            else -> viewModel._viewState.update {
                // The three other fields are overwritten with NoChanges, so the new state carries
                // only the auto-skip value and none of those fields' earlier values.
                it.copy(
                    mediaUriState = MediaUriState.NoChanges,
                    tutorialButtonState = TutorialState.NoChanges,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    autoSkipTutorial = value
                )
            }
        }
    }
}
