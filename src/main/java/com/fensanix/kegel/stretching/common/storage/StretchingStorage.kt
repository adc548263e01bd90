/*
 * Declares suspendable persistence for stretching settings: tutorial visibility flag, current
 * program id and completed workouts count.
 */
package com.fensanix.kegel.stretching.common.storage

interface StretchingStorage {
    suspend fun getIsShowExerciseTutorialEnabled(): Boolean
    suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean)
    suspend fun resetShowExerciseTutorial()
    suspend fun getCurrentProgramId(): Int
    suspend fun saveCurrentProgramId(currentProgramId: Int)
    suspend fun saveCompleteWorkoutsCount(completeCount: Int)
    suspend fun getCompleteWorkoutsCount(): Int
}
