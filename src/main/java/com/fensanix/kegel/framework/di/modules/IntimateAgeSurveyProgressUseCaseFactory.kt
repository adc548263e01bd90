/*
 * Builds IntimateAgeSurveyProgressUseCase on top of IntimateAgeSurveyRepository. The finish-survey
 * and navigation-handler factories both resolve this use case.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case прогресса опроса.
 */
class IntimateAgeSurveyProgressUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Takes a single positional argument. params is ignored, and scope.get throws when the
     * repository is not registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeSurveyProgressUseCase(
            scope.get(IntimateAgeSurveyRepository::class),
        )

}
