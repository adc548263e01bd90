/*
 * Builds the survey answer use case from the survey repository and a TimeProvider, both looked up
 * in the Koin scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyAnswerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case ответов опроса.
 */
class IntimateAgeSurveyAnswerUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Takes the same IntimateAgeSurveyRepository type as the progress and questions factories.
     * params is ignored, and a missing definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeSurveyAnswerUseCase(
            repository = scope.get(IntimateAgeSurveyRepository::class),
            timeProvider = scope.get(TimeProvider::class),
        )

}
