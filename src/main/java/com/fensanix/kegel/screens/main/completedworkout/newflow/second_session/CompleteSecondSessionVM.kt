/*
 * Drives the screen shown after a workout session, which has a seven-day strip and a progress card
 * for the current progress exercise. On creation, a background coroutine decides whether the user
 * is seeing exercise progress for the first time, builds the day strip and picks the exercise,
 * writing each result into `_viewState`. The UI then calls `onScreenShown` to start the circle
 * animation and `finishAnimation` to move the card and strip to their finished form, which also
 * runs the post-session progress update. `processToNextScreen` reads the first-time flag, the
 * cached day, session and month numbers, and `exerciseName` to post exactly one navigation event.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CircleProgressState
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteCurrentDayData
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteDaysData
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.ProgressState
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.ViewState
import com.fensanix.kegel.screens.workout.domain.usecase.UpdateWorkoutProgressAfterSessionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompleteSecondSessionVM(
    private val userProgressRepository: UserProgressRepository,
    profileRepository: ProfileRepository,
    private val storage: Storage,
    private val updateWorkoutProgressAfterSessionUseCase: UpdateWorkoutProgressAfterSessionUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Read once at construction; later reads in this class go back to the repository instead.
     */
    internal val progress = userProgressRepository.getCurrentExercisesProgressDay()
    /**
     * Stays false until the init coroutine sets it, so `processToNextScreen` depends on that
     * coroutine having finished.
     */
    private var isFirstTimeSeeExerciseProgress: Boolean = false
    /**
     * Assigned only in `computeCurrentExercise` when an unlocked exercise is found, and read by
     * `processToNextScreen` for the new-exercise event.
     */
    private lateinit var exerciseName: NativeText
    /**
     * These four values are snapshots taken at construction and are not refreshed.
     */
    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    private val currentDay = userProgressRepository.getCurrentDayNumber()
    private val currentMonth = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()
    /**
     * Starts at START_PROGRESS, and nothing in this class changes it.
     */
    internal var animationState = AnimationState.START_PROGRESS

    private val _showOneStepCloserEvent = SingleLiveEvent<Unit>()
    /**
     * Posted instead of any other navigation event when `isFirstTimeSeeExerciseProgress` is true.
     */
    val showClosesToOpenEvent: LiveData<Unit> = _showOneStepCloserEvent

    private val _showOpenedNewExerciseOpenEvent = SingleLiveEvent<NativeText>()
    val showOpenedNewExerciseOpenEvent: LiveData<NativeText> = _showOpenedNewExerciseOpenEvent

    private val _showDifficultyOpenEvent = SingleLiveEvent<Unit>()
    val showDifficultyOpenEvent: LiveData<Unit> = _showDifficultyOpenEvent

    private val _showMainEvent = SingleLiveEvent<Unit>()
    val showMainEvent: LiveData<Unit> = _showMainEvent

    /**
     * The strip starts one day behind, for example day 7 shows as 6, and `finishAnimation` later
     * sets the real day.
     */
    private val _viewState = MutableStateFlow(
        ViewState.createInitial(
            currentMonth = currentMonth,
            currentDay = currentDay - 1
        )
    )
    val viewState: StateFlow<ViewState>
        get() = _viewState.asStateFlow()

    /**
     * Rebuilt on every call and keeps the order of `AllExercisesData.exercises`, which the
     * `findLast`, `firstOrNull` and index lookups below depend on.
     */
    private fun getExercises() = AllExercisesData.exercises.filterIsInstance<ExerciseItem.ProgressExercise>()

    init {
        // `isFirstTime` must run before `computeCurrentExercise`, because the exercise filter
        // reads the flag it sets. StateFlow updates and `postValue` may be called from this IO
        // thread.
        viewModelScope.launch(dispatcherProvider.io) {
            isFirstTimeSeeExerciseProgress = isFirstTime()
            loadProgress()
            computeCurrentExercise()
        }
    }

    fun onScreenShown() {
        // Once the state is Finished, showing the screen again does not restart the circle
        // animation.
        if (_viewState.value.circleProgressState != CircleProgressState.Finished) {
            _viewState.update {
                it.copy(circleProgressState = CircleProgressState.Start)
            }
        }
    }

    fun finishAnimation() {
        // Starts the progress update in its own coroutine, so it runs apart from the state change
        // below. Each call to this method starts it again.
        onAnimationEnd()
        val viewState = _viewState.value
        // An unlocked card advances by one step. For example, currentProgress 2 and
        // completeProgress 2 become 3 and 3. Locked, uninitialized and already finished states
        // pass through unchanged.
        val updatedProgressData = when (val progressState = viewState.progressState) {
            is ProgressState.Initial.Unlocked -> ProgressState.Finished.Unlocked(
                progressState.exerciseItem.copy(currentProgress = progressState.exerciseItem.currentProgress + 1),
                progressState.completeProgress + 1
            )
            ProgressState.NotInitialized -> progressState
            ProgressState.Locked -> progressState
            is ProgressState.Finished.Unlocked -> progressState
        }
        // Keeps the same day list and only marks it finished.
        val updatedCompleteDaysData = when (val completeDaysData = viewState.completeDaysData) {
            is CompleteDaysData.DaysData -> CompleteDaysData.Finished(completeDaysData.daysList)
            is CompleteDaysData.Finished -> completeDaysData
            CompleteDaysData.NotInitialized -> completeDaysData
        }
        // Restores the real `currentDay`, replacing the `currentDay - 1` set at construction.
        _viewState.update {
            it.copy(
                currentMonth = currentMonth,
                currentDay = currentDay,
                progressState = updatedProgressData,
                completeDaysData = updatedCompleteDaysData,
                circleProgressState = CircleProgressState.Finished
            )
        }
    }

    /**
     * Builds seven strip entries centred on the current day, with day 30 always shown last. Only
     * the current day is active.
     */
    private fun loadProgress() {
        // Read fresh from the repository rather than from the cached `currentDay`.
        val currentDayNumber = userProgressRepository.getCurrentDayNumber()
        _viewState.update {
            it.copy(
                completeDaysData = CompleteDaysData.DaysData(
                    when (currentDayNumber) {
                        // Branches 28 to 30 are checked before the `5..MAX` range. The general
                        // formula would produce day 30 twice at day 29, and days up to 31 at day
                        // 30, so these days use the fixed window 24 to 30.
                        28 -> {
                            listOf(
                                CompleteCurrentDayData(day = 24, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 25, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 26, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 27, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 28, isDone = true, isActive = true),
                                CompleteCurrentDayData(day = 29, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 30, isDone = false, isActive = false)
                            )
                        }
                        29 -> {
                            listOf(
                                CompleteCurrentDayData(day = 24, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 25, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 26, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 27, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 28, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 29, isDone = true, isActive = true),
                                CompleteCurrentDayData(day = 30, isDone = false, isActive = false)
                            )
                        }
                        30 -> {
                            listOf(
                                CompleteCurrentDayData(day = 24, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 25, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 26, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 27, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 28, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 29, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 30, isDone = true, isActive = true)
                            )
                        }
                        // Day 4 falls outside `5..MAX`, so days 1 to 6 are listed with days 1 to 4
                        // marked done.
                        4 -> {
                            listOf(
                                CompleteCurrentDayData(day = 1, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 2, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 3, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = 4, isDone = true, isActive = true),
                                CompleteCurrentDayData(day = 5, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 6, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 30, isDone = false, isActive = false)
                            )
                        }
                        in 5..Int.MAX_VALUE -> {
                            // Example for day 10: days 6 to 10 are done with day 10 active, then
                            // day 11 is shown open, then day 30.
                            listOf(
                                CompleteCurrentDayData(day = currentDayNumber - 4, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = currentDayNumber - 3, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = currentDayNumber - 2, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = currentDayNumber - 1, isDone = true, isActive = false),
                                CompleteCurrentDayData(day = currentDayNumber, isDone = true, isActive = true),
                                CompleteCurrentDayData(day = currentDayNumber + 1, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 30, isDone = false, isActive = false)
                            )
                        }
                        else -> {
                            // Covers days 3 and below, including zero and negatives. For day 2,
                            // days 1 and 2 are done and day 2 is active. For day 0, no day is
                            // done.
                            listOf(
                                CompleteCurrentDayData(day = 1, isDone = currentDayNumber > 0, isActive = currentDayNumber == 1),
                                CompleteCurrentDayData(day = 2, isDone = currentDayNumber > 1, isActive = currentDayNumber == 2),
                                CompleteCurrentDayData(day = 3, isDone = currentDayNumber > 2, isActive = currentDayNumber == 3),
                                CompleteCurrentDayData(day = 4, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 5, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 6, isDone = false, isActive = false),
                                CompleteCurrentDayData(day = 30, isDone = false, isActive = false)
                            )
                        }
                    }
                ),
                circleProgressState = CircleProgressState.NoChanges
            )
        }
    }

    private fun computeCurrentExercise() {
        // Chooses the exercise shown on the card, or the locked state if none fits.
        val isFirstArrivalAt1Day =
            userProgressRepository.getCurrentDayNumber() == 1 && userProgressRepository.getCurrentMonthNumber() == 1
        val isSecondSession = userProgressRepository.getCurrentSessionNumber() == 2
        val exercisesProgressForDay = userProgressRepository.getCurrentExercisesProgressDay() == 2

        // `&&` binds tighter than `||`. The condition is (month 1, day 1, session 2) or (exercise
        // progress day 2 on day 2).
        if (isFirstArrivalAt1Day && isSecondSession || (exercisesProgressForDay && userProgressRepository.getCurrentDayNumber() == 2)) {
            val allExercises = getExercises()

            allExercises
                .findLast {
                    // Takes the last exercise whose maxProgress is exactly 2, provided that is at
                    // least the current progress day.
                    it.maxProgress >= userProgressRepository.getCurrentExercisesProgressDay()
                            && it.maxProgress == 2
                }
                .let { maxExerciseInTheProgress ->
                    if (maxExerciseInTheProgress != null) {
                        exerciseName = NativeText.Resource(maxExerciseInTheProgress.nameId)
                        // With progress day 2, currentProgress becomes 1, so completeProgress is 2
                        // - 2 = 0.
                        updateViewStateWithUnlockedProgress(
                            maxExerciseInTheProgress.copy(
                                currentProgress = userProgressRepository.getCurrentExercisesProgressDay() - 1
                            )
                        )
                    } else {
                        updateViewStateWithLockedProgress()
                    }
                }
        } else {
            getExercises()
                .firstOrNull {
                    // Keeps the first exercise whose range contains the progress day. When the
                    // first-time flag is set, no exercise matches, and the card is locked.
                    if (
                        it.currentProgress > userProgressRepository.getCurrentExercisesProgressDay()
                        || it.maxProgress < userProgressRepository.getCurrentExercisesProgressDay()
                        || isFirstTimeSeeExerciseProgress
                    ) {
                        return@firstOrNull false
                    } else {
                        return@firstOrNull true
                    }
                }.let { exerciseItem ->
                    if (exerciseItem != null) {
                        exerciseName = NativeText.Resource(exerciseItem.nameId)
                        getExercises()
                            .findLast {
                                // Finds the last earlier-listed exercise with a smaller
                                // maxProgress, so the card counts only the steps past that
                                // threshold.
                                it.maxProgress < exerciseItem.maxProgress
                            }.let {
                                val closestMaxProgress = it?.maxProgress ?: 0
                                // Example: chosen max 10, previous max 5, progress day 7. The card
                                // gets maxProgress 5 and currentProgress 1, so completeProgress is
                                // 3. With no smaller exercise, the offset is 0.
                                updateViewStateWithUnlockedProgress(
                                    exerciseItem.copy(
                                        maxProgress = exerciseItem.maxProgress - closestMaxProgress,
                                        currentProgress = userProgressRepository.getCurrentExercisesProgressDay() - closestMaxProgress - 1
                                    )
                                )
                            }
                    } else {
                        updateViewStateWithLockedProgress()
                    }
                }
        }
    }

    /**
     * The remaining steps are maxProgress minus the step after currentProgress. For example, max 5
     * and current 1 give 3.
     */
    private fun updateViewStateWithUnlockedProgress(exerciseItem: ExerciseItem.ProgressExercise) {
        _viewState.update {
            it.copy(
                progressState = ProgressState.Initial.Unlocked(
                    exerciseItem,
                    completeProgress = exerciseItem.maxProgress - (exerciseItem.currentProgress + 1)
                ),
                circleProgressState = CircleProgressState.NoChanges
            )
        }
    }

    private fun updateViewStateWithLockedProgress() {
        _viewState.update {
            it.copy(
                progressState = ProgressState.Locked,
                circleProgressState = CircleProgressState.NoChanges
            )
        }
    }

    /**
     * Returns true when this session is the first step into a new exercise's range, which leads to
     * the "one step closer" event instead of normal navigation.
     */
    private fun isFirstTime(): Boolean {
        val lastProgress = userProgressRepository.getCurrentExercisesProgressDay()
        val isAllDaysProgressEmpty = userProgressRepository.getAllDaysProgress().isEmpty()

        // Only applies while progress is below the last exercise's maximum, or exactly at it with
        // the stored goal achieved. Otherwise the result is false.
        if (lastProgress < getExercises().last().maxProgress
            || (lastProgress == getExercises().last().maxProgress && storage.isCurrentGoalAchieved)
        ) {
            if (isAllDaysProgressEmpty) {
                return true
            } else if (userProgressRepository.getAllDaysProgress().size == 1 && currentSession == 1) {
                return false
            } else {
                // The first exercise is dropped, so the match is searched among later exercises
                // only.
                val list = getExercises().toMutableList().apply { removeAt(0) }
                return list.firstOrNull {
                    when (storage.isCurrentGoalAchieved) {
                        true -> it.maxProgress == lastProgress
                        else -> it.maxProgress > lastProgress
                    }
                }.let {
                    // Falls back to the last exercise when none matches. `previousOption` is the
                    // item just before it in the full list.
                    val exercise = it ?: getExercises().last()
                    val previousOption = getExercises().getOrNull(getExercises().indexOf(exercise) - 1)

                    when {
                        storage.isCurrentGoalAchieved -> {
                            false
                        }
                        exercise.maxProgress == lastProgress -> {
                            false
                        }
                        else -> {
                            // True only on the first step past the previous exercise's maximum.
                            // For example, previous max 5 and progress day 6 gives 6 - 1 == 5.
                            userProgressRepository.getCurrentExercisesProgressDay() - 1 == previousOption?.maxProgress
                        }
                    }
                }
            }
        } else {
            return false
        }
    }

    fun processToNextScreen() {
        if (!isFirstTimeSeeExerciseProgress) {
            // This goal check comes from the repository, while `isFirstTime` reads the goal flag
            // from storage. The upper bound comes from the last item of the unfiltered list, cast
            // to ProgressExercise.
            if (userProgressRepository.isCurrentGoalAchieved()
                && userProgressRepository.getCurrentExercisesProgressDay() <= (AllExercisesData.exercises.last() as ExerciseItem.ProgressExercise).maxProgress
            ) {
                _showOpenedNewExerciseOpenEvent.postValue(exerciseName)
            } else if (currentMonth == 1 && currentDay == 1 && currentSession == 1) {
                _showDifficultyOpenEvent.postValue(Unit)
            } else if (
                (currentDay % 5 == 0 && currentSession == 1)
                || isLevelWasChanged
            )
                _showDifficultyOpenEvent.postValue(Unit)
            else {
                _showMainEvent.postValue(Unit)
            }
        } else _showOneStepCloserEvent.postValue(Unit)
    }

    /**
     * Runs the use case on `viewModelScope` without waiting for it. It is also called from
     * `finishAnimation`.
     */
    fun onAnimationEnd() {
        viewModelScope.launch {
            updateWorkoutProgressAfterSessionUseCase()
        }
    }

    /**
     * Values for `animationState`; only START_PROGRESS is assigned within this class.
     */
    enum class AnimationState {
        START_PROGRESS,
        DAYS_PROGRESS,
        UNLOCK_ANIMATION,
        UNLOCK_PROGRESS,
        BUTTON
    }
}
