/*
 * Declares operations for saving, querying, resetting and reprocessing per-day user progress
 * entities, with queries offered both as one-shot results and as Flows.
 */
package com.fensanix.kegel.framework.managers.userprogress

import androidx.lifecycle.LiveData

import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.database.entity.progress.UserProgressEntity

import java.util.Calendar

import kotlinx.coroutines.flow.Flow

interface UserProgressManager {
    /**
     * Called by UpdateUserProgressWorker on each scheduled run.
     */
    suspend fun processCurrentUserProgress()
    suspend fun saveDayWithProgress(entity: UserProgressEntity)
    /**
     * The result is nullable, so callers must handle a date with no match.
     */
    fun getProgressByDate(calendar: Calendar): UserProgressEntity?
    fun getProgressByDateFlow(calendar: Calendar): Flow<UserProgressEntity?>
    fun getAllDaysProgress(): List<UserProgressEntity>
    fun getAllDaysProgressFlow(): Flow<List<UserProgressEntity>>
    fun resetWorkoutProgress()
    fun processExercisesProgressOfDays()
    fun isProgressProcessed(): LiveData<Int>
    fun clearProgress()
    fun getHasAnyProgressFlow(): Flow<Boolean>
    suspend fun checkAndUpdateProgressIfStuck()
    suspend fun updateProgressWithServerData(
        lastServerUserProgress: ServerUserWorkoutProgress,
        exerciseProgressDay: Int
    )
}
