/*
 * Wires a CompleteIntimateAgeSurveyUseCase for Koin, taking the user-id use case and the survey
 * repository from the resolving scope.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.survey.IntimateAgeSurveyRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.CompleteIntimateAgeSurveyUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompleteIntimateAgeSurveyUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each invoke constructs a fresh instance; any sharing comes from how the definition is
        // registered.
        return CompleteIntimateAgeSurveyUseCase(
            scope.get<GetUserIdUseCase>(),
            scope.get<IntimateAgeSurveyRepository>()
        )
    }
}
