/*
 * Interface to save, clear and sync fitness progress; each suspend call returns Unit on success or
 * a Failure inside a Result.
 */
package com.fensanix.kegel.core.fitness.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress
import com.github.michaelbull.result.Result

interface FitnessProgressRepository {
    suspend fun saveProgress(value: FitnessProgress): Result<Unit, Failure>
    suspend fun clearProgress(): Result<Unit, Failure>

    suspend fun sync(): Result<Unit, Failure>
}
