/*
 * Records how long a meditation activity has been playing by forwarding the id and time to the
 * progress repository unchanged. The call adds no validation and returns no result.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.usecase

import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository

class SetMeditationActivityPlayingTimeUseCase(
    private val meditationProgressRepository: MeditationProgressRepository
) {

    suspend operator fun invoke(activityId: Int, playingTime: Long) {
        meditationProgressRepository.setActivityPlayingTime(
            activityId = activityId,
            playingTime = playingTime
        )
    }
}
