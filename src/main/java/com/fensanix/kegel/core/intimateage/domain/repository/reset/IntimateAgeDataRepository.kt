/*
 * Resets a given user's progress and retries an earlier pending reset when needed. Both calls
 * return a Result with a Failure on error.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.reset

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface IntimateAgeDataRepository {

    suspend fun resetProgress(userId: String): Result<Unit, Failure>

    suspend fun retryPendingResetProgressIfNeeded(userId: String): Result<Unit, Failure>
}
