package com.fensanix.kegel.feature.fitness.workout.presentation

import com.fensanix.kegel.feature.fitness.workout.presentation.model.CountDownState
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutReadyAndRestTimerViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes shared [FitnessWorkoutReadyAndRestTimerViewModel] timer events
 * depending on the current countdown state:
 * - while the countdown is visible, they go to the countdown handler;
 * - otherwise they go to the rest timer handler.
 */
internal class ReadyAndRestTimerEventCollector(
    private val viewModel: FitnessWorkoutViewModel,
): FlowCollector<FitnessWorkoutReadyAndRestTimerViewModel.TimerState> {
    override suspend fun emit(value: FitnessWorkoutReadyAndRestTimerViewModel.TimerState) {
        // The countdown state is read on every emission, so each event goes to exactly one handler
        // chosen at that moment.
        when (viewModel._viewState.value.countDownState) {
            is CountDownState.Visible -> {
                viewModel.handleCountDownTimerState(value)
            }

            // Every non-visible state, including NotInitialized, is listed here without an else
            // branch, so a new CountDownState must be routed explicitly.
            CountDownState.Invisible,
            CountDownState.NoChanges,
            CountDownState.NotInitialized,
            -> {
                viewModel.handleRestTimerState(value)
            }
        }
    }
}
