/*
 * Exposes one stretching-progress sync through a shared single-flight runner, either
 * fire-and-forget or awaited.
 */
package com.fensanix.kegel.core.stretching.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.github.michaelbull.result.Result

class SyncStretchingProgressUseCase(
    private val syncRunner: SingleFlightRunner<Result<Unit, Failure>>,
) {

    /**
     * This returns Unit, so the caller gets no outcome. Use the await variant when the result
     * matters.
     */
    fun syncStretchingProgressAsync() {
        syncRunner.launchIfNotRunning()
    }

    /**
     * Failures come back as a Failure value inside the Result rather than as a thrown exception
     * type.
     */
    suspend fun syncStretchingProgressAwait(): Result<Unit, Failure> = syncRunner.run()
}
