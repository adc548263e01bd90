package com.fensanix.kegel.feature.fitness.workout.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards sound on/off events to the ViewModel.
 */
internal class SoundEventCollector(
    private val viewModel: FitnessWorkoutViewModel,
) : FlowCollector<Boolean> {
    /**
     * Both true and false are forwarded unchanged to handleSoundEvent.
     */
    override suspend fun emit(enabled: Boolean) {
        viewModel.handleSoundEvent(enabled)
    }
}
