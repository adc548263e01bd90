/*
 * Persists stretching settings in a KeyValueStoreApi, using one key per value. Each getter
 * supplies its own default, so reads before any save still return a usable value. Both the save
 * and reset methods write the tutorial flag under the same key, so whichever runs last decides
 * what the getter returns.
 */
package com.fensanix.kegel.stretching.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_SHOW_EXERCISE_TUTORIAL_ENABLED = "KEY_SHOW_EXERCISE_TUTORIAL_ENABLED"
/**
 * A fresh store reports the tutorial as enabled until something saves false.
 */
private const val DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED = true
private const val KEY_CURRENT_PROGRAM_ID = "KEY_CURRENT_PROGRAM_ID"
/**
 * Program id 1 is returned until a program is saved.
 */
private const val DEFAULT_CURRENT_PROGRAM_ID = 1
private const val KEY_COMPLETE_WORKOUTS_COUNT = "KEY_COMPLETE_WORKOUTS_COUNT"
/**
 * The count starts at 0 and is stored as given, with no increment or bounds check here.
 */
private const val DEFAULT_COMPLETE_WORKOUTS_COUNT_VALUE = 0

class StretchingStorageImpl(
    private val storeApi: KeyValueStoreApi
) : StretchingStorage {
    override suspend fun getIsShowExerciseTutorialEnabled(): Boolean =
        storeApi.getBoolean(
            key = KEY_SHOW_EXERCISE_TUTORIAL_ENABLED,
            defaultValue = DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED
        )

    override suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean) {
        storeApi.putBoolean(
            key = KEY_SHOW_EXERCISE_TUTORIAL_ENABLED,
            value = isEnabled
        )
    }

    /**
     * Reset writes the default true under the key instead of removing it, so later reads see true
     * whatever the default becomes.
     */
    override suspend fun resetShowExerciseTutorial() {
        storeApi.putBoolean(
            key = KEY_SHOW_EXERCISE_TUTORIAL_ENABLED,
            value = DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED
        )
    }

    override suspend fun getCurrentProgramId(): Int =
        storeApi.getInt(
            key = KEY_CURRENT_PROGRAM_ID,
            defaultValue = DEFAULT_CURRENT_PROGRAM_ID
        )

    override suspend fun saveCurrentProgramId(currentProgramId: Int) {
        storeApi.putInt(
            key = KEY_CURRENT_PROGRAM_ID,
            value = currentProgramId
        )
    }

    override suspend fun saveCompleteWorkoutsCount(completeCount: Int) {
        storeApi.putInt(
            key = KEY_COMPLETE_WORKOUTS_COUNT,
            value = completeCount
        )
    }

    override suspend fun getCompleteWorkoutsCount(): Int =
        storeApi.getInt(
            key = KEY_COMPLETE_WORKOUTS_COUNT,
            defaultValue = DEFAULT_COMPLETE_WORKOUTS_COUNT_VALUE
        )
}
