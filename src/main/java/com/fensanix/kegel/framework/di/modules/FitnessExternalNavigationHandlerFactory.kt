/*
 * Creates a FitnessExternalNavigationHandler from a Koin scope; the (Scope, ParametersHolder)
 * shape matches Koin's definition function type.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.fitness.domain.usecase.GetWasFirstFitnessSessionCompletedUseCase
import com.fensanix.kegel.feature.fitness.common.navigation.handler.FitnessExternalNavigationHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FitnessExternalNavigationHandlerFactory : (Scope, ParametersHolder) -> FitnessExternalNavigationHandler {
    /**
     * Parameters passed at injection time are ignored, and the use case always comes from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FitnessExternalNavigationHandler =
        FitnessExternalNavigationHandler(
            scope.get<GetWasFirstFitnessSessionCompletedUseCase>(),
        )
}
