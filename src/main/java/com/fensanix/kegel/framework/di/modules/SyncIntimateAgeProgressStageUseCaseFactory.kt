/*
 * Wires a SyncIntimateAgeProgressStageUseCase for Koin from the user-id use case, the stage
 * repository and the reset use case in the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.fensanix.kegel.feature.intimateage.common.domain.usecase.SyncIntimateAgeProgressStageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncIntimateAgeProgressStageUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // When IntimateAgeResetProgressUseCase is bound to its factory in this package, requesting
        // it here also resolves that factory's nine dependencies before this use case can be
        // built.
        return SyncIntimateAgeProgressStageUseCase(
            scope.get<GetUserIdUseCase>(),
            scope.get<IntimateAgeProgressStageRepository>(),
            scope.get<IntimateAgeResetProgressUseCase>()
        )
    }
}
