/*
 * Holds the current progress stage, which can be read once or observed, and syncs it for a user,
 * returning a Failure on error.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.stage

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface IntimateAgeProgressStageRepository {
    /**
     * The type is non-null, so collectors always receive a stage and never null.
     */
    val progressStage: Flow<IntimateAgeProgressStage>
    suspend fun getProgressStage(): IntimateAgeProgressStage
    suspend fun setProgressStage(value: IntimateAgeProgressStage)
    suspend fun syncProgressStage(userId: String): Result<Unit, Failure>
}
