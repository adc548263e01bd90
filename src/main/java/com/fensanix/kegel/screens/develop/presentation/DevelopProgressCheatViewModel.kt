/*
 * Rewrites the user's training progress to a chosen month, day and session for testing.
 * applyProgressCheat runs on the io dispatcher and first publishes a loading state. It then wipes
 * local progress, resets storage and calls the server repository's delete. Next it writes a row
 * for today when the session is 1 to 3, plus two-session rows for every earlier program day.
 * Finally it updates the stored counters and progress day and can mark the unlocked exercises as
 * discovered. Program time is counted in 30-day months throughout, and uiState reports the outcome
 * through isLoading and statusMessage.
 */
package com.fensanix.kegel.screens.develop.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.R
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.screens.develop.presentation.model.DevelopViewState
import com.fensanix.kegel.utils.now
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sessions 1 to MAX_SESSION_COUNT produce a row for today, while DEFAULT_SESSION_COUNT (0)
 * produces none, so day 5 with session 0 has no row for today.
 */
private const val DEFAULT_SESSION_COUNT = 0
private const val MAX_SESSION_COUNT = 3

class DevelopProgressCheatViewModel(
    private val storage: Storage,
    private val userProgressRepository: UserProgressRepository,
    private val serverUserProgressRepository: ServerUserProgressRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts from DevelopViewState.init, and init then overwrites it with the stored month, day
     * and session.
     */
    private val _uiState = MutableStateFlow(DevelopViewState.init)
    val uiState: StateFlow<DevelopViewState> = _uiState

    init {
        _uiState.update {
            it.copy(
                selectedMonth = storage.currentMonth,
                selectedDay = storage.currentDay,
                selectedSession = storage.currentSession
            )
        }
    }

    fun applyProgressCheat(
        month: Int,
        day: Int,
        session: Int,
        markExercisesAsViewed: Boolean
    ) {
        // All steps run in one coroutine, in order. markDiscoveredExercisesAsViewed reads the
        // progress day that recalculateOpenedExerciseProgress has just stored, so it must stay
        // after that call.
        viewModelScope.launch(dispatcherProvider.io) {

            // Published before the delay, so the loading status is shown for at least 300 ms
            // before any data changes.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                statusMessage = "Applying progress cheat...",
            )
            delay(300)
            // Everything is cleared first so that rows from an earlier cheat don't remain beside
            // the new ones.
            clearOldProgress()

            if (session > DEFAULT_SESSION_COUNT && session <= MAX_SESSION_COUNT) {
                createTodayProgress(month, day, session)
            }

            // Day 1 of month 1 has no earlier program days. Any other target gets (month - 1) * 30
            // + day - 1 earlier rows, so month 2 day 5 gets 34.
            if (month != 1 || day != 1) {
                createPreviousDaysProgress(month, day)
            }

            updateCurrentProgressInStorage(month, day, session)
            recalculateOpenedExerciseProgress(month, day, session)

            if (markExercisesAsViewed) {
                markDiscoveredExercisesAsViewed()
            }

            // update merges into the latest state, and the chosen values and the checkbox become
            // the new selection.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    statusMessage = "Progress cheat applied successfully!",
                    selectedMonth = month,
                    selectedDay = day,
                    selectedSession = session,
                    markExercisesAsViewed = markExercisesAsViewed
                )
            }
        }
    }

    /**
     * Local rows are cleared first. Storage is then reset so that only the three base exercises
     * are discovered and the progress day and new-exercise flags start empty, and finally the
     * server repository is asked to delete progress.
     */
    private suspend fun clearOldProgress() {
        userProgressRepository.clearUserProgress()
        storage.apply {
            currentExercisesProgressDay = 0
            discoveredExercises = setOf("Trembling", "Holding", "Rest")
            tempDiscoveredExercises = emptySet()
            newExerciseOpened = false
        }
        serverUserProgressRepository.deleteUserProgress()
    }

    // Creates the user progress for the current day (today) with the target values
    private suspend fun createTodayProgress(
        targetMonth: Int,
        targetDay: Int,
        targetSession: Int,
    ) {
        val currentDateTime = now()
        val currentDateProgress = UserProgressEntity(
            realYear = currentDateTime.year,
            realMonth = currentDateTime.monthValue - 1, // 0-based month (0 = January)
            realDay = currentDateTime.dayOfMonth,
            currentMonth = targetMonth,
            currentDay = targetDay,
            currentSession = targetSession
        )
        userProgressRepository.saveDayWithProgress(currentDateProgress)
    }

    // Creates progress records for all previous days from the beginning
    // to one day before the target date with 2 completed sessions each
    private suspend fun createPreviousDaysProgress(targetMonth: Int, targetDay: Int) {
        val currentDateTime = now()
        val sessionsForPreviousDay = 2
        // Walks backwards one program day per real day. For month 2 day 2 it saves (2,1)
        // yesterday, then (1,30) two days ago, and so on down to (1,1) 31 days ago. It stops when
        // day reaches 0 in month 1.
        var month = targetMonth
        var day = targetDay - 1
        var daysAgo = 1L

        while (!(month == 1 && day == 0)) {

            // Every earlier month is treated as 30 days long, whatever the real calendar says.
            if (day == 0) {
                month--
                if (month == 0) break // No month before the first one
                day = 30
            }

            val dateTime = currentDateTime.minusDays(daysAgo)
            val progress = UserProgressEntity(
                realYear = dateTime.year,
                realMonth = dateTime.monthValue - 1,
                realDay = dateTime.dayOfMonth,
                currentMonth = month,
                currentDay = day,
                currentSession = sessionsForPreviousDay
            )

            userProgressRepository.saveDayWithProgress(progress)
            day--
            daysAgo++
        }
    }

    /**
     * Stores the target counters as the current position. Unlike the rows above, this write does
     * not depend on the session.
     */
    private fun updateCurrentProgressInStorage(
        targetMonth: Int,
        targetDay: Int,
        targetSession: Int,
    ) {
        storage.apply {
            currentMonth = targetMonth
            currentDay = targetDay
            currentSession = targetSession
        }
    }

    private fun recalculateOpenedExerciseProgress(
        targetMonth: Int,
        targetDay: Int,
        targetSession: Int
    ) {
        val totalDays =
            calculateTotalDays(month = targetMonth, day = targetDay, session = targetSession)
        // The result replaces the progress day that clearOldProgress reset to 0.
        storage.currentExercisesProgressDay = totalDays
    }

    /**
     * Clears the new-exercise flags, then adds every exercise unlocked by the stored progress day
     * to the discovered set. Names already present are kept, since the two sets are merged.
     */
    private fun markDiscoveredExercisesAsViewed() {
        storage.apply {
            newExerciseOpened = false
            tempDiscoveredExercises = emptySet()
        }

        val exercisesForCurrentProgress =
            getExercisesForProgress(storage.currentExercisesProgressDay)
        if (exercisesForCurrentProgress.isNotEmpty()) {
            storage.discoveredExercises = storage.discoveredExercises + exercisesForCurrentProgress
        }
    }

    /**
     * Keeps each progress exercise whose maxProgress is at most totalDays and maps its name id to
     * a fixed English name, dropping ids not listed. The three base names are always included and
     * are the same literals that clearOldProgress writes.
     */
    private fun getExercisesForProgress(totalDays: Int): Set<String> {
        val baseExercises = setOf("Trembling", "Holding", "Rest")
        val progressExercises = AllExercisesData.exercises
            .filterIsInstance<ExerciseItem.ProgressExercise>()
            .filter { exercise -> totalDays >= exercise.maxProgress }
            .mapNotNull { exercise ->
                when (exercise.nameId) {
                    R.string.elevator -> "Elevator"
                    R.string.downstairs -> "Downstairs"
                    R.string.longSteadyClamp -> "Long Steady Clamp"
                    R.string.steadyClamp -> "Steady Clamp"
                    R.string.upstairs -> "Upstairs"
                    R.string.push -> "Push"
                    R.string.pulsation -> "Pulsation"
                    R.string.waves -> "Waves"
                    R.string.shortHolding -> "Short Holding"
                    R.string.starter -> "Starter"
                    R.string.clamp -> "Clamp"
                    R.string.steadyTrembling -> "Steady Trembling"
                    R.string.flash -> "Flash"
                    R.string.reverseClamp -> "Reverse Clamp"
                    R.string.frontClamp -> "Front Clamp"
                    else -> null
                }
            }.toSet()
        return baseExercises + progressExercises
    }

    // Calculates the total number of completed days based on how much progress there is
    // The current day counts as completed once the session is 2 or more
    private fun calculateTotalDays(month: Int, day: Int, session: Int): Int {
        // Example: month 2 day 5 gives 35, so session 1 returns 34 and session 2 returns 35, while
        // month 1 day 1 with session 0 returns 0.
        val totalDays = (month - 1) * 30 + day
        return if (session >= 2) totalDays else totalDays - 1 // Remove the incomplete current day

    }
}
