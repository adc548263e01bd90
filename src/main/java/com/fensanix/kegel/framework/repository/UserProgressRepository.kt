/*
 * Contract for the user's place in the programme and the progress kept for it. Synchronous getters
 * and setters cover single values. Flow variants let screens observe month, day and session, and
 * whether any progress exists; month and day may emit null, while session may not. Session plans
 * are looked up by month, day and session number. Per-day progress entities are found by a
 * Calendar date and saved with a suspend call, and a suspend check decides whether progress must
 * move on after a session ends.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.model.Session
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

/**
 * The user's place in the kegel programme (month, day, session), the goal and exercise flags, the
 * session plans and the per-day progress records.
 */
interface UserProgressRepository {
    fun getCurrentSessionNumber(): Int
    fun getCurrentDayNumber(): Int
    fun getCurrentMonthNumber(): Int
    fun getDiscoveredExercises(): Set<String>
    fun isCurrentGoalAchieved(): Boolean
    fun setCurrentGoalAchieved(value: Boolean)
    fun getCurrentGoalId(): Int
    fun setCurrentGoalId(value: Int)
    fun getCurrentExercisesProgressDay(): Int
    fun setCurrentExercisesProgressDay(value: Int)
    fun getNewExerciseOpened(): Boolean
    fun setNewExerciseOpened(value: Boolean)
    fun getProgressToOpenCurrentGoal(): Int
    fun setProgressToOpenCurrentGoal(value: Int)
    fun getCurrentMonthFlow(): Flow<Int?>
    fun getCurrentDayFlow(): Flow<Int?>
    fun getCurrentSessionFlow(): Flow<Int>
    fun getHasAnyProgressFlow(): Flow<Boolean>
    fun updateCurrentSession(session: Int)
    fun updateCurrentDay(day: Int)
    fun updateCurrentMonth(month: Int)
    /**
     * Sets all three in one call; the argument order is session, day, month, the reverse of
     * getSession's month, day, session.
     */
    fun updateUserProgress(session: Int, day: Int, month: Int)
    fun lastTimeChecked(): Long
    fun updateDiscoveredExercises(exercises: Set<String>)
    fun addNewDiscoverExercise(exerciseName: String)
    fun getAllSessionForToday(month: Int, day: Int): Map<Int, Session>
    fun getSession(month: Int, day: Int, session: Int): Session
    fun clearUserProgress()
    suspend fun saveDayWithProgress(entity: UserProgressEntity)
    fun getProgressByDateFlow(calendar: Calendar): Flow<UserProgressEntity?>
    fun getProgressByDate(calendar: Calendar): UserProgressEntity?
    fun getAllDaysProgress(): List<UserProgressEntity>
    fun getAllDaysProgressFlow(): Flow<List<UserProgressEntity>>
    suspend fun isNeedUpdateProgressAfterEndOfSession(): Boolean
}
