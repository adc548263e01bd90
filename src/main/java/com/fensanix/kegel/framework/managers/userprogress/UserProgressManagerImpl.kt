/*
 * Tracks the user's place in a workout program (month, day and session count kept in Storage)
 * alongside per-day progress records in the database. processCurrentUserProgress runs under a
 * mutex and, once a new calendar day is detected, either advances the program day or marks the
 * workout as failed. It then resets the session count, updates the exercise goal and posts the
 * saved session count. The proposed month, day and session are held in the updated* fields and
 * written to storage together by updateStorageData. checkAndUpdateProgressIfStuck repeats the
 * advance when there is no record for today or the last check is older than 36 hours, and
 * updateProgressWithServerData loads server values before running the normal pass.
 */
package com.fensanix.kegel.framework.managers.userprogress

import androidx.lifecycle.LiveData
import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.database.KegelDatabase
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.extensions.getDayOfMonth
import com.fensanix.kegel.extensions.getM
import com.fensanix.kegel.extensions.getY
import com.fensanix.kegel.extensions.isMoreThanDayPassed
import com.fensanix.kegel.extensions.toCalendar
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.ExerciseItemProgressMapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.abs

/**
 * A passed day advances the program only when at least this many sessions were done that day.
 */
const val MIN_SESSIONS_PROGRESS_PER_DAY = 2
/**
 * Exactly one session on a passed day marks the workout as failed, while zero sessions does not.
 */
private const val SESSIONS_PROGRESS_PER_DAY_TO_SHOW_FAIL = 1
/**
 * Every program month is 30 days whatever the calendar month's length, so day 30 rolls over to day
 * 1 of the next month.
 */
private const val MAX_DAYS_IN_MONTH = 30
private const val FIRST_DAY_IN_MONTH = 1
private const val EMPTY_SESSIONS_PROGRESS = 0

// 36 hours
private const val MAX_COUNT_OF_NOT_UPDATED_PROGRESS: Long = 36L * 60 * 60 * 1000

