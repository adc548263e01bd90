/*
 * Reads the workout media-playback flag from the workout repository and returns it unchanged as
 * the system sound setting.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.feature.fitness.workout.domain.repository.FitnessWorkoutRepository

class GetIsSystemSoundEnabledUseCase(
    private val fitnessWorkoutRepository: FitnessWorkoutRepository,
) {

    suspend operator fun invoke(): Boolean {
        return fitnessWorkoutRepository.getIsMediaPlaybackEnabled()
    }
}
