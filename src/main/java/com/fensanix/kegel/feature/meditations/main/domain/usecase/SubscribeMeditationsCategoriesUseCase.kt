/*
 * Exposes the repository's category list stream unchanged, so callers observe category updates
 * through one invocable use case object.
 */
package com.fensanix.kegel.feature.meditations.main.domain.usecase

import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository
import kotlinx.coroutines.flow.Flow

class SubscribeMeditationsCategoriesUseCase(private val meditationsCategoryRepository: MeditationsCategoryRepository) {
    /**
     * Returns the repository flow directly, so its emissions and threading are exactly those of
     * getCategoriesFlow.
     */
    operator fun invoke(): Flow<List<MeditationCategory>> {
        return meditationsCategoryRepository.getCategoriesFlow()
    }
}