class UserProgressManagerImpl(
    private val storage: Storage,
    private val dataBase: KegelDatabase,
    private val exerciseItemProgressMapper: ExerciseItemProgressMapper,
    private val kegelTrainingWorkoutFailedStateUseCase: KegelTrainingWorkoutFailedStateUseCase,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val dispatcherProvider: DispatcherProvider
) : UserProgressManager {

    /**
     * Serialises processCurrentUserProgress, including the call made at the end of
     * updateProgressWithServerData; checkAndUpdateProgressIfStuck does not take this lock.
     */
    private val updateUserProgressMutex = Mutex()
    private val _isProgressProcessed: SingleLiveEvent<Int> = SingleLiveEvent()
    override fun isProgressProcessed(): LiveData<Int> = _isProgressProcessed

    /**
     * Values staged by switchToNextDay, resetSessionsProgress and the stuck path, where null means
     * keep the stored value; updateStorageData writes them and sets them back to null.
     */
    private var updatedSession: Int? = null
    private var updatedDay: Int? = null
    private var updatedMonth: Int? = null

    /**
     * Read on every access from the stored day-of-year and year of the last check, so calling
     * updateStorageCheckedTime makes it false for the rest of that day.
     */
    private val isMoreThanDayPassed: Boolean
        get() = isMoreThanDayPassed(storage.lastDayChecked, storage.lastYearChecked)

    /**
     * These getters read storage each time, so after updateStorageData they return the newly saved
     * values.
     */
    private val currentMonth: Int get() = storage.currentMonth
    private val currentDay: Int get() = storage.currentDay
    private val currentSession: Int get() = storage.currentSession

    override fun getHasAnyProgressFlow(): Flow<Boolean> =
        dataBase.userProgressDao.getHasAnyProgressFlow()

    override suspend fun processCurrentUserProgress() {
        updateUserProgressMutex.withLock {
            // Progress is not processed at all until the checklist feature is completed.
            if (!checklistFeatureCompletedStateUseCase.isChecklistCompleted()) return@withLock

            // While a session runs, the update is deferred by setting a flag instead of changing
            // the counters.
            if (storage.isSessionGoingNow) {
                storage.isNeedUpdateProgressAfterEndOfSession = true
                return@withLock
            }

            // At most one pass per new day: the checked time is refreshed below, and
            // isUpdateInProcess blocks overlapping passes until saveNewData clears it.
            if (!isMoreThanDayPassed || storage.isUpdateInProcess) return@withLock
            storage.isNeedUpdateProgressAfterEndOfSession = false
            storage.isUpdateInProcess = true

            updateStorageCheckedTime()

            // Example: 2 sessions on day 12 stage day 13, and 2 sessions on day 30 of month 3
            // stage day 1 of month 4.
            if (currentSession >= MIN_SESSIONS_PROGRESS_PER_DAY) {
                switchToNextDay()
            } else {
                // With exactly one session the day is not advanced and the workout is marked
                // failed.
                if (storage.lastDayChecked >= 0
                    && currentSession == SESSIONS_PROGRESS_PER_DAY_TO_SHOW_FAIL
                ) {
                    kegelTrainingWorkoutFailedStateUseCase.setWorkoutProgressStateAsFailed()
                }
            }

            // The session count is staged back to 0 on every new-day pass, whether or not the day
            // advanced.
            resetSessionsProgress()
            processExercisesProgressOfDays()
            saveNewData()
        }
    }

    override suspend fun saveDayWithProgress(entity: UserProgressEntity) =
        dataBase.runInTransaction {
            dataBase.userProgressDao.insert(entity)
        }

    override fun getProgressByDateFlow(calendar: Calendar): Flow<UserProgressEntity?> =
        dataBase.userProgressDao
            .getByRealDateFlow(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

    override fun getProgressByDate(calendar: Calendar): UserProgressEntity? =
        dataBase.userProgressDao
            .getByRealDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

    override fun getAllDaysProgressFlow(): Flow<List<UserProgressEntity>> =
        dataBase.userProgressDao.getAllDataFlow()

    override fun getAllDaysProgress(): List<UserProgressEntity> =
        dataBase.userProgressDao.getAllData()

    /**
     * Works in two steps across calls: if the achieved flag is set, it is cleared and the next
     * goal is chosen; otherwise the flag is set once currentExercisesProgressDay reaches
     * progressToOpenCurrentGoal. Example: progress day 5 and exercises with maxProgress 2, 4, 7
     * give goal 7, which is flagged as achieved once the progress day reaches 7. This method never
     * increases the progress day itself.
     */
    override fun processExercisesProgressOfDays() {
        if (storage.isCurrentGoalAchieved) {
            storage.isCurrentGoalAchieved = false
            storage.newExerciseOpened = false

            val currentDay = storage.currentExercisesProgressDay
            val allExercises = AllExercisesData.exercises
            // Only ProgressExercise items are kept, in list order, so the first match below is the
            // goal with the lowest position, not necessarily the lowest maxProgress.
            val exercises: List<ExerciseItem.ProgressExercise> = with(exerciseItemProgressMapper) {
                allExercises.map(storage.currentExercisesProgressDay)
            }.filterIsInstance<ExerciseItem.ProgressExercise>()

            var currentGoal: ExerciseItem.ProgressExercise? = null
            for (i in exercises) {
                if (i.maxProgress >= currentDay) {
                    currentGoal = i
                    break
                }
            }

            // If no exercise qualifies, the previous goal id and threshold stay in storage.
            if (currentGoal != null) {
                storage.currentGoalId = currentGoal.nameId
                storage.progressToOpenCurrentGoal = currentGoal.maxProgress
            }
            return
        }

        // Example: threshold 2 and progress day 2 mark the goal as achieved and a new exercise as
        // opened.
        if (storage.currentExercisesProgressDay >= storage.progressToOpenCurrentGoal) {
            storage.isCurrentGoalAchieved = true
            storage.newExerciseOpened = true
        }
    }

    /**
     * Recovery path that advances the program day without checking isMoreThanDayPassed, the
     * checklist or the mutex, and without posting the processed event.
     */
    override suspend fun checkAndUpdateProgressIfStuck() {
        withContext(dispatcherProvider.io) {
            val date = Calendar.getInstance()

            val allData: List<UserProgressEntity> = dataBase.userProgressDao.getAllData()
            var isCurrentDayAdded = false
            if (storage.isSessionGoingNow) {
                storage.isNeedUpdateProgressAfterEndOfSession = true
                return@withContext
            }
            // Skip the update when today's progress is already stored, unless the last check is too old
            if (storage.lastTimeChecked <= 0
                || abs(System.currentTimeMillis() - storage.lastTimeChecked)
                <= MAX_COUNT_OF_NOT_UPDATED_PROGRESS
            ) {
                // This block is entered when the app never checked (lastTimeChecked <= 0) or
                // checked within 36 hours, and it stops early if no record exists or one matches
                // today's date. If the last check is older than 36 hours, the advance below runs
                // even when today is recorded.
                if (allData.isEmpty()) return@withContext
                for (dw in allData) {
                    if (dw.realDay == date.getDayOfMonth()
                        && dw.realMonth == date.getM()
                        && dw.realYear == date.getY()
                    ) {
                        isCurrentDayAdded = true
                        break
                    }
                }
                if (isCurrentDayAdded) return@withContext
            }
            // Same day/month rollover as switchToNextDay, but staged inline and saved straight
            // away with updateStorageData.
            if (currentSession >= MIN_SESSIONS_PROGRESS_PER_DAY) {
                if (currentDay == MAX_DAYS_IN_MONTH) {
                    updatedMonth = currentMonth + 1
                    updatedDay = FIRST_DAY_IN_MONTH
                } else {
                    updatedDay = currentDay + 1
                }
                updatedSession = EMPTY_SESSIONS_PROGRESS

                updateStorageCheckedTime()

                processExercisesProgressOfDays()
                updateStorageData()

                // Clearing this lets a later processCurrentUserProgress pass run.
                storage.isUpdateInProcess = false
            } else {
                if (storage.lastDayChecked >= 0
                    && currentSession == SESSIONS_PROGRESS_PER_DAY_TO_SHOW_FAIL
                ) {
                    kegelTrainingWorkoutFailedStateUseCase.setWorkoutProgressStateAsFailed()
                }
            }
        }
    }

    override suspend fun updateProgressWithServerData(
        lastServerUserProgress: ServerUserWorkoutProgress,
        exerciseProgressDay: Int
    ) {
        storage.currentMonth = lastServerUserProgress.month
        storage.currentDay = lastServerUserProgress.day
        storage.currentSession = lastServerUserProgress.progress
        // Storing the server record's creation day-of-year and year means the
        // processCurrentUserProgress call below advances the program if that record is older than
        // today.
        storage.lastYearChecked = lastServerUserProgress.createAt.year
        storage.lastDayChecked = lastServerUserProgress.createAt.dayOfYear
        storage.currentExercisesProgressDay = exerciseProgressDay
        val allExercises = AllExercisesData.exercises
        val exercises = with(exerciseItemProgressMapper) {
            allExercises.map(storage.currentExercisesProgressDay)
        }.filterIsInstance<ExerciseItem.ProgressExercise>()

        // Picks the goal the same way as processExercisesProgressOfDays, but uses the server's
        // exercise progress day, and flags it as achieved at once if that day already meets the
        // threshold.
        var currentGoal: ExerciseItem.ProgressExercise? = null
        for (i in exercises) {
            if (i.maxProgress >= exerciseProgressDay) {
                currentGoal = i
                break
            }
        }
        if (currentGoal != null) {
            storage.currentGoalId = currentGoal.nameId
            storage.progressToOpenCurrentGoal = currentGoal.maxProgress
        }
        if (storage.currentExercisesProgressDay
            >= storage.progressToOpenCurrentGoal
        ) {
            storage.isCurrentGoalAchieved = true
            storage.newExerciseOpened = true
        }

        processCurrentUserProgress()
    }

    override fun clearProgress() {
        dataBase.userProgressDao.clearTable()
    }

    /**
     * Returns the program to month 1, day 1 with no sessions; the -1 values mean never checked, so
     * the stuck check then looks for a record of today.
     */
    override fun resetWorkoutProgress() {
        storage.currentMonth = 1
        storage.currentDay = 1
        storage.currentSession = 0
        storage.discoveredExercises = emptySet()
        storage.tempDiscoveredExercises = emptySet()
        storage.lastTimeChecked = -1
        storage.lastDayChecked = -1
        storage.lastYearChecked = -1
        storage.isUpdateInProcess = false
        storage.isCurrentGoalAchieved = false
        storage.currentGoalId = 0
        storage.currentExercisesProgressDay = 0
        storage.progressToOpenCurrentGoal = 2
        storage.newExerciseOpened = false
    }

    /**
     * Saves the current time in milliseconds, plus the day-of-year and year that
     * isMoreThanDayPassed compares against.
     */
    private fun updateStorageCheckedTime() {
        val lastDayInTimeMillis = System.currentTimeMillis()
        storage.lastTimeChecked = lastDayInTimeMillis

        val lastDayChecked = lastDayInTimeMillis.toCalendar()
        storage.lastDayChecked = lastDayChecked[Calendar.DAY_OF_YEAR]
        storage.lastYearChecked = lastDayChecked[Calendar.YEAR]
    }

    private fun switchToNextDay() {
        if (currentDay == MAX_DAYS_IN_MONTH) {
            switchToNextMonth()
            return
        }
        updateDay(currentDay + 1)
    }

    private fun switchToNextMonth() {
        resetDay()
        updateMonth()
    }

    private fun resetSessionsProgress() {
        updatedSession = EMPTY_SESSIONS_PROGRESS
    }

    private fun resetDay() {
        updateDay(FIRST_DAY_IN_MONTH)
    }

    private fun updateDay(to: Int) {
        updatedDay = to
    }

    private fun updateMonth() {
        updatedMonth = currentMonth + 1
    }

    /**
     * postValue allows this to be called from background threads. saveNewData calls it after
     * updateStorageData has cleared updatedSession, so it posts currentSession read back from
     * storage.
     */
    private fun triggerEvent() {
        _isProgressProcessed.postValue(
            updatedSession ?: currentSession
        )
    }

    private fun saveNewData() {
        updateStorageData()
        storage.isUpdateInProcess = false
        triggerEvent()
    }

    /**
     * The setters ending in Sync are used for these writes, and the staging fields are cleared so
     * that later passes start from stored values.
     */
    private fun updateStorageData() {
        updatedSession?.let {
            storage.setCurrentSessionSync(it)
        }
        updatedDay?.let {
            storage.setCurrentDaySync(it)
        }
        updatedMonth?.let {
            storage.setCurrentMonthSync(it)
        }
        updatedSession = null
        updatedDay = null
        updatedMonth = null
    }
}
