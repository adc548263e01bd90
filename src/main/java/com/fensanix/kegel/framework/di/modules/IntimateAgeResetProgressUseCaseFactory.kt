/*
 * Wires an IntimateAgeResetProgressUseCase for Koin from nine scope lookups covering the user-id
 * provider, three intimate-age repositories and five use cases that handle the stage, opting out,
 * vibro training, recap reset and survey reset.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.core.intimateage.domain.repository.reset.IntimateAgeDataRepository
import com.fensanix.kegel.core.intimateage.domain.repository.userage.IntimateAgeUserAgeRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.ResetRecapProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.ResetIntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes UserIdProvider where the complete and sync factories in this package take
 * GetUserIdUseCase, so both types need their own binding.
 */
class IntimateAgeResetProgressUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional and evaluated left to right, so the first missing binding stops
        // construction and later lookups never run; the recap-reset and survey-reset use cases can
        // in turn come from their own factories here.
        return IntimateAgeResetProgressUseCase(
            scope.get<UserIdProvider>(),
            scope.get<IntimateAgeDataRepository>(),
            scope.get<IntimateAgeProgressStageUseCase>(),
            scope.get<IntimateAgeDontWantToFindOutUseCase>(),
            scope.get<IntimateAgeVibroTrainingUseCase>(),
            scope.get<ResetRecapProgressUseCase>(),
            scope.get<ResetIntimateAgeSurveyProgressUseCase>(),
            scope.get<IntimateAgeMeasurementProgressRepository>(),
            scope.get<IntimateAgeUserAgeRepository>()
        )
    }
}
