/*
 * Writes the workout media-playback flag, passing the given argument straight through to the
 * repository unchanged.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.feature.fitness.workout.domain.repository.FitnessWorkoutRepository

class SetIsSystemSoundEnabledUseCase(
    private val fitnessWorkoutRepository: FitnessWorkoutRepository,
) {

    suspend operator fun invoke(isSoundMuted: Boolean) {
        fitnessWorkoutRepository.setIsMediaPlaybackEnabled(isSoundMuted)
    }
}
