/*
 * Keeps the shown and watched recap steps in the key-value store under one string key each, saving
 * the enum constant's name. Reads turn an empty stored string into null and otherwise parse it
 * back with valueOf.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.intimateage.recap.available.data.model.IntimateAgeRecapStepDto

/**
 * The setters store whatever step they receive and do not compare it with the value already
 * stored.
 */
private const val KEY_HIGHEST_SHOWN_RECAP_STEP = "KEY_HIGHEST_SHOWN_RECAP_STEP"

private const val KEY_HIGHEST_WATCHED_RECAP_STEP = "KEY_HIGHEST_WATCHED_RECAP_STEP"

internal class IntimateAgeRecapStatusStepStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : IntimateAgeRecapStatusStepStorage {

    /**
     * A stored name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    override suspend fun getShownStep(): IntimateAgeRecapStepDto? =
        readStep(KEY_HIGHEST_SHOWN_RECAP_STEP)

    override suspend fun setShownStep(value: IntimateAgeRecapStepDto) {
        storeApi.putString(KEY_HIGHEST_SHOWN_RECAP_STEP, value.name)
    }

    override suspend fun getWatchedStep(): IntimateAgeRecapStepDto? =
        readStep(KEY_HIGHEST_WATCHED_RECAP_STEP)

    override suspend fun setWatchedStep(value: IntimateAgeRecapStepDto) {
        storeApi.putString(KEY_HIGHEST_WATCHED_RECAP_STEP, value.name)
    }

    /**
     * Clearing writes empty strings instead of removing the keys, and readStep treats an empty
     * string as nothing saved, so both getters return null afterwards.
     */
    override suspend fun clear() {
        storeApi.putString(KEY_HIGHEST_SHOWN_RECAP_STEP, "")
        storeApi.putString(KEY_HIGHEST_WATCHED_RECAP_STEP, "")
    }

    // An empty stored value means no step has been saved
    private suspend fun readStep(key: String): IntimateAgeRecapStepDto? =
        storeApi.getString(key, "")
            .takeIf { it.isNotEmpty() }
            ?.let { IntimateAgeRecapStepDto.valueOf(it) }
}
