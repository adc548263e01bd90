/*
 * Clears recap progress by resetting the stored watched-step status and then deleting the stored
 * recaps.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.recap

import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository

class ResetRecapProgressUseCase(
    private val intimateAgeRecapStatusStepRepository: IntimateAgeRecapStatusStepRepository,
    private val intimateAgeRecapRepository: IntimateAgeRecapRepository,
) {

    suspend operator fun invoke() {
        // The two calls run in sequence, so if reset throws, clearRecaps never runs and the recaps
        // stay stored.
        intimateAgeRecapStatusStepRepository.reset()
        intimateAgeRecapRepository.clearRecaps()
    }
}
