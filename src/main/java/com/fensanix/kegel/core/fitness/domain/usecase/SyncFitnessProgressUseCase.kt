/*
 * Exposes one shared sync runner in two ways: a non-suspending launchIfNotRunning call, or a
 * suspending run() that returns its Result.
 */
package com.fensanix.kegel.core.fitness.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.github.michaelbull.result.Result

class SyncFitnessProgressUseCase(
    private val syncRunner: SingleFlightRunner<Result<Unit, Failure>>
) {

    fun syncFitnessProgressAsync() {
        syncRunner.launchIfNotRunning()
    }

    suspend fun syncFitnessProgressAwait(): Result<Unit, Failure> {
        return syncRunner.run()
    }
}
