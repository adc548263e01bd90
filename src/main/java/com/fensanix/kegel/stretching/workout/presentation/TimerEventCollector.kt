/*
 * Routes ready and rest timer events by the current countdown state. While the countdown is
 * Visible, events drive the ready countdown; otherwise they drive the rest timer.
 */
package com.fensanix.kegel.stretching.workout.presentation

import com.fensanix.kegel.stretching.workout.presentation.model.CountDownState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutReadyAndRestTimerViewModel

import kotlinx.coroutines.flow.FlowCollector

class TimerEventCollector(private val viewModel: StretchingWorkoutViewModel) :
    FlowCollector<StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent> {
    override suspend fun emit(value: StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent) {
        // A Finish in the Visible branch ends the countdown and starts playback. In the other
        // branch, a Finish leaves rest and moves on to the next media.
        when (viewModel._viewState.value.countDownState) {
            CountDownState.Invisible,
            CountDownState.NoChanges,
            CountDownState.NotInitialized -> {
                viewModel.handleRestTimerEvent(value)
            }

            is CountDownState.Visible -> {
                viewModel.handleCountDownTimerEvent(value)
            }
        }
    }

}
