/*
 * Shows how far the user has got within the current progress exercise, then picks the next screen.
 * In init it finds the exercise whose progress range contains the current progress day. It shifts
 * that exercise's numbers so they count from the end of the previous exercise, then posts it.
 * processToNextScreen posts either the difficulty event or the main event, using the session, day,
 * month and level flag saved when the ViewModel was created.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.closer

import androidx.lifecycle.LiveData
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.ExerciseItem

class OneStepCloserViewModel(
    private val userProgressRepository: UserProgressRepository,
    profileRepository: ProfileRepository
) : BaseViewModel() {

    private val currentSession = userProgressRepository.getCurrentSessionNumber()
    private val currentDay = userProgressRepository.getCurrentDayNumber()
    private val currentMonth = userProgressRepository.getCurrentMonthNumber()
    private val isLevelWasChanged = profileRepository.isDifficultyLevelWasChanged()

    private val _showDifficultyOpenEvent = SingleLiveEvent<Unit>()
    val showDifficultyOpenEvent: LiveData<Unit> = _showDifficultyOpenEvent
    private val _showMainEvent = SingleLiveEvent<Unit>()
    val showMainEvent: LiveData<Unit> = _showMainEvent
    private val _showCurrentExerciseEvent = SingleLiveEvent<ExerciseItem.ProgressExercise>()
    val showCurrentExerciseEvent: LiveData<ExerciseItem.ProgressExercise> = _showCurrentExerciseEvent

    init {
        val allExercises = AllExercisesData.exercises.filterIsInstance<ExerciseItem.ProgressExercise>()
        // Both bounds are inclusive, and the list order is kept. If the progress day sits on a
        // shared boundary, the earlier exercise in the list wins.
        val choosedExercise = allExercises.firstOrNull {
            it.currentProgress <= userProgressRepository.getCurrentExercisesProgressDay()
                    && it.maxProgress >=
                    userProgressRepository.getCurrentExercisesProgressDay()
        }
        // If no exercise matches, no exercise event is ever posted.
        choosedExercise?.let { ex ->
            val previousMaxProgress = allExercises.lastOrNull { it.maxProgress < ex.maxProgress }?.maxProgress
                ?: 0
            _showCurrentExerciseEvent.postValue(
                ex.copy(
                    maxProgress = ex.maxProgress - previousMaxProgress,
                    currentProgress = userProgressRepository.getCurrentExercisesProgressDay() - previousMaxProgress
                )
            )
        }
    }

    fun processToNextScreen() {
        when {
            currentMonth == 1 && currentDay == 1 && currentSession == 1 -> {
                _showDifficultyOpenEvent.postValue(Unit)
            }
            // As in the rating rule above, && binds before ||. So a changed level always leads to
            // the difficulty screen, whatever the day.
            currentDay % 5 == 0 && currentSession == 1 || isLevelWasChanged -> {
                _showDifficultyOpenEvent.postValue(Unit)
            }
            else -> _showMainEvent.postValue(Unit)
        }
    }
}
