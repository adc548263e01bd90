/*
 * Exposes the progress sync operations by forwarding each call unchanged to the injected
 * UserProgressSyncRunner. The Async calls return nothing to wait on, while the Await calls suspend
 * and return a Result that carries a Failure on error.
 */
package com.fensanix.kegel.core.user.domain

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

class SyncUserProgressUseCase(
    private val runner: UserProgressSyncRunner,
) {
    fun syncVibroTrainingProgressAsync() = runner.syncVibroTrainingProgressAsync()
    fun syncUserCourseProgressAsync() = runner.syncUserCourseProgressAsync()
    suspend fun syncVibroTrainingProgressAwait(): Result<Unit, Failure> = runner.syncVibroTrainingProgressAwait()
    suspend fun syncUserCourseProgressAwait(): Result<Unit, Failure> = runner.syncUserCourseProgressAwait()
}
