/*
 * Tracks two separate recap steps, one shown and one watched. Either can be null when read, and
 * only the watched step is also exposed as a Flow.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.recap

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import kotlinx.coroutines.flow.Flow

interface IntimateAgeRecapStatusStepRepository {
    val watchedStep: Flow<IntimateAgeRecapStep?>
    suspend fun getShownStep(): IntimateAgeRecapStep?
    suspend fun getWatchedStep(): IntimateAgeRecapStep?
    suspend fun setShownStep(step: IntimateAgeRecapStep)
    suspend fun setWatchedStep(step: IntimateAgeRecapStep)
    suspend fun reset()
}
