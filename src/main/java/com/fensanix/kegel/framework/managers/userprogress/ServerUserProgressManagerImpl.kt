/*
 * Synchronises the user's workout day progress and course lesson and practice progress between
 * local storage and a server. Both sync paths first run any pending server reset and stop if it
 * fails, then load server and local data in parallel and merge them. Workout sync uses a full-sync
 * flag: until it is set, whole histories are compared, and afterwards only a recent window. The
 * flag is set only after a successful upload. A one-time server force-update can also replace
 * local workout progress. Course sync hands the loaded data to two use cases and writes their
 * results back through the course repository.
 */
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
import com.fensanix.kegel.framework.managers.userprogress.activity.ActivityProgress
import com.fensanix.kegel.framework.repository.LessonFormat
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate

/**
 * The window start is today minus these six months, plus the safety days; an entry is kept only if
 * its date is on or after that start.
 */
private const val SYNC_PROGRESS_WINDOW_MONTHS = 6L
/**
 * Treats every month as exactly 30 days when calculateExerciseProgressDay turns a month and day
 * into one running day count.
 */
private const val DAYS_IN_ONE_MONTH = 30
/**
 * Added after the months are subtracted, so the window starts two days later and the two oldest
 * days of the six-month span fall outside it.
 */
private const val SYNC_PROGRESS_WINDOW_SAFETY_DAYS = 2L

