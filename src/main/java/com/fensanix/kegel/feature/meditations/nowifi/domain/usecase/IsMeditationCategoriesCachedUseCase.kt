/*
 * Reports whether any meditation categories are already stored, by reading one value from the
 * repository's categories flow.
 */
package com.fensanix.kegel.feature.meditations.nowifi.domain.usecase

import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository
import kotlinx.coroutines.flow.first

class IsMeditationCategoriesCachedUseCase(
    private val meditationsCategoryRepository: MeditationsCategoryRepository
) {

    suspend operator fun invoke(): Boolean {
        // Suspends until the flow emits its first list.
        return meditationsCategoryRepository.getCategoriesFlow().first().isNotEmpty()
    }
}
