/*
 * Records when a meditation activity was opened by forwarding the id and time to the progress
 * repository unchanged. The call adds no validation and returns no result.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.usecase

import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository

class SetMeditationActivityOpenedTimeUseCase(
    private val meditationProgressRepository: MeditationProgressRepository
) {

    suspend operator fun invoke(activityId: Int, openedTime: Long) {
        meditationProgressRepository.setActivityOpenedTime(
            activityId = activityId,
            openedTime = openedTime
        )
    }
}
