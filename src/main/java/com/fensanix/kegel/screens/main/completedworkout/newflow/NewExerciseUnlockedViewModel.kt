/*
 * Holds the screen state shown after a workout session and decides where to go next. It reads the
 * session, day and month numbers and the difficulty-changed flag once, when it is created.
 * processToNextScreen uses those saved values to send a single navigation event, either to the
 * difficulty rating screen or to the vibro trainings screen. The image comes from the current goal
 * id, and onAnimationEnd runs the post-session progress update in the background.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.managers.exercise.getBigImageIdByName
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.main.completedworkout.model.NavigationEvent
import com.fensanix.kegel.screens.workout.domain.usecase.UpdateWorkoutProgressAfterSessionUseCase
import kotlinx.coroutines.launch

class NewExerciseUnlockedViewModel(
    private val userProgressRepository: UserProgressRepository,
    profileRepository: ProfileRepository,
    private val storage: Storage,
    private val updateWorkoutProgressAfterSessionUseCase: UpdateWorkoutProgressAfterSessionUseCase,

    ) : BaseViewModel() {

    /**
     * These values are read once, so processToNextScreen still uses them even if the repository
     * changes later.
     */
    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    private val currentDay = userProgressRepository.getCurrentDayNumber()
    private val currentMonth = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()

    private val _navigateToNextStepEvent = SingleLiveEvent<NavigationEvent>()
    val navigateToNextStepEvent: LiveData<NavigationEvent>
        get() = _navigateToNextStepEvent

    val dayChangedLiveData: LiveData<Int?> = userProgressRepository.getCurrentDayFlow().asLiveData()

    /**
     * The getter reads nameId only when it is called, so it does not matter that nameId is
     * declared below.
     */
    @get:DrawableRes
    val imageId: Int
        get() = getBigImageIdByName(nameId)

    internal val nameId = userProgressRepository.getCurrentGoalId()

    fun processToNextScreen() {
        _navigateToNextStepEvent.value =
            when {
                currentMonth == 1 && currentDay == 1 && currentSession == 1 -> {
                    NavigationEvent.RateDifficultyScreen
                }
                // && binds tighter than ||, so this means (day divisible by 5 and session 1) or
                // level changed. For example, day 10 with session 1 goes to rating, while day 10
                // with session 2 and no level change goes to vibro.
                currentDay % 5 == 0 && currentSession == 1 || isLevelWasChanged -> {
                    NavigationEvent.RateDifficultyScreen
                }
                else -> NavigationEvent.VibroTrainingsScreen
            }
    }

    fun onAnimationEnd() {
        // The job runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            updateWorkoutProgressAfterSessionUseCase.invoke()
        }
    }

    /**
     * Unlike currentSession, this reads the repository again on each call.
     */
    internal fun isNeedUpdate(): Boolean {
        // True if a session has already been counted or no storage update is running
        return userProgressRepository.getCurrentSessionNumber() > 0 || !storage.isUpdateInProcess
    }
}
