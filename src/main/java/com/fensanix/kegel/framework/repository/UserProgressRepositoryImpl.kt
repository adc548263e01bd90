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

/**
 * Storage holds the counters and flags, TrainingManager the session plans, and the two progress
 * managers the per-day records.
 */
class UserProgressRepositoryImpl(
    private val storage: Storage,
    private val trainingManager: TrainingManager,
    private val userProgressManager: UserProgressManager,
    private val serverUserProgressManager: ServerUserProgressManager,
    private val dispatcherProvider: DispatcherProvider
) : UserProgressRepository {
    override fun getCurrentSessionNumber(): Int = storage.getCurrentSession()

    override fun getCurrentDayNumber(): Int = storage.getCurrentDay()

    override fun getCurrentMonthNumber(): Int = storage.getCurrentMonth()

    override fun getDiscoveredExercises(): Set<String> = storage.getDiscoveredExercises()

    override fun isCurrentGoalAchieved(): Boolean = storage.isCurrentGoalAchieved()

    override fun setCurrentGoalAchieved(value: Boolean) = storage.setCurrentGoalAchieved(value)

    override fun getCurrentGoalId(): Int = storage.getCurrentGoalId()

    override fun setCurrentGoalId(value: Int) = storage.setCurrentGoalId(value)

    override fun getCurrentExercisesProgressDay(): Int = storage.getCurrentExercisesProgressDay()

    override fun setCurrentExercisesProgressDay(value: Int) = storage.setCurrentExercisesProgressDay(value)

    override fun getNewExerciseOpened(): Boolean = storage.getNewExerciseOpened()

    override fun setNewExerciseOpened(value: Boolean) = storage.setNewExerciseOpened(value)

    override fun getProgressToOpenCurrentGoal(): Int = storage.getProgressToOpenCurrentGoal()

    override fun setProgressToOpenCurrentGoal(value: Int) = storage.setProgressToOpenCurrentGoal(value)

    override fun getCurrentMonthFlow(): Flow<Int?> = storage.getCurrentMonthFlow()

    override fun getCurrentDayFlow(): Flow<Int?> = storage.getCurrentDayFlow()

    /**
     * Null values from storage are dropped, so collectors only see set session numbers; the month
     * and day flows still pass null through.
     */
    override fun getCurrentSessionFlow(): Flow<Int> = storage.getCurrentSessionFlow().filterNotNull()

    override fun getHasAnyProgressFlow(): Flow<Boolean> = userProgressManager.hasAnyProgressFlow

    override fun updateCurrentSession(session: Int) {
        storage.setCurrentSession(session)
    }

    override fun updateCurrentDay(day: Int) {
        storage.setCurrentDay(day)
    }

    override fun updateCurrentMonth(month: Int) {
        storage.setCurrentMonth(month)
    }

    /**
     * Each field goes through its own storage call, session first, then day, then month.
     */
    override fun updateUserProgress(session: Int, day: Int, month: Int) {
        storage.setCurrentSession(session)
        storage.setCurrentDay(day)
        storage.setCurrentMonth(month)
    }

    override fun lastTimeChecked(): Long {
        return storage.getLastTimeChecked()
    }

    override fun updateDiscoveredExercises(exercises: Set<String>) {
        storage.setDiscoveredExercises(exercises)
    }

    override fun addNewDiscoverExercise(exerciseName: String) {
        // The stored set is read, then replaced by a copy with the name added; a name already
        // present leaves it unchanged.
        val discoveredExercises = storage.getDiscoveredExercises()
        storage.setDiscoveredExercises(discoveredExercises + exerciseName)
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
        // Clears the storage counters and the local day records; nothing here touches the server
        // copy.
        storage.clearProgress()
        userProgressManager.clearProgress()
    }

    override suspend fun saveDayWithProgress(entity: UserProgressEntity) {
        // Saved locally before the server manager is told; if the local save throws, the server
        // update never runs.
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
        // This storage read runs on the IO dispatcher; the other storage reads in this class run
        // on the caller's thread.
        return withContext(dispatcherProvider.io) {
            storage.isNeedUpdateProgressAfterEndOfSession()
        }
    }
}
