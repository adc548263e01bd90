/*
 * Declares suspending access to two persisted recap steps, shown and watched. Each can be read as
 * nullable and written separately, and both can be cleared.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.data.storage

import com.fensanix.kegel.feature.intimateage.recap.available.data.model.IntimateAgeRecapStepDto

interface IntimateAgeRecapStatusStepStorage {
    suspend fun getShownStep(): IntimateAgeRecapStepDto?

    suspend fun setShownStep(value: IntimateAgeRecapStepDto)

    suspend fun getWatchedStep(): IntimateAgeRecapStepDto?

    suspend fun setWatchedStep(value: IntimateAgeRecapStepDto)

    suspend fun clear()
}
