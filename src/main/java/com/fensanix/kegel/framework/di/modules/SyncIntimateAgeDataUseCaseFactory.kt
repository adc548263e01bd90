/*
 * Builds SyncIntimateAgeDataUseCase, the widest composition in this package. It gathers the sync
 * repository, a TimeProvider and eight use cases covering stage progress, survey and measurement
 * completion, recap data, reset, user age, and general progress and user sync. Two of these, the
 * recap data and user age use cases, have factories in this package. Every one of the ten types
 * must be resolvable from the scope for this definition to build.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.repository.sync.IntimateAgeDataSyncRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.measurement.CompleteIntimateAgeMeasurementProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.recap.IntimateAgeRecapDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.survey.CompleteIntimateAgeSurveyUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.sync.SyncIntimateAgeDataUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.userage.IntimateAgeUserAgeUseCase
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Фабрика для use case синхронизации данных.
 */
class SyncIntimateAgeDataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * All ten dependencies are resolved eagerly, one scope.get per argument in the written order,
     * so the first missing definition aborts construction. Named arguments keep the mapping
     * correct if the constructor's parameter order changes, and params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SyncIntimateAgeDataUseCase(
            intimateAgeProgressStageUseCase = scope.get(IntimateAgeProgressStageUseCase::class),
            dataSyncRepository = scope.get(IntimateAgeDataSyncRepository::class),
            completeIntimateAgeSurveyUseCase = scope.get(CompleteIntimateAgeSurveyUseCase::class),
            completeIntimateAgeMeasurementProgressUseCase = scope.get(CompleteIntimateAgeMeasurementProgressUseCase::class),
            syncUserProgressUseCase = scope.get(SyncUserProgressUseCase::class),
            intimateAgeRecapDataUseCase = scope.get(IntimateAgeRecapDataUseCase::class),
            intimateAgeResetProgressUseCase = scope.get(IntimateAgeResetProgressUseCase::class),
            syncAllProgressDataUseCase = scope.get(SyncAllProgressDataUseCase::class),
            intimateAgeUserAgeUseCase = scope.get(IntimateAgeUserAgeUseCase::class),
            timeProvider = scope.get(TimeProvider::class),
        )

}
