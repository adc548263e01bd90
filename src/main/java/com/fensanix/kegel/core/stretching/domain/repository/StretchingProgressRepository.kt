/*
 * Declares suspending operations for syncing, saving and clearing stretching progress, each
 * reporting failure as a Result value.
 */
package com.fensanix.kegel.core.stretching.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress
import com.github.michaelbull.result.Result

interface StretchingProgressRepository {
    /**
     * Callers must inspect the returned Result, since errors come back as Failure.
     */
    suspend fun sync(): Result<Unit, Failure>

    suspend fun saveProgress(
        value: StretchingProgress,
    ): Result<Unit, Failure>

    suspend fun clearProgress(): Result<Unit, Failure>
}
