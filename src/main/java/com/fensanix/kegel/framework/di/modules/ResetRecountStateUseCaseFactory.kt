/*
 * Wires a ResetRecountStateUseCase for Koin around the recount state status repository resolved
 * from the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.ResetRecountStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResetRecountStateUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // params is ignored, so nothing passed at injection time reaches the use case.
        return ResetRecountStateUseCase(
            scope.get<IntimateAgeRecountStateStatusRepository>()
        )
    }
}
