/*
 * Forwards each sound flag to handleSoundEvent, which stores it as the view state's
 * isSoundEnabled.
 */
package com.fensanix.kegel.stretching.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

class SoundEventCollector(private val viewModel: StretchingWorkoutViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.handleSoundEvent(value)
    }

}
