/*
 * Wires a ResetIntimateAgeSurveyProgressUseCase for Koin around the survey repository from the
 * resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.ResetIntimateAgeSurveyProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResetIntimateAgeSurveyProgressUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The survey repository is also requested by CompleteIntimateAgeSurveyUseCaseFactory, and
        // this use case is itself requested by the intimate-age reset factory.
        return ResetIntimateAgeSurveyProgressUseCase(
            scope.get<IntimateAgeSurveyRepository>()
        )
    }
}
