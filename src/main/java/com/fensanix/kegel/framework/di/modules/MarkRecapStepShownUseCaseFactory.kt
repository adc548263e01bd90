/*
 * Wires a MarkRecapStepShownUseCase for Koin around the recap step status repository resolved from
 * the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MarkRecapStepShownUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // A new use case is built on every invoke call; the repository instance is whatever the
        // scope returns.
        return MarkRecapStepShownUseCase(
            scope.get<IntimateAgeRecapStatusStepRepository>()
        )
    }
}
