/*
 * Koin definition that builds SyncAllProgressDataUseCase from four sync use cases, for user,
 * meditation, fitness and stretching progress. Each is resolved from the given scope and passed to
 * the constructor by name. The parameters holder is not read, so parameters given at injection
 * time have no effect.
 */
package com.fensanix.kegel.framework.di

import com.fensanix.kegel.core.fitness.domain.usecase.SyncFitnessProgressUseCase
import com.fensanix.kegel.core.meditations.domain.usecase.SyncMeditationProgressUseCase
import com.fensanix.kegel.core.progress.domain.usecase.SyncAllProgressDataUseCase
import com.fensanix.kegel.core.stretching.domain.usecase.SyncStretchingProgressUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncAllProgressDataFactory : Function2<Scope, ParametersHolder, SyncAllProgressDataUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SyncAllProgressDataUseCase {
        // Resolution runs in this order and stops at the first type with no definition, where Koin
        // throws.
        val syncUserProgressUseCase = scope.get<SyncUserProgressUseCase>()
        val syncMeditationProgressUseCase = scope.get<SyncMeditationProgressUseCase>()
        val syncFitnessProgressUseCase = scope.get<SyncFitnessProgressUseCase>()
        val syncStretchingProgressUseCase = scope.get<SyncStretchingProgressUseCase>()
        return SyncAllProgressDataUseCase(
            syncUserProgressUseCase = syncUserProgressUseCase,
            syncMeditationProgressUseCase = syncMeditationProgressUseCase,
            syncFitnessProgressUseCase = syncFitnessProgressUseCase,
            syncStretchingProgressUseCase = syncStretchingProgressUseCase
        )
    }
}
