/*
 * Declares reads and writes of one SqueezeMuscleProgressResult; the read may return null, and the
 * write returns no outcome.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.repository

import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgressResult

interface ProgressTrackerResultRepository {

    suspend fun getProgressResult(): SqueezeMuscleProgressResult?

    suspend fun saveProgressResult(value: SqueezeMuscleProgressResult)

}
