/*
 * Passes each elapsed-time value to onTimeChanged, which formats its absolute value for the time
 * display.
 */
package com.fensanix.kegel.stretching.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

class TimeTrackerCollector(private val viewModel: StretchingWorkoutViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel.onTimeChanged(value)
    }

}
