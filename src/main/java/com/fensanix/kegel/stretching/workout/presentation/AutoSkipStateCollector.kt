/*
 * Routes auto-skip states into the workout view model. A state that needs approval pauses playback
 * and raises the auto-skip pop-up; any other state is stored as the view state's auto-skip value.
 */
package com.fensanix.kegel.stretching.workout.presentation

import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.stretching.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.AutoSkipState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AutoSkipStateCollector(private val viewModel: StretchingWorkoutViewModel) :
    FlowCollector<AutoSkipState> {
    override suspend fun emit(value: AutoSkipState) {
        if (value is AutoSkipState.NeedApproval)
            viewModel.emitShowAutoSkipState()
        else
            viewModel._viewState.update {
                // Setting media, tutorial button and exercise name to NoChanges keeps this update
                // from applying their earlier values again.
                it.copy(
                    mediaUriState = MediaUriState.NoChanges,
                    tutorialButtonState = TutorialState.NoChanges,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    autoSkipTutorial = value
                )
            }
    }

}
