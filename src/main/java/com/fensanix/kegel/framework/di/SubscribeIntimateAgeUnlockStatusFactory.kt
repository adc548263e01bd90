/*
 * Koin definition that builds SubscribeIntimateAgeUnlockStatusUseCase from a single dependency
 * resolved in the given scope; the parameters holder is not read.
 */
package com.fensanix.kegel.framework.di

import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.unlock.SubscribeIntimateAgeUnlockStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscribeIntimateAgeUnlockStatusFactory :
    Function2<Scope, ParametersHolder, SubscribeIntimateAgeUnlockStatusUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SubscribeIntimateAgeUnlockStatusUseCase {
        // The progress stage use case is passed as the statusUseCase argument; Koin throws if it
        // has no definition.
        val intimateAgeProgressStageUseCase = scope.get<IntimateAgeProgressStageUseCase>()
        return SubscribeIntimateAgeUnlockStatusUseCase(
            statusUseCase = intimateAgeProgressStageUseCase,
        )
    }
}
