/*
 * Builds IntimateAgeSurveyQuestionsUseCase from the survey repository.
 * IntimateAgeSurveyNavigationHandlerFactory is the factory in this package that consumes it.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case вопросов опроса.
 */
class IntimateAgeSurveyQuestionsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * params is ignored. The repository is whatever the scope returns for
     * IntimateAgeSurveyRepository, and scope.get throws if none is defined.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeSurveyQuestionsUseCase(
            scope.get(IntimateAgeSurveyRepository::class),
        )

}
