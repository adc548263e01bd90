/*
 * Saves the latest measurement duration as the stored progress result, with a flag for whether it
 * is the first one recorded.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.usecase

import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgressResult
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerResultRepository

class SqueezeMuscleProgressResultUseCase(
    private val repository: ProgressTrackerResultRepository
) {

    suspend fun getProgressResult() = repository.getProgressResult()

    suspend fun updateProgress(durationSec: Int) {
        val result = getProgressResult()

        // The read happens before the save. With nothing stored, a call with 30 saves (30, true);
        // every later call saves isFirstMeasurement false.
        val isNew = result == null
        val newResult = SqueezeMuscleProgressResult(durationSeconds = durationSec, isFirstMeasurement = isNew)

        repository.saveProgressResult(newResult)
    }
}
