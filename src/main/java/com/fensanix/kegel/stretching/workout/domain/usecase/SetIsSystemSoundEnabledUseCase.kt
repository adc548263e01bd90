/*
 * Stores the system-sound setting by passing the given Boolean, named isSoundMuted, unchanged to
 * the repository's media-playback setter.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.stretching.workout.domain.repository.StretchingWorkoutRepository

class SetIsSystemSoundEnabledUseCase(
    private val stretchingWorkoutRepository: StretchingWorkoutRepository
) {

    suspend operator fun invoke(isSoundMuted: Boolean) {
        stretchingWorkoutRepository.setIsMediaPlaybackEnabled(isSoundMuted)
    }
}
