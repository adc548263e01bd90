/*
 * Builds IntimateAgeDontWantToFindOutUseCase when Koin resolves it. Its Scope/ParametersHolder
 * function shape lets an instance serve as a Koin definition.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для IntimateAgeDontWantToFindOutUseCase.
 */
class IntimateAgeDontWantToFindOutUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The repository is passed positionally and params is ignored. scope.get throws if no
     * IntimateAgeRepresentationRepository definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeDontWantToFindOutUseCase(
            scope.get(IntimateAgeRepresentationRepository::class),
        )

}
