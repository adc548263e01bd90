/*
 * Builds IntimateAgeUserAgeUseCase from its user-age repository. SyncIntimateAgeDataUseCaseFactory
 * pulls this use case from the scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case возраста пользователя.
 */
class IntimateAgeUserAgeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * params is ignored. A missing IntimateAgeUserAgeRepository definition makes scope.get throw
     * instead of returning null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeUserAgeUseCase(
            scope.get(IntimateAgeUserAgeRepository::class),
        )

}
