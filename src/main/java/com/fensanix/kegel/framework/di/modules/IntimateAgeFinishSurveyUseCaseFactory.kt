/*
 * Assembles the survey-completion use case from five other use cases resolved out of the Koin
 * scope. Four of them (survey progress, survey answer, vibro training and don't-want-to-find-out)
 * have their own factories in this package. Those types must be resolvable here for this
 * definition to be built.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeFinishSurveyUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyAnswerUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case завершения опроса.
 */
class IntimateAgeFinishSurveyUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Named arguments tie each dependency to its constructor parameter, so reordering the
     * constructor cannot misassign them. params is unused, and any missing definition makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        IntimateAgeFinishSurveyUseCase(
            intimateAgeProgressStageUseCase = scope.get(IntimateAgeProgressStageUseCase::class),
            surveyProgressUseCase = scope.get(IntimateAgeSurveyProgressUseCase::class),
            surveyAnswerUseCase = scope.get(IntimateAgeSurveyAnswerUseCase::class),
            intimateAgeVibroTrainingUseCase = scope.get(IntimateAgeVibroTrainingUseCase::class),
            intimateAgeDontWantToFindOutUseCase = scope.get(IntimateAgeDontWantToFindOutUseCase::class),
        )

}
