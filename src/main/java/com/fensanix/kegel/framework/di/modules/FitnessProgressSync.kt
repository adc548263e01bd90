/*
 * Triggers a fitness progress sync from any Koin scope, returning the repository's Result
 * unchanged.
 */
package com.fensanix.kegel.framework.di.modules

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.fitness.domain.repository.FitnessProgressRepository
import com.github.michaelbull.result.Result
import org.koin.core.scope.Scope

internal suspend fun Scope.syncFitnessProgress(): Result<Unit, Failure> =
    get<FitnessProgressRepository>().sync()
