/*
 * Implements the tutorial storage contract over a key-value store. The watched flag and the
 * watched index each live under one fixed string key. Every getter passes its key with a fallback
 * value, false for the flag and 0 for the index. Each setter writes under the same key its getter
 * reads, so a stored value comes back unchanged.
 */
package com.fensanix.kegel.stretching.tutorial.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_IS_TUTORIAL_WATCHED = "KEY_IS_TUTORIAL_WATCHED"

private const val DEFAULT_IS_TUTORIAL_WATCHED = false

private const val KEY_TUTORIAL_WATCHED_INDEX = "KEY_TUTORIAL_WATCHED_INDEX"

private const val DEFAULT_TUTORIAL_WATCHED_INDEX = 0

class StretchingTutorialStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : StretchingTutorialStorage {

    override suspend fun getIsTutorialWatched(): Boolean {
        return storeApi.getBoolean(KEY_IS_TUTORIAL_WATCHED, DEFAULT_IS_TUTORIAL_WATCHED)
    }

    override suspend fun setIsTutorialWatched(value: Boolean) {
        storeApi.putBoolean(KEY_IS_TUTORIAL_WATCHED, value)
    }

    override suspend fun getTutorialWatchedIndex(): Int {
        return storeApi.getInt(KEY_TUTORIAL_WATCHED_INDEX, DEFAULT_TUTORIAL_WATCHED_INDEX)
    }

    override suspend fun setTutorialWatchedIndex(value: Int) {
        storeApi.putInt(KEY_TUTORIAL_WATCHED_INDEX, value)
    }
}
