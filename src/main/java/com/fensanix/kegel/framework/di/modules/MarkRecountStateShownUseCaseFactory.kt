/*
 * Wires a MarkRecountStateShownUseCase for Koin around the recount state status repository taken
 * from the resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.MarkRecountStateShownUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MarkRecountStateShownUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // ResetRecountStateUseCaseFactory requests the same repository type, so marking and
        // resetting act on one store when that binding is a single.
        return MarkRecountStateShownUseCase(
            scope.get<IntimateAgeRecountStateStatusRepository>()
        )
    }
}
