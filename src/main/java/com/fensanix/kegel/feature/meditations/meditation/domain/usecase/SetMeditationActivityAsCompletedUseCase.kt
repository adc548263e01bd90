/*
 * Marks one meditation activity as completed by passing its id to the progress repository. Nothing
 * is returned, so callers receive no success signal.
 */
package com.fensanix.kegel.feature.meditations.meditation.domain.usecase

import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository

class SetMeditationActivityAsCompletedUseCase(
    private val meditationProgressRepository: MeditationProgressRepository
) {

    suspend operator fun invoke(activityId: Int) {
        meditationProgressRepository.updateActivityAsCompleted(activityId)
    }
}