/**
 * Implements ServerUserProgressManager on top of the local UserProgressManager and several
 * repositories; each public operation switches to the io dispatcher before doing any work.
 */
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
        // The user id is read from purchaseRepository at call time and mapped together with the
        // day entity into a single upload request.
        withContext(dispatcherProvider.io) {
            val request = userProgressMapper.map(
                purchaseRepository.userId,
                userProgressEntity
            )

            serverUserProgressRepository.uploadUserProgress(request)
        }
    }

    /**
     * Order matters: server reset, parallel loads, optional windowing, one merge branch, then a
     * single batch upload, the full-sync flag update and the stuck-progress check.
     */
    override suspend fun syncUserProgress() {
        withContext(dispatcherProvider.io) {
            // Nothing is loaded or merged unless any pending server reset has fully succeeded.
            val isDeleteSuccess = deleteProgressOnServer()
            if (!isDeleteSuccess) return@withContext

            // Runs on every sync that gets past the reset step, before the force-update condition
            // below is checked.
            forceUpdateVibroWorkoutProgressRepository.invalidateVibroWorkoutForceUpdate()

            // The server and local lists load in parallel; the scope returns only after all work it
            // starts has finished.
            coroutineScope {
                // Read once and reused for three decisions: how much history to request, whether
                // to filter to the window, and whether completion still has to be recorded.
                val isValidFetchedProgress = serverUserProgressRepository.isFullProgressSyncCompleted()

                // Passes the inverted flag, so the full history is asked for while the full sync has not yet
                // completed.
                val serverProgressResponseDeferred = async { getServerUserProgress(!isValidFetchedProgress) }
                val localProgressListDeferred = async { getLocalUserProgress() }

                // A failed server load ends the sync with nothing written; coroutineScope still
                // waits for the local load to finish before returning.
                val serverProgressResponse = serverProgressResponseDeferred.await().getOrElse { return@coroutineScope }
                val localProgressList = localProgressListDeferred.await()
                val isForcedUpdated = serverProgressResponse.isForceUpdate
                // A null progress list also ends the sync, but an empty list goes on to the merge,
                // where it may trigger an upload of all local entries.
                val serverProgressList = serverProgressResponse.progress ?: return@coroutineScope

                // Windowing only applies once a full sync has been recorded; before that, both
                // complete histories are compared.
                val (filteredServerProgressList, filteredLocalProgressList) = if (isValidFetchedProgress) {
                    val syncWindowStart = calculateSyncWindowStartDate()
                    Pair(
                        filterServerProgressInSyncWindow(serverProgressList, syncWindowStart),
                        filterLocalProgressInSyncWindow(localProgressList, syncWindowStart)
                    )
                } else {
                    Pair(serverProgressList, localProgressList)
                }

                // Entries queued here are sent together in one batch after the merge.
                val progressToUploadList = mutableListOf<UserProgressEntity>()

                // The server asks to overwrite local progress with its own, once
                if (isForcedUpdated && !forceUpdateVibroWorkoutProgressRepository.isVibroWorkoutProgressForceUpdated()) {
                    // When the first request was windowed (full sync already done), the full
                    // history is fetched again; otherwise the list already loaded is the full
                    // history and is reused.
                    val forcedServerProgressList = if (isValidFetchedProgress) {
                        getServerUserProgress(includeFullHistory = true)
                            .getOrElse { return@coroutineScope }
                            .progress ?: return@coroutineScope
                    } else {
                        serverProgressList
                    }
                    // Local progress is cleared and reset before the server data is written, so
                    // nothing local survives this branch.
                    localUserProgressManager.clearProgress()
                    localUserProgressManager.resetWorkoutProgress()
                    // The guard is required: saveServerProgressToLocalStorage calls
                    // updateCurrentLocalProgress, whose maxOf throws NoSuchElementException on an
                    // empty list.
                    if (forcedServerProgressList.isNotEmpty())
                        saveServerProgressToLocalStorage(forcedServerProgressList)
                    // Called only after local storage has been replaced with server data.
                    forceUpdateVibroWorkoutProgressRepository.sendVibroWorkoutForceUpdate()
                } else if (filteredServerProgressList.isEmpty() && filteredLocalProgressList.isNotEmpty()) {
                    // The server has nothing in range, so every local entry is uploaded.
                    progressToUploadList.addAll(filteredLocalProgressList)
                } else if (filteredServerProgressList.isNotEmpty() && filteredLocalProgressList.isEmpty()) {
                    // Only the server has entries, so they are written locally and nothing is
                    // uploaded.
                    saveServerProgressToLocalStorage(filteredServerProgressList)
                } else if (filteredServerProgressList.isNotEmpty() && filteredLocalProgressList.isNotEmpty()) {
                    // Entries are compared only when the counts differ; equal counts are treated
                    // as already in sync (see the else branch below).
                    if (filteredServerProgressList.size != filteredLocalProgressList.size) {
                        val mappedServerProgressList = userProgressMapper.mapToEntity(filteredServerProgressList)
                        // Sizes differ here, so this branch handles the server having more entries
                        // and walks the server list.
                        if (mappedServerProgressList.size >= filteredLocalProgressList.size) {
                            // Server entries at an index below the local count are matched to a
                            // local entry by day and month; server entries at higher indexes are
                            // written locally without a lookup.
                            mappedServerProgressList.forEachIndexed { index, serverUserProgressEntities ->
                                if (index < filteredLocalProgressList.size) {
                                    val localUserProgressEntity =
                                        filteredLocalProgressList.firstOrNull { localItem ->
                                            localItem.currentDay == serverUserProgressEntities.currentDay
                                                    && localItem.currentMonth == serverUserProgressEntities.currentMonth
                                        }
                                    // No local entry for that day and month, so the server entry
                                    // is written locally.
                                    if (localUserProgressEntity == null) {
                                        updateLocalProgress(serverUserProgressEntities)
                                    }
                                    // The match is by day and month, so in effect this compares
                                    // currentSession. For example, server 3 against local 2
                                    // overwrites the local entry, while server 1 against local 2
                                    // queues the local entry for upload.
                                    if (localUserProgressEntity != null && serverUserProgressEntities.currentDay != localUserProgressEntity.currentDay
                                        || localUserProgressEntity != null && serverUserProgressEntities.currentSession != localUserProgressEntity.currentSession
                                    ) {
                                        if (serverUserProgressEntities.currentSession > localUserProgressEntity!!.currentSession) {
                                            updateLocalProgress(serverUserProgressEntities)
                                        } else {
                                            progressToUploadList.add(localUserProgressEntity)
                                        }
                                    }
                                } else {
                                    updateLocalProgress(serverUserProgressEntities)
                                }
                            }
                            // Local entries with no server entry for the same day and month are
                            // uploaded. The loop above never queues these, so no entry is added
                            // twice.
                            progressToUploadList.addAll(filteredLocalProgressList.filter { localItem ->
                                mappedServerProgressList.none {
                                    it.currentDay == localItem.currentDay && it.currentMonth == localItem.currentMonth
                                }
                            })
                            // Only this server-larger branch moves the current position from
                            // server data; the local-larger branch below does not.
                            updateCurrentLocalProgress(filteredServerProgressList)
                        } else {
                            // The local list is longer: it is walked in the same way, with the
                            // roles of server and local reversed.
                            filteredLocalProgressList.forEachIndexed { index, localUserProgressEntity ->
                                if (index < mappedServerProgressList.size) {
                                    val serverUserProgressEntity = mappedServerProgressList.firstOrNull {
                                        it.currentDay == localUserProgressEntity.currentDay
                                                && it.currentMonth == localUserProgressEntity.currentMonth
                                    }
                                    if (serverUserProgressEntity == null) {
                                        progressToUploadList.add(localUserProgressEntity)
                                    }
                                    // The same comparison as above, but local entries at or above
                                    // the server session are queued for upload.
                                    if (serverUserProgressEntity != null && serverUserProgressEntity.currentDay != localUserProgressEntity.currentDay || (serverUserProgressEntity != null && serverUserProgressEntity.currentSession != localUserProgressEntity.currentSession)) {
                                        if (serverUserProgressEntity!!.currentSession > localUserProgressEntity.currentSession) {
                                            updateLocalProgress(serverUserProgressEntity)
                                        } else {
                                            progressToUploadList.add(localUserProgressEntity)
                                        }
                                    }
                                } else {
                                    // Local entries past the server count are uploaded without a
                                    // lookup.
                                    progressToUploadList.add(localUserProgressEntity)
                                }
                            }
                            // Server entries with no local entry for the same day and month are
                            // written locally.
                            mappedServerProgressList.filter { serverItem ->
                                filteredLocalProgressList.none {
                                    it.currentDay == serverItem.currentDay && it.currentMonth == serverItem.currentMonth
                                }
                            }.forEach { updateLocalProgress(it) }
                        }
                    } else {
                        // Equal counts: no entries are compared, completion may still be recorded,
                        // and the return skips the batch upload and the stuck-progress check.
                        completeFullProgressSyncIfNeeded(
                            isFullSyncCompleted = isValidFetchedProgress,
                            isUploadSucceeded = true
                        )
                        return@coroutineScope
                    }
                }
                // An empty queue counts as a successful upload, so the full-sync flag can still be
                // set when nothing needed uploading.
                val isProgressUploaded = uploadProgressToServer(progressToUploadList)
                completeFullProgressSyncIfNeeded(
                    isFullSyncCompleted = isValidFetchedProgress,
                    isUploadSucceeded = isProgressUploaded
                )
                // Runs last, after all local writes for this sync.
                localUserProgressManager.checkAndUpdateProgressIfStuck()
            }
        }
    }

    /**
     * Writes the mapped entries by date, then moves the current position; the list must not be
     * empty, because updateCurrentLocalProgress throws on an empty list.
     */
    private suspend fun saveServerProgressToLocalStorage(serverProgressList: List<ServerUserWorkoutProgress>) {
        val entityProgressList = userProgressMapper.mapToEntity(serverProgressList)
        updateLocalProgress(entityProgressList)
        updateCurrentLocalProgress(serverProgressList)
    }

    /**
     * Maps each entity with the current user id and sends them all in one batch call; only
     * Result.Success counts as uploaded.
     */
    private suspend fun uploadProgressToServer(progressList: List<UserProgressEntity>): Boolean {
        if (progressList.isEmpty()) return true

        val requestList = progressList.map { progress ->
            userProgressMapper.map(purchaseRepository.userId, progress)
        }

        val uploadResult = serverUserProgressRepository.uploadUserProgressBatch(requestList)
        return uploadResult is Result.Success
    }

    /**
     * Records completion only on the first successful run: it does nothing if completion is
     * already recorded or if the upload failed, so a failed run retries full history next time.
     */
    private suspend fun completeFullProgressSyncIfNeeded(
        isFullSyncCompleted: Boolean,
        isUploadSucceeded: Boolean,
    ) {
        if (isFullSyncCompleted || !isUploadSucceeded) return
        serverUserProgressRepository.markFullProgressSyncCompleted()
    }

    /**
     * The months are subtracted before the days are added; minusMonths clamps to the last valid
     * day of the target month.
     */
    private fun calculateSyncWindowStartDate(): LocalDate {
        val today = timeProvider.nowDate
        return today.minusMonths(SYNC_PROGRESS_WINDOW_MONTHS).plusDays(SYNC_PROGRESS_WINDOW_SAFETY_DAYS)
    }

    private fun filterServerProgressInSyncWindow(
        progressList: List<ServerUserWorkoutProgress>,
        syncWindowStartDate: LocalDate,
    ): List<ServerUserWorkoutProgress> {
        // The comparison is inclusive: entries created on the start date itself are kept.
        return progressList.filter { progress ->
            !progress.createAt.toLocalDate().isBefore(syncWindowStartDate)
        }
    }

    private fun filterLocalProgressInSyncWindow(
        progressList: List<UserProgressEntity>,
        syncWindowStartDate: LocalDate,
    ): List<UserProgressEntity> {
        // Local entries are compared by realDate, while server entries use the date part of
        // createAt.
        return progressList.filter { progress ->
            !progress.realDate.isBefore(syncWindowStartDate)
        }
    }

    /**
     * Compares the incoming entries against one snapshot of local progress keyed by realDate.
     * Dates not yet stored are saved directly, and stored dates are overwritten only when the
     * incoming session is higher. For example, a stored session of 2 is replaced by 3 but not by
     * 2. The single-entry overload below writes without this check.
     */
    private suspend fun updateLocalProgress(progressList: List<UserProgressEntity>) =
        coroutineScope {
            if (progressList.isEmpty()) return@coroutineScope

            val currentProgressList = getLocalUserProgress()
            // If several stored entries share a realDate, associateBy keeps the last one, so only
            // that entry's session is compared.
            val currentRealDates = currentProgressList.associateBy { it.realDate }

            val existingProgressList = progressList.filter { progress ->
                progress.realDate in currentRealDates
            }

            val newProgressList = progressList.filter { progress ->
                progress.realDate !in currentRealDates
            }

            newProgressList.forEach { progress -> updateLocalProgress(progress) }

            existingProgressList.forEach { progress ->
                val existingProgress = currentRealDates[progress.realDate]
                if (existingProgress == null) {
                    updateLocalProgress(progress)
                    return@forEach
                }

                if (progress.currentSession > existingProgress.currentSession) {
                    updateLocalProgress(progress)
                }
            }
        }

    /**
     * Saves unconditionally; the merge in syncUserProgress calls this overload and does its own
     * session comparison first.
     */
    private suspend fun updateLocalProgress(progress: UserProgressEntity) {
        localUserProgressManager.saveDayWithProgress(progress)
    }

    /**
     * Not suspending; syncUserProgress runs it inside async on the io dispatcher.
     */
    internal fun getLocalUserProgress(): List<UserProgressEntity> {
        return localUserProgressManager.getAllDaysProgress()
    }

    internal suspend fun getServerUserProgress(
        includeFullHistory: Boolean,
    ): com.github.michaelbull.result.Result<UserWorkoutProgressResponse, Failure> {
        return serverUserProgressRepository.loadUserProgress(includeFullHistory)
    }

    /**
     * Picks the highest month, then the highest day in that month, then the entry with the highest
     * progress value on that day. Every maxOf or maxBy call throws when the list is empty.
     */
    private suspend fun updateCurrentLocalProgress(serverProgressList: List<ServerUserWorkoutProgress>) {
        val lastMonth = serverProgressList.maxOf { it.month }
        val lastServerProgressInList = serverProgressList.filter { it.month == lastMonth }
        val lastDayInLastMonth = lastServerProgressInList.maxOf { it.day }
        val lastServerProgressInMonth =
            lastServerProgressInList.filter { it.month == lastMonth && it.day == lastDayInLastMonth }
        val lastServerProgress =
            lastServerProgressInMonth.maxBy { serverProgress -> serverProgress.progress }

        localUserProgressManager.updateProgressWithServerData(
            lastServerUserProgress = lastServerProgress,
            exerciseProgressDay = calculateExerciseProgressDay(
                lastMonth = lastMonth,
                lastDayInLastMonth = lastDayInLastMonth,
                lastServerProgress = lastServerProgress
            )
        )
    }

    /**
     * Example: month 2, day 5 with progress 1 gives (2 - 1) * 30 + 5 - 1 = 34, and the same day
     * with progress 2 or more gives 35.
     */
    private fun calculateExerciseProgressDay(
        lastMonth: Int,
        lastDayInLastMonth: Int,
        lastServerProgress: ServerUserWorkoutProgress,
    ): Int {
        val addDayIfNeed =
            if (lastServerProgress.progress < 2) -1 else 0
        return (lastMonth - 1) * DAYS_IN_ONE_MONTH + lastDayInLastMonth + addDayIfNeed
    }

    // Course Methods -------------------------------------------------------------------------------------------
    override suspend fun syncUserCourseProgress() {
        withContext(dispatcherProvider.io) {
            val isDeleteSuccess = deleteProgressOnServer()
            if (!isDeleteSuccess) return@withContext

            // The five loads run in parallel; the scope returns only after all of them and the
            // writes that follow have finished.
            coroutineScope {
                val userCourseProgressList = async {
                    getServerCourseProgress()
                }
                val lessonProgress = async {
                    getLocalCourseLessonProgress()
                }
                val practiceProgress = async {
                    getAllLocalPracticeProgress()
                }
                val courseActivitiesIds = async {
                    getLocalCourseActivitiesId()
                }
                val standAlonePractices = async {
                    getLocalStandalonePracticesIds()
                }
                val lessonProgressMap = lessonProgress.await()
                val getLocalCourseActivitiesIdsList = courseActivitiesIds.await()
                val getLocalStandAlonePracticesIds =
                    standAlonePractices.await()
                // The union of course activity ids, standalone practice ids and lesson keys; any
                // duplicates do not affect the membership check below.
                val coursesIds =
                    getLocalCourseActivitiesIdsList + getLocalStandAlonePracticesIds + lessonProgressMap.keys

                // Keep only server progress entries for activities known locally
                val actualUserCourseProgressList = userCourseProgressList.await().filter { progress ->
                    progress.activityId in coursesIds
                }

                val practiceProgressList = practiceProgress.await()


                val coursesData = courseRepository.getCoursesDataFromStorage()
                // With no course data stored, the steps map is empty.
                val courseToSteps = coursesData
                    ?.associate { course ->
                        val stepIds = course.weeks
                            .flatMap { it.steps }
                            .map { it.id }
                        course.id to stepIds
                    }

                // A user with server progress but no chosen format defaults to audio lessons
                if(actualUserCourseProgressList.isNotEmpty() && courseRepository.getLessonFormat() == LessonFormat.UNSELECTED)
                    courseRepository.setLessonFormat(LessonFormat.AUDIO)

                // The returned items are split by subtype: local practices and lessons are stored
                // locally, and server activities are uploaded.
                val activity = getSyncActivitiesUseCase(
                    localLessonProgressMap = lessonProgressMap,
                    serverProgressList = actualUserCourseProgressList,
                    localAllPracticeProgressList = practiceProgressList,
                    courseDataIdMap = courseToSteps.orEmpty(),
                )

                val localPracticeProgressList = activity.filterIsInstance<ActivityProgress.LocalPractice>()
                    .map { it.progressData }
                val localLessonProgressList = activity.filterIsInstance<ActivityProgress.LocalLesson>()
                    .map { it.progressData }
                activity.filterIsInstance<ActivityProgress.ServerActivity>().forEach {
                    serverUserProgressRepository.uploadCourseUserProgress(userCourseProgressMapper.map(it.progressData))
                }
                // Merges the synced lessons into the stored lesson map, with entries replaced by
                // activityId, and saves the whole map back.
                val coursesLastLessons = courseRepository.getLastLessonTime().toMutableMap()
                localLessonProgressList.forEach {
                    coursesLastLessons[it.activityId] = it
                }
                courseRepository.saveLastLessonTimeSync(coursesLastLessons)

                sexologyLocalDataProvider.saveOpenedPractices(
                    practiceStorageDataList = localPracticeProgressList
                )

                // Lesson progress is read again here, so it already includes the lessons saved
                // just above rather than the earlier snapshot.
                val syncCourseLocalData = getSyncCourseDataUseCase.invoke(
                    courseData = coursesData,
                    localCourseLessonProgressMap = getLocalCourseLessonProgress(),
                    localCoursePracticeProgressList = courseRepository.getOpenedPractice(),
                    currentCourseProgressMap = courseRepository.getCoursesProgress()
                )
                // Any course with progress above zero is marked as opened.
                val openedNew = syncCourseLocalData.courseProgress
                    .filterValues { it > 0 }
                    .keys
                    .associateWith { true }

                // On the map union the new entries win, and courses that the use case reports as
                // finished are then removed from the opened set.
                val openedCources = (courseRepository.getOpenedCourses() + openedNew).toMutableMap().apply {
                    syncCourseLocalData.finishedCourses.keys.forEach { remove(it) }
                }
                courseRepository.saveOpenedCourses(openedCources)
                courseRepository.saveFinishedCourses(value = syncCourseLocalData.finishedCourses)
                courseRepository.updateCoursesProgress(syncCourseLocalData.courseProgress)
            }
        }
    }

    /**
     * Any non-success response yields an empty list, so the course sync goes on with no server
     * entries.
     */
    internal suspend fun getServerCourseProgress(): List<ServerCourseUserProgress> {
        val response = serverUserProgressRepository.loadCourseUserProgress()
        return if (response is Result.Success) {
            userCourseProgressMapper.map(response.data)
        } else {
            emptyList()
        }
    }

    /**
     * Returns the stored lesson map without entries flagged isPractice, keyed by activity id.
     */
    internal fun getLocalCourseLessonProgress(): Map<String, LessonStorageData> {
        val allLessonProgress = courseRepository.getLastLessonTime()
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

    /**
     * Returns true when no reset is pending. Otherwise workout progress is deleted first, and
     * course progress is deleted only if that succeeds; both must succeed for true.
     */
    private suspend fun deleteProgressOnServer(): Boolean {
        if (!serverUserProgressRepository.isNeedResetProgressOnServer()) return true

        val result = serverUserProgressRepository.deleteUserProgress()
        if (result !is Result.Success) return false
        val resultCourse = serverUserProgressRepository.deleteUserCourseProgress()

        return resultCourse is Result.Success
    }
}
