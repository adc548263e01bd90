/*
 * Declares suspending persistence for the intimate age feature: one optional progress stage record
 * and three boolean flags, each read and written through its own getter and setter pair.
 */
package com.fensanix.kegel.feature.intimateage.common.data.storage

import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto

interface IntimateAgeStorage {
    suspend fun getIntimateAgeProgressStage(): IntimateAgeProgressStageDto?

    suspend fun setIntimateAgeProgressStage(value: IntimateAgeProgressStageDto)

    suspend fun shouldShowAfterVibroTraining(): Boolean

    suspend fun setShouldShowAfterVibroTraining(value: Boolean)

    suspend fun shouldShowDontWantToFindOut(): Boolean

    suspend fun setShouldShowDontWantToFindOut(value: Boolean)

    suspend fun shouldResetRemoteProgress(): Boolean

    suspend fun setShouldResetRemoteProgress(value: Boolean)
}
