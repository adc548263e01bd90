/*
 * Wires a ResetRecapProgressUseCase for Koin from the recap step status repository and the recap
 * repository, both resolved from the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.ResetRecapProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResetRecapProgressUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Order is positional: the status-step repository goes first and the recap repository
        // second.
        return ResetRecapProgressUseCase(
            scope.get<IntimateAgeRecapStatusStepRepository>(),
            scope.get<IntimateAgeRecapRepository>()
        )
    }
}
