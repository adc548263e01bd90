/*
 * Wires an IntimateAgeProgressStageUseCase for Koin from the progress-stage repository and the
 * user-age use case in the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IntimateAgeProgressStageUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The recap-step and reset factories in this package both request
        // IntimateAgeProgressStageUseCase, so if it is bound here, a failed lookup below reaches
        // them too.
        return IntimateAgeProgressStageUseCase(
            scope.get<IntimateAgeProgressStageRepository>(),
            scope.get<IntimateAgeUserAgeUseCase>()
        )
    }
}
