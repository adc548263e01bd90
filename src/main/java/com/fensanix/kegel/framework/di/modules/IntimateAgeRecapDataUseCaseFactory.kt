/*
 * Builds IntimateAgeRecapDataUseCase for Koin. SyncIntimateAgeDataUseCaseFactory in this package
 * resolves this use case as one of its dependencies.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case данных recap.
 */
class IntimateAgeRecapDataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Ignores params. The recap repository is resolved from the scope and passed as the only
     * constructor argument.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeRecapDataUseCase(
            scope.get(IntimateAgeRecapRepository::class),
        )
}
