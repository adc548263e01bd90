/*
 * Declares storage for squeeze-muscle progress records. Single-record reads may return null.
 * Writes, clearing and sync report success or a Failure through Result. getHasAnyProgressFlow
 * exposes whether any progress exists as a Flow rather than a one-off read.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.github.michaelbull.result.Result
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ProgressTrackerRepository {

    suspend fun getLastMeasurement(): SqueezeMuscleProgress?

    suspend fun getBestResult(): SqueezeMuscleProgress?

    suspend fun saveProgress(progress: SqueezeMuscleProgress): Result<Unit, Failure>

    suspend fun saveProgressList(value: List<SqueezeMuscleProgress>): Result<Unit, Failure>

    suspend fun clearProgress(): Result<Unit, Failure>

    fun getHasAnyProgressFlow(): Flow<Boolean>

    suspend fun sync(): Result<Unit, Failure>

    suspend fun getProgressForPeriod(startDate: LocalDate, endDate: LocalDate): List<SqueezeMuscleProgress>
}
