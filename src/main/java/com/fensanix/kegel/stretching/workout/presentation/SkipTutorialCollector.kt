/*
 * Forwards each Unit emission to skipTutorial, which moves the media index forward by one.
 */
package com.fensanix.kegel.stretching.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

class SkipTutorialCollector(private val viewModel: StretchingWorkoutViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.skipTutorial()
    }
}
