/*
 * Implements checklist storage on a key-value store, with one fixed key for progress and one for
 * the funnel flag. The getters pass defaults of 0 for progress and true for the funnel flag. The
 * exist checks query those same keys, so callers can tell a stored value apart from a default.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

class ChecklistFeatureStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : ChecklistFeatureStorage {

    override suspend fun getChecklistProgress(): Int {
        return storeApi.getInt(
            key = KEY_CHECKLIST_PROGRESS,
            defaultValue = DEFAULT_CHECKLIST_PROGRESS,
        )
    }

    override suspend fun setChecklistProgress(progress: Int) {
        storeApi.putInt(
            key = KEY_CHECKLIST_PROGRESS,
            value = progress,
        )
    }

    override suspend fun isChecklistFunnelEnabled(): Boolean {
        return storeApi.getBoolean(
            key = KEY_CHECKLIST_FUNNEL_STATE,
            defaultValue = DEFAULT_CHECKLIST_FUNNEL_STATE,
        )
    }

    override suspend fun setChecklistFunnelEnabled(value: Boolean) {
        storeApi.putBoolean(
            key = KEY_CHECKLIST_FUNNEL_STATE,
            value = value,
        )
    }

    /**
     * Uses the progress key, so a progress of 0 read from getChecklistProgress can be told apart
     * from a value that was never written.
     */
    override suspend fun isChecklistProgressExist(): Boolean {
        return storeApi.contains(KEY_CHECKLIST_PROGRESS)
    }

    override suspend fun isChecklistFunnelEnabledExist(): Boolean {
        return storeApi.contains(KEY_CHECKLIST_FUNNEL_STATE)
    }
}

private const val KEY_CHECKLIST_PROGRESS = "KEY_CHECKLIST_PROGRESS"
private const val KEY_CHECKLIST_FUNNEL_STATE = "KEY_CHECKLIST_FUNNEL_STATE"
/**
 * When the flag is absent, the funnel reads as enabled.
 */
private const val DEFAULT_CHECKLIST_FUNNEL_STATE = true
private const val DEFAULT_CHECKLIST_PROGRESS = 0
