/*
 * Builds IntimateAgeVibroTrainingUseCase over the same repository type the don't-want-to-find-out
 * factory uses. The finish-survey factory consumes the result.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для IntimateAgeVibroTrainingUseCase.
 */
class IntimateAgeVibroTrainingUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * params is ignored, and the repository is passed as the sole positional constructor argument.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeVibroTrainingUseCase(
            scope.get(IntimateAgeRepresentationRepository::class),
        )

}
