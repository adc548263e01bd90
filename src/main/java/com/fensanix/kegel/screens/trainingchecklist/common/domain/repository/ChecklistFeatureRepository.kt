/*
 * Storage contract for the checklist feature: a shown flag, integer progress and a funnel-enabled
 * flag, with progress and the funnel flag also exposed as flows for observers.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.domain.repository

import kotlinx.coroutines.flow.Flow

interface ChecklistFeatureRepository {
    suspend fun setChecklistShownState(value: Boolean)
    suspend fun isChecklistShown(): Boolean
    suspend fun setChecklistProgress(progress: Int)
    suspend fun getChecklistProgress(): Int
    fun getChecklistProgressFlow(): Flow<Int>
    suspend fun isChecklistFunnelEnabled(): Boolean
    fun isChecklistFunnelEnabledFlow(): Flow<Boolean>
}
