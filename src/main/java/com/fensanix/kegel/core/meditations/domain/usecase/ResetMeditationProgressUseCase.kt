/*
 * Clears all stored meditation progress by handing off to the repository, with no checks or error
 * handling of its own.
 */
package com.fensanix.kegel.core.meditations.domain.usecase

import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository

class ResetMeditationProgressUseCase(
    private val meditationProgressRepository: MeditationProgressRepository
) {
    suspend operator fun invoke() {
        meditationProgressRepository.clearProgress()
    }
}
