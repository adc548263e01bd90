/*
 * Records a recap step as shown through the repository's setShownStep. After that,
 * GetAvailableRecapStepUseCase returns null for any step whose days do not exceed the shown step's
 * days.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository

/**
 * Persists that a recap milestone has been shown.
 */
class MarkRecapStepShownUseCase(
    private val repository: IntimateAgeRecapStatusStepRepository,
) {

    suspend operator fun invoke(step: IntimateAgeRecapStep) {
        repository.setShownStep(step)
    }
}
