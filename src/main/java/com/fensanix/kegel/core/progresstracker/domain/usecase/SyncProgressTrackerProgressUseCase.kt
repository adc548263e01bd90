/*
 * Triggers progress sync through a SingleFlightRunner, either without waiting or by awaiting its
 * Result with a Failure.
 */
package com.fensanix.kegel.core.progresstracker.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.github.michaelbull.result.Result

class SyncProgressTrackerProgressUseCase(
    private val syncRunner: SingleFlightRunner<Result<Unit, Failure>>
) {

    /**
     * Returns at once and discards any Result.
     */
    fun syncProgressTrackerProgressAsync() {
        syncRunner.launchIfNotRunning()
    }

    /**
     * Suspends until the runner's run finishes, then returns its Result.
     */
    suspend fun syncProgressTrackerProgressAwait(): Result<Unit, Failure> {
        return syncRunner.run()
    }
}
