/*
 * Fetches one meditation activity by id by passing it straight to the meditation repository, and
 * returns null whenever the repository does.
 */
package com.fensanix.kegel.feature.meditations.common.domain.usecase

import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationRepository

class GetMeditationActivityUseCase(
    private val meditationRepository: MeditationRepository
) {
    suspend operator fun invoke(activityId: Int): MeditationActivity? {
        return meditationRepository.getMeditationActivityById(activityId)
    }
}
