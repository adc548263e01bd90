/*
 * Suspending contract for reading and writing checklist progress and the funnel flag, with checks
 * for whether each value has been stored.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.storage

interface ChecklistFeatureStorage {
    suspend fun getChecklistProgress(): Int
    suspend fun setChecklistProgress(progress: Int)
    suspend fun isChecklistFunnelEnabled(): Boolean
    suspend fun setChecklistFunnelEnabled(value: Boolean)
    suspend fun isChecklistProgressExist(): Boolean
    suspend fun isChecklistFunnelEnabledExist(): Boolean
}
