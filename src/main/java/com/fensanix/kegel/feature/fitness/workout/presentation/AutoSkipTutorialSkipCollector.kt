package com.fensanix.kegel.feature.fitness.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects "skip tutorial" requests and skips the tutorial
 * via [FitnessWorkoutViewModel.skipTutorial].
 */
internal class AutoSkipTutorialSkipCollector(
    private val viewModel: FitnessWorkoutViewModel,
) : FlowCollector<Unit> {

    /**
     * The emitted Unit carries no data. Each emission triggers one skipTutorial call.
     */
    override suspend fun emit(value: Unit) {
        viewModel.skipTutorial()
    }
}
