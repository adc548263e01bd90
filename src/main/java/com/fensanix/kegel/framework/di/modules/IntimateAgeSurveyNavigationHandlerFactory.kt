/*
 * Builds the navigation handler for the Intimate Age Survey flow from the questions and progress
 * use cases. Each of those has its own factory in this package, which feeds it
 * IntimateAgeSurveyRepository.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import com.fensanix.kegel.feature.intimateage.survey.navigation.handler.IntimateAgeSurveyNavigationHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для обработчика навигации по сценарию Intimate Age Survey.
 */
class IntimateAgeSurveyNavigationHandlerFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Both use cases are looked up in the scope on each invocation. params is unused, and an
     * unregistered type makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeSurveyNavigationHandler(
            surveyQuestionsUseCase = scope.get(IntimateAgeSurveyQuestionsUseCase::class),
            surveyProgressUseCase = scope.get(IntimateAgeSurveyProgressUseCase::class),
        )

}
