/*
 * Sends ShowAutoSkip on the view model's rendezvous event channel, suspending until received.
 */
package com.fensanix.kegel.stretching.workout.presentation

class ShowAutoSkipEmitter(private val viewModel: StretchingWorkoutViewModel) {
    suspend fun emit() {
        viewModel._event.send(StretchingWorkoutViewModel.Event.ShowAutoSkip)
    }
}
