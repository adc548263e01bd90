/*
 * Keeps the fitness settings in a KeyValueStoreApi, with one fixed key and one default per value.
 * Each getter passes its default, so a key that was never written reads as tutorial shown, program
 * 1, zero workouts, and first workout not completed.
 */
package com.fensanix.kegel.feature.fitness.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

/**
 * Each KEY_ constant is paired with the DEFAULT_ constant below it; a getter and its setter must
 * use the same key.
 */
private const val KEY_SHOW_EXERCISE_TUTORIAL_ENABLED = "KEY_SHOW_EXERCISE_TUTORIAL_ENABLED"
private const val DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED = true
private const val KEY_CURRENT_PROGRAM_ID = "KEY_CURRENT_PROGRAM_ID"
private const val DEFAULT_CURRENT_PROGRAM_ID = 1
private const val KEY_COMPLETE_WORKOUTS_COUNT = "KEY_COMPLETE_WORKOUTS_COUNT"
private const val DEFAULT_COMPLETE_WORKOUTS_COUNT_VALUE = 0
private const val KEY_WAS_FIRST_WORKOUT_COMPLETED = "KEY_WAS_FIRST_WORKOUT_COMPLETED"
private const val DEFAULT_WAS_FIRST_WORKOUT_COMPLETED = false

class FitnessStorageImpl(private val storeApi: KeyValueStoreApi) : FitnessStorage {
    override suspend fun getIsShowExerciseTutorialEnabled() =
        storeApi.getBoolean(KEY_SHOW_EXERCISE_TUTORIAL_ENABLED, DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED)

    override suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean) {
        storeApi.putBoolean(KEY_SHOW_EXERCISE_TUTORIAL_ENABLED, isEnabled)
    }

    /**
     * Writes the default value rather than leaving the key unset, so the next read returns true.
     */
    override suspend fun resetShowExerciseTutorial() {
        storeApi.putBoolean(KEY_SHOW_EXERCISE_TUTORIAL_ENABLED, DEFAULT_SHOW_EXERCISE_TUTORIAL_ENABLED)
    }

    override suspend fun getCurrentProgramId() = storeApi.getInt(KEY_CURRENT_PROGRAM_ID, DEFAULT_CURRENT_PROGRAM_ID)

    override suspend fun saveCurrentProgramId(currentProgramId: Int) {
        storeApi.putInt(KEY_CURRENT_PROGRAM_ID, currentProgramId)
    }

    /**
     * Returns 0 until a count has been saved.
     */
    override suspend fun getCompleteWorkoutsCount() =
        storeApi.getInt(KEY_COMPLETE_WORKOUTS_COUNT, DEFAULT_COMPLETE_WORKOUTS_COUNT_VALUE)

    /**
     * Stores the value exactly as given and does no counting itself. The caller supplies the new
     * total, for example by reading 3 and saving 4.
     */
    override suspend fun saveCompleteWorkoutsCount(completeCount: Int) {
        storeApi.putInt(KEY_COMPLETE_WORKOUTS_COUNT, completeCount)
    }

    override suspend fun wasFirstWorkoutCompleted() =
        storeApi.getBoolean(KEY_WAS_FIRST_WORKOUT_COMPLETED, DEFAULT_WAS_FIRST_WORKOUT_COMPLETED)

    override suspend fun setWasFirstWorkoutCompleted(value: Boolean) {
        storeApi.putBoolean(KEY_WAS_FIRST_WORKOUT_COMPLETED, value)
    }
}
