package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository
import com.github.michaelbull.result.Result
import org.koin.core.scope.Scope

// Sync step used by the meditations module definitions.
internal suspend fun syncMeditationProgress(scope: Scope): Result<Unit, Failure> =
    scope.get<MeditationProgressRepository>().sync()
