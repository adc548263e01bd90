/*
 * Reads the workout repository's media-playback flag and returns it unchanged as the system-sound
 * setting.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.stretching.workout.domain.repository.StretchingWorkoutRepository

class GetIsSystemSoundEnabledUseCase(
    private val stretchingWorkoutRepository: StretchingWorkoutRepository
) {

    suspend operator fun invoke(): Boolean = stretchingWorkoutRepository.getIsMediaPlaybackEnabled()
}
