package com.fensanix.kegel.framework.managers.userprogress

import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.workout.domain.repository.ForceUpdateVibroWorkoutProgressRepository
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.domain.usecase.progress.GetSyncActivitiesUseCase
import com.fensanix.kegel.domain.usecase.progress.GetSyncCourseDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.mappers.UserProgressMapper
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate

class ServerUserProgressManagerImpl(
    internal val localUserProgressManager: UserProgressManager,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val purchaseRepository: UserPurchaseRepository,
    private val courseRepository: CourseRepository,
    private val forceUpdateVibroWorkoutProgressRepository: ForceUpdateVibroWorkoutProgressRepository,
    private val userProgressMapper: UserProgressMapper,
    private val userCourseProgressMapper: UserCourseProgressMapper,
    private val sexologyLocalDataProvider: SexologyLocalDataProvider,
    private val getSyncActivitiesUseCase: GetSyncActivitiesUseCase,
    private val getSyncCourseDataUseCase: GetSyncCourseDataUseCase,
    private val timeProvider: TimeProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ServerUserProgressManager {
    // Workout Methods ------------------------------------------------------------------------------------------
    override suspend fun updateDayProgress(userProgressEntity: UserProgressEntity) {
        // The mapping and upload run on the IO dispatcher.
        withContext(dispatcherProvider.io) {
            val request = userProgressMapper.map(
                purchaseRepository.getUserId(),
                userProgressEntity
            )

            serverUserProgressRepository.uploadUserProgress(request)
        }
    }

    override suspend fun syncUserProgress() {
        withContext(dispatcherProvider.io) {
            // When a server reset is pending and the delete fails, nothing is synced, so old
            // server progress is not pulled back in.
            val isDeleteSuccess = deleteProgressOnServer()
            if (!isDeleteSuccess) return@withContext

            // The forced vibro update is invalidated before activities are re-synced.
            forceUpdateVibroWorkoutProgressRepository.invalidateVibroWorkoutForceUpdate()

            // Both use cases run one after the other, activities first, and the scope returns only
            // after any work they start has finished.
            coroutineScope {
                getSyncActivitiesUseCase()
                getSyncCourseDataUseCase()
            }
        }
    }

    /**
     * Daily entries are saved before the current progress is set. An empty list fails in
     * updateCurrentLocalProgress.
     */
    private suspend fun saveServerProgressToLocalStorage(serverProgressList: List<ServerUserWorkoutProgress>) {
        val entityProgressList = userProgressMapper.mapToEntity(serverProgressList)
        updateLocalProgress(entityProgressList)
        updateCurrentLocalProgress(serverProgressList)
    }

    private suspend fun uploadProgressToServer(progressList: List<UserProgressEntity>): Boolean {
        // An empty list counts as a successful upload and sends no request.
        if (progressList.isEmpty()) return true

        val requestList = progressList.map { progress ->
            userProgressMapper.map(purchaseRepository.getUserId(), progress)
        }

        val uploadResult = serverUserProgressRepository.uploadUserProgressBatch(requestList)
        return uploadResult is Result.Success
    }

    private suspend fun completeFullProgressSyncIfNeeded(
        isFullSyncCompleted: Boolean,
        isUploadSucceeded: Boolean,
    ) {
        // The full sync is marked complete once, and only after an upload succeeded.
        if (isFullSyncCompleted || !isUploadSucceeded) return
        serverUserProgressRepository.markFullProgressSyncCompleted()
    }

    private fun calculateSyncWindowStartDate(): LocalDate {
        val today = timeProvider.getNowDate()
        // The window starts six months before today, moved two days later.
        return today.minusMonths(6).plusDays(2)
    }

    private fun filterServerProgressInSyncWindow(
        progressList: List<ServerUserWorkoutProgress>,
        syncWindowStartDate: LocalDate,
    ): List<ServerUserWorkoutProgress> {
        // The start date is inclusive; entries dated before it are dropped.
        return progressList.filter { progress ->
            !progress.createAt.toLocalDate().isBefore(syncWindowStartDate)
        }
    }

    private fun filterLocalProgressInSyncWindow(
        progressList: List<UserProgressEntity>,
        syncWindowStartDate: LocalDate,
    ): List<UserProgressEntity> {
        return progressList.filter { progress ->
            !progress.realDate.isBefore(syncWindowStartDate)
        }
    }

    private suspend fun updateLocalProgress(progressList: List<UserProgressEntity>) =
        coroutineScope {
            if (progressList.isEmpty()) return@coroutineScope

            val currentProgressList = getLocalUserProgress()
            // If several local entries share a realDate, associateBy keeps the last one.
            val currentRealDates = currentProgressList.associateBy { it.realDate }

            val existingProgressList = progressList.filter { progress ->
                progress.realDate in currentRealDates
            }

            val newProgressList = progressList.filter { progress ->
                progress.realDate !in currentRealDates
            }

            // Days missing locally are saved as they are.
            newProgressList.forEach { progress -> updateLocalProgress(progress) }

            existingProgressList.forEach { progress ->
                val existingProgress = currentRealDates[progress.realDate]
                if (existingProgress == null) {
                    updateLocalProgress(progress)
                    return@forEach
                }

                // An existing day is overwritten only when the incoming server progress is
                // strictly higher, so equal or lower values keep local data.
                if (progress.serverProgress > existingProgress.serverProgress) {
                    updateLocalProgress(progress)
                }
            }
        }

    private suspend fun updateLocalProgress(progress: UserProgressEntity) {
        localUserProgressManager.saveDayWithProgress(progress)
    }

    internal fun getLocalUserProgress(): List<UserProgressEntity> {
        return localUserProgressManager.getAllDaysProgress()
    }

    internal suspend fun getServerUserProgress(
        includeFullHistory: Boolean,
    ): com.github.michaelbull.result.Result<UserWorkoutProgressResponse, Failure> {
        return serverUserProgressRepository.loadUserProgress(includeFullHistory)
    }

    private suspend fun updateCurrentLocalProgress(serverProgressList: List<ServerUserWorkoutProgress>) {
        // maxOf throws on an empty list, so serverProgressList must hold at least one entry. The
        // filters below keep at least one entry each because their keys come from this same list.
        val lastMonth = serverProgressList.maxOf { it.month }
        val lastServerProgressInList = serverProgressList.filter { it.month == lastMonth }
        val lastDayInLastMonth = lastServerProgressInList.maxOf { it.day }
        val lastServerProgressInMonth =
            lastServerProgressInList.filter { it.month == lastMonth && it.day == lastDayInLastMonth }
        val lastServerProgress =
            lastServerProgressInMonth.maxBy { serverProgress -> serverProgress.progress }

        localUserProgressManager.updateProgressWithServerData(
            progress = lastServerProgress,
            exerciseProgressDay = calculateExerciseProgressDay(
                lastMonth = lastMonth,
                lastDayInLastMonth = lastDayInLastMonth,
                lastServerProgress = lastServerProgress
            )
        )
    }

    private fun calculateExerciseProgressDay(
        lastMonth: Int,
        lastDayInLastMonth: Int,
        lastServerProgress: ServerUserWorkoutProgress,
    ): Int {
        // A day with progress below 2 is counted as not yet reached, so the result steps back by
        // one.
        val addDayIfNeed =
            if (lastServerProgress.progress < 2) -1 else 0
        // Each month counts as 30 days: month 2, day 5 gives 30 + 5 = 35, or 34 when that day's
        // progress is below 2.
        return (lastMonth - 1) * 30 + lastDayInLastMonth + addDayIfNeed
    }

    // Course Methods -------------------------------------------------------------------------------------------
    override suspend fun syncUserCourseProgress() {
        withContext(dispatcherProvider.io) {
            val isDeleteSuccess = deleteProgressOnServer()
            if (!isDeleteSuccess) return@withContext

            coroutineScope {
                getSyncCourseDataUseCase()
            }
        }
    }

    internal suspend fun getServerCourseProgress(): List<ServerCourseUserProgress> {
        val response = serverUserProgressRepository.loadCourseUserProgress()
        // Any non-success response yields an empty list, so a failed load looks the same as having
        // no course progress.
        return if (response is Result.Success) {
            userCourseProgressMapper.map(response.data)
        } else {
            emptyList()
        }
    }

    internal fun getLocalCourseLessonProgress(): Map<String, LessonStorageData> {
        val allLessonProgress = courseRepository.getLastLessonTime()
        // Practice entries are excluded, so only lessons remain.
        val lessonProgressWithoutPractices = allLessonProgress.filterValues { !it.isPractice }
        return lessonProgressWithoutPractices
    }

    internal suspend fun getLocalCourseActivitiesId(): List<String> =
        courseRepository.getLocalCourseActivitiesId()

    internal suspend fun getLocalStandalonePracticesIds(): List<String> =
        courseRepository.getLocalStandalonePracticesIds()

    internal suspend fun getAllLocalPracticeProgress(): List<PracticeStorageData> {
        return sexologyLocalDataProvider.getAllPracticesInProgress()
    }

    private suspend fun deleteProgressOnServer(): Boolean {
        // No pending reset counts as success, so callers go on syncing.
        if (!serverUserProgressRepository.isNeedResetProgressOnServer()) return true

        val result = serverUserProgressRepository.deleteUserProgress()
        // Course progress is deleted only after workout progress was deleted successfully.
        if (result !is Result.Success) return false
        val resultCourse = serverUserProgressRepository.deleteUserCourseProgress()

        return resultCourse is Result.Success
    }
}
