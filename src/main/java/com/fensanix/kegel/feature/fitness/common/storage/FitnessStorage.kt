/*
 * Persistent fitness settings and progress, read and written through suspend calls: the tutorial
 * flag and its reset, the current program id, the completed workout count, and the first-workout
 * flag.
 */
package com.fensanix.kegel.feature.fitness.common.storage

interface FitnessStorage {
    suspend fun getIsShowExerciseTutorialEnabled(): Boolean
    suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean)
    suspend fun resetShowExerciseTutorial()
    suspend fun getCurrentProgramId(): Int
    suspend fun saveCurrentProgramId(currentProgramId: Int)
    suspend fun getCompleteWorkoutsCount(): Int
    suspend fun saveCompleteWorkoutsCount(completeCount: Int)
    suspend fun wasFirstWorkoutCompleted(): Boolean
    suspend fun setWasFirstWorkoutCompleted(value: Boolean)
}
