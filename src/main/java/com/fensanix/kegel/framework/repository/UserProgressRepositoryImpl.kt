/*
 * Implements user progress by combining four sources. Storage holds the current month, day and
 * session, the goal state and the discovered exercises; TrainingManager supplies the session plan
 * for a date; UserProgressManager keeps the per-day progress records; ServerUserProgressManager
 * receives each saved day. Most members read or write a single source, so order matters only where
 * two sources are touched together: clearing wipes Storage before the day records, and saving a
 * day stores it with UserProgressManager before passing it to the server manager.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.training.TrainingManager
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import java.util.Calendar

class UserProgressRepositoryImpl(
    private val storage: Storage,
    private val trainingManager: TrainingManager,
    private val userProgressManager: UserProgressManager,
    private val serverUserProgressManager: ServerUserProgressManager,
    private val dispatcherProvider: DispatcherProvider
) : UserProgressRepository {
    override fun getCurrentSessionNumber(): Int = storage.currentSession

    override fun getCurrentDayNumber(): Int = storage.currentDay

    override fun getCurrentMonthNumber(): Int = storage.currentMonth

    override fun getDiscoveredExercises(): Set<String> = storage.discoveredExercises

    override fun isCurrentGoalAchieved(): Boolean = storage.isCurrentGoalAchieved

    override fun setCurrentGoalAchieved(value: Boolean) { storage.isCurrentGoalAchieved = value }

    override fun getCurrentGoalId(): Int = storage.currentGoalId

    override fun setCurrentGoalId(value: Int) { storage.currentGoalId = value }

    override fun getCurrentExercisesProgressDay(): Int = storage.currentExercisesProgressDay

    override fun setCurrentExercisesProgressDay(value: Int) { storage.currentExercisesProgressDay = value }

    override fun getNewExerciseOpened(): Boolean = storage.newExerciseOpened

    override fun setNewExerciseOpened(value: Boolean) { storage.newExerciseOpened = value }

    override fun getProgressToOpenCurrentGoal(): Int = storage.progressToOpenCurrentGoal

    override fun setProgressToOpenCurrentGoal(value: Int) { storage.progressToOpenCurrentGoal = value }

    override fun getCurrentMonthFlow(): Flow<Int?> = storage.currentMonthFlow

    override fun getCurrentDayFlow(): Flow<Int?> = storage.currentDayFlow

    /**
     * Null emissions are dropped, so collectors wait until a session number exists, unlike the
     * month and day flows, which pass null through.
     */
    override fun getCurrentSessionFlow(): Flow<Int> = storage.currentSessionFlow.filterNotNull()

    override fun getHasAnyProgressFlow(): Flow<Boolean> = userProgressManager.getHasAnyProgressFlow()

    override fun updateCurrentSession(session: Int) {
        storage.currentSession = session
    }

    override fun updateCurrentDay(day: Int) {
        storage.currentDay = day
    }

    override fun updateCurrentMonth(month: Int) {
        storage.currentMonth = month
    }

    /**
     * Makes three separate Storage assignments in the order session, day, month; for example, (3,
     * 15, 2) stores session 3, day 15 and month 2.
     */
    override fun updateUserProgress(session: Int, day: Int, month: Int) {
        storage.currentSession = session
        storage.currentDay = day
        storage.currentMonth = month
    }

    override fun lastTimeChecked(): Long {
        return storage.lastTimeChecked
    }

    override fun updateDiscoveredExercises(exercises: Set<String>) {
        // Stores a new mutable copy, so later changes to the caller's set do not reach storage.
        storage.discoveredExercises = exercises.toMutableSet()
    }

    override fun addNewDiscoverExercise(exerciseName: String) {
        val discoveredExercises = storage.discoveredExercises
        // Adding a name that is already present leaves the set unchanged, because a set keeps one
        // copy; for example, {a} plus a stays {a}.
        storage.discoveredExercises = (discoveredExercises + exerciseName).toMutableSet()
    }

    /***** trainingManager *****/
    override fun getAllSessionForToday(month: Int, day: Int): Map<Int, Session> {
        return trainingManager.getAllSessionForToday(month, day)
    }

    override fun getSession(month: Int, day: Int, session: Int): Session {
        return trainingManager.getSessionByDate(month, day, session)
    }

    /***** userProgressManager *****/
    override fun clearUserProgress() {
        // No server call is made here; only Storage and the day records held by
        // UserProgressManager are cleared.
        storage.clearProgress()
        userProgressManager.clearProgress()
    }

    override suspend fun saveDayWithProgress(entity: UserProgressEntity) {
        // The server manager is called only after the first save returns, so if that save throws,
        // the server update is skipped.
        userProgressManager.saveDayWithProgress(entity)
        serverUserProgressManager.updateDayProgress(entity)
    }

    override fun getProgressByDateFlow(calendar: Calendar): Flow<UserProgressEntity?> {
        return userProgressManager.getProgressByDateFlow(calendar)
    }

    override fun getProgressByDate(calendar: Calendar): UserProgressEntity? {
        return userProgressManager.getProgressByDate(calendar)
    }

    override fun getAllDaysProgress(): List<UserProgressEntity> {
        return userProgressManager.getAllDaysProgress()
    }

    override fun getAllDaysProgressFlow(): Flow<List<UserProgressEntity>> {
        return userProgressManager.getAllDaysProgressFlow()
    }

    override suspend fun isNeedUpdateProgressAfterEndOfSession(): Boolean {
        // The Storage read runs on the IO dispatcher rather than on the caller's dispatcher, and
        // the caller resumes with the Boolean result.
        return withContext(dispatcherProvider.io) {
            storage.isNeedUpdateProgressAfterEndOfSession
        }
    }
}
