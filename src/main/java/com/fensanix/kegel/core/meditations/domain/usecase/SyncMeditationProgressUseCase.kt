/*
 * Offers two entry points to one shared single-flight sync job: a fire-and-forget start, or a call
 * that suspends for the result.
 */
package com.fensanix.kegel.core.meditations.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.github.michaelbull.result.Result

class SyncMeditationProgressUseCase(
    private val syncRunner: SingleFlightRunner<Result<Unit, Failure>>
) {

    /**
     * Non-suspending and returns Unit, so the caller never waits for or sees the sync outcome.
     */
    fun syncMeditationProgressAsync() {
        syncRunner.launchIfNotRunning()
    }

    /**
     * Suspends until the runner yields a result, letting callers react to a Failure.
     */
    suspend fun syncMeditationProgressAwait(): Result<Unit, Failure> {
        return syncRunner.run()
    }

}
