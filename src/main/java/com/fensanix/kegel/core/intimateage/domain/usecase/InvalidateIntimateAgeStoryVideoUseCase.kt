/*
 * Single-call use case that resets the story video repository when invoked and adds no logic of
 * its own.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase

import com.fensanix.kegel.feature.intimateage.common.domain.repository.IntimateAgeStoryVideoRepository

class InvalidateIntimateAgeStoryVideoUseCase(
    private val intimateAgeStoryVideoRepository: IntimateAgeStoryVideoRepository,
) {
    suspend operator fun invoke() {
        intimateAgeStoryVideoRepository.reset()
    }
}
