package com.fensanix.kegel.feature.fitness.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards tracked workout time to the ViewModel.
 */
internal class TimeTrackerCollector(
    private val viewModel: FitnessWorkoutViewModel
) : FlowCollector<Long> {
    /**
     * Each emitted Long goes straight to onTimeChanged, with no filtering or conversion.
     */
    override suspend fun emit(value: Long) {
        viewModel.onTimeChanged(value)
    }
}
