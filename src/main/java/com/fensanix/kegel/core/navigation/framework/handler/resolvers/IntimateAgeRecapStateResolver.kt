/*
 * Thin wrapper that hands back whatever recap step the available-step use case yields, adding no
 * logic of its own.
 */
package com.fensanix.kegel.core.navigation.framework.handler.resolvers

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.GetAvailableRecapStepUseCase

class IntimateAgeRecapStateResolver internal constructor(
    private val getAvailableRecapStepUseCase: GetAvailableRecapStepUseCase,
) {
    suspend fun resolve(): IntimateAgeRecapStep? {
        // A null result passes through unchanged.
        return getAvailableRecapStepUseCase()
    }
}
