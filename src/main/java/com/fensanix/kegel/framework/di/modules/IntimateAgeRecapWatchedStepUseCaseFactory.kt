/*
 * Wires an IntimateAgeRecapWatchedStepUseCase for Koin around the recap step status repository
 * from the resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapWatchedStepUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IntimateAgeRecapWatchedStepUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The recap-step, mark-shown and recap-reset factories request this repository type as
        // well; they share one store only if Koin binds it as a single.
        return IntimateAgeRecapWatchedStepUseCase(
            scope.get<IntimateAgeRecapStatusStepRepository>()
        )
    }
}
