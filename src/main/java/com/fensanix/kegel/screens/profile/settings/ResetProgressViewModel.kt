/*
 * Wipes the user's training progress in local storage, the database, feature use cases and on the
 * server. resetProgress launches one coroutine on the IO dispatcher and runs each clearing step in
 * turn, so each step starts only after the previous one returns. Storage, the database and the
 * server repository are shared state that the helpers overwrite. A failed server delete does not
 * stop the reset; it only sets a repository flag.
 */
package com.fensanix.kegel.screens.profile.settings

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.fitness.domain.usecase.ResetFitnessProgressUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.core.meditations.domain.usecase.ResetMeditationProgressUseCase
import com.fensanix.kegel.core.networkqueue.domain.usecase.ClearNetworkQueueAllPendingRequestsUseCase
import com.fensanix.kegel.core.progresstracker.domain.usecase.ClearSqueezeMusclesProgressUseCase
import com.fensanix.kegel.core.stretching.domain.usecase.ResetStretchingProgressUseCase
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.database.KegelDatabase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.course.TextTheme
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import kotlinx.coroutines.launch

internal class ResetProgressViewModel(
    private val storage: Storage,
    private val database: KegelDatabase,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val checklistProgressUseCase: ChecklistProgressUseCase,
    private val userIdProvider: UserIdProvider,
    private val clearSqueezeMusclesProgressUseCase: ClearSqueezeMusclesProgressUseCase,
    private val intimateAgeResetProgressUseCase: IntimateAgeResetProgressUseCase,
    private val resetFitnessProgressUseCase: ResetFitnessProgressUseCase,
    private val resetStretchingProgressUseCase: ResetStretchingProgressUseCase,
    private val resetMeditationProgressUseCase: ResetMeditationProgressUseCase,
    private val clearNetworkQueueAllPendingRequestsUseCase: ClearNetworkQueueAllPendingRequestsUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * The steps run in this fixed order, so the network queue is emptied before any data is
     * cleared. The coroutine belongs to viewModelScope, so if the ViewModel is cleared partway
     * through, the remaining steps do not run.
     */
    internal fun resetProgress() {
        viewModelScope.launch(dispatcherProvider.io) {
            clearNetworkQueueAllPendingRequestsUseCase()
            clearCourseProgress()
            clearChecklistProgress()
            clearWorkoutProgress()
            clearDaysProgress()
            clearCategoryPracticesProgress()
            clearRemoteProgress()
            clearSqueezeMusclesProgressUseCase()
            clearIntimateAgeProgress()
            resetFitnessProgressUseCase()
            resetStretchingProgressUseCase()
            resetMeditationProgressUseCase()
        }
    }

    private suspend fun clearIntimateAgeProgress() {
        intimateAgeResetProgressUseCase.resetProgress()
    }

    /**
     * This is a plain DAO call with no suspend. It runs on the IO dispatcher because it is called
     * from the coroutine in resetProgress.
     */
    private fun clearCategoryPracticesProgress() {
        database.sexologyDao.deleteAllPracticeEntities()
    }

    /**
     * The user id is fetched once and used for both deletes. Each delete's result is handled on
     * its own, so if the first one fails, the second is still attempted. The sync-completed marker
     * is cleared before either request is made.
     */
    private suspend fun clearRemoteProgress() {
        val userId = userIdProvider.getUserId()

        serverUserProgressRepository.apply {
            clearFullProgressSyncCompleted()
            // A failed server delete is retried on the next start
            deleteUserProgress(userId)
                .onError {
                    resetProgressWhenRestart()
                }
            deleteUserCourseProgress(userId)
                .onError {
                    resetProgressWhenRestart()
                }
        }
    }

    /**
     * Both error handlers set the same flag. Whether one delete fails or both do, the stored state
     * ends up the same.
     */
    private fun resetProgressWhenRestart() {
        serverUserProgressRepository.setIsNeedResetProgressOnServer(value = true)
    }

    private fun clearDaysProgress() {
        database.userProgressDao.clearTable()
    }

    /**
     * The month and day counters restart at 1, while the session, goal and progress-day counters
     * restart at 0. The last-checked time, day and year all go to -1. The difficulty level returns
     * to 2.
     */
    private fun clearWorkoutProgress() {
        storage.apply {
            currentMonth = 1
            currentDay = 1
            currentSession = 0
            discoveredExercises = emptySet()
            tempDiscoveredExercises = emptySet()
            lastTimeChecked = -1L
            lastDayChecked = -1
            lastYearChecked = -1
            isUpdateInProcess = false
            difficultyLevel = 2
            difficultyLevelChanged = false
            isCurrentGoalAchieved = false
            currentGoalId = 0
            currentExercisesProgressDay = 0
            progressToOpenCurrentGoal = 2
            newExerciseOpened = false
        }
    }

    /**
     * This is a suspend function because setChecklistProgress suspends. The set of shown stories
     * is cleared only after the progress value has been written.
     */
    private suspend fun clearChecklistProgress() {
        checklistProgressUseCase.setChecklistProgress(value = 0)
        storage.checklistShowedStories = emptySet()
    }

    /**
     * Reading preferences are also reset here: text size 18, brightness 0.7 and the dark theme. A
     * progress reset therefore also discards the user's display choices.
     */
    private fun clearCourseProgress() {
        storage.apply {
            lessonFormat = LessonFormat.UNSELECTED
            textSize = 18
            textBrightness = 0.7f
            lastLessonTime = emptyMap()
            textPageTheme = TextTheme.DARK
            openedCourse = emptyMap()
            finishedCourse = emptyMap()
            coursesProgress = emptyMap()
            interactionCourses = emptyMap()
            openedPractice = emptyList()
        }
    }
}
