/*
 * Wires a GetAvailableRecapStepUseCase for Koin from the progress-stage use case, the recap step
 * status repository and a TimeProvider, all resolved from the scope passed to invoke.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.GetAvailableRecapStepUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAvailableRecapStepUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // When IntimateAgeProgressStageUseCase is bound through
        // IntimateAgeProgressStageUseCaseFactory, this lookup also resolves that factory's
        // repository and user-age use case.
        return GetAvailableRecapStepUseCase(
            scope.get<IntimateAgeProgressStageUseCase>(),
            scope.get<IntimateAgeRecapStatusStepRepository>(),
            scope.get<TimeProvider>()
        )
    }
}
