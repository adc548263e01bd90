/*
 * Drives one workout session. On creation it loads the exercise list for the month and day kept in
 * Storage, flags a session as running and cancels the reminder for the current session step if its
 * time window has not passed. The fragment reports the visible step through saveState and
 * clearState, and viewStateWithExerciseData pairs that step with the exercises.
 * updateSessionAsDone saves the day's progress, advances the goal counters in Storage, stores the
 * next session number and posts at most one of three navigation events, chosen by that number.
 */
package com.fensanix.kegel.screens.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.base.progress.WorkoutProgressViewModel
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import com.fensanix.kegel.extensions.Quadruple
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.getDayOfWeek
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.managers.exercise.ExerciseManager
import com.fensanix.kegel.framework.managers.exercise.getExerciseStringIdByName
import com.fensanix.kegel.framework.managers.training.TrainingManager
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProvider
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.AllExercisesData
import com.fensanix.kegel.model.Exercise
import com.fensanix.kegel.model.ExerciseItem
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * -1 means no step is selected; ViewState(-1) below uses the same value written literally.
 */
const val EMPTY_STATE = -1

private const val SESSION_FOR_DAY = 2

class WorkoutViewModel(
    private val sessionId: Int,
    private val trainingManager: TrainingManager,
    exerciseManager: ExerciseManager,
    private val storage: Storage,
    private val userProgressRepository: UserProgressRepository,
    private val userProgressManager: UserProgressManager,
    private val remindersManager: RemindersManager,
    private val remindersAlarmManager: RemindersAlarmManager,
    private val remindersAlarmIdProvider: RemindersAlarmIdProvider,
    private val timeProvider: TimeProvider
) : WorkoutProgressViewModel(storage, exerciseManager) {

    private val _exerciseData = MutableLiveData<List<Exercise>>()
    val exerciseData: LiveData<List<Exercise>> = _exerciseData

    /**
     * Null until fetchExerciseList sets it during init; the step lookups at the end of the class
     * read it.
     */
    private val exerciseList: List<Exercise>? get() = _exerciseData.value

    /**
     * Starts at -1 rather than null, so once exercises are loaded the mediator can emit a pair
     * with step -1 before saveState is ever called.
     */
    private val _viewState = MutableLiveData(ViewState(-1))

    // Emits the current step together with the exercises once both are known
    val viewStateWithExerciseData: LiveData<Pair<Int, List<Exercise>>> =
        MediatorLiveData<Pair<Int, List<Exercise>>>().apply {
            // Each source updates only its own local, so a change from one source re-emits the
            // pair with the other source's last value.
            var exercises: List<Exercise> = emptyList()
            var currentStep: Int? = null

            fun update() {
                val step = currentStep
                // An empty exercise list suppresses emission, so a session without exercises never
                // produces a pair.
                if (exercises.isNotEmpty() && step != null) {
                    value = step to exercises
                }
            }

            addSource(_exerciseData) {
                // The !! throws if _exerciseData is ever set to null.
                exercises = it!!
                update()
            }
            addSource(_viewState) {
                currentStep = it.currentStep
                update()
            }
        }

    private val _navigateToFirstCompleteEvent = SingleLiveEvent<Boolean>()
    val navigateToFirstCompleteEvent: LiveData<Boolean> =
        _navigateToFirstCompleteEvent

    private val _navigateToSecondCompleteEvent = SingleLiveEvent<Boolean>()
    val navigateToSecondCompleteEvent: LiveData<Boolean> =
        _navigateToSecondCompleteEvent

    private val _navigateToThirdCompleteEvent = SingleLiveEvent<Unit>()
    val navigateToThirdCompleteEvent: LiveData<Unit> =
        _navigateToThirdCompleteEvent

    /**
     * fetchExerciseList and setSessionStart run synchronously during construction, while
     * cancelReminderIfItSet launches on the IO dispatcher and finishes later.
     */
    init {
        fetchExerciseList()
        setSessionStart()
        cancelReminderIfItSet()
    }

    private fun fetchExerciseList() {
        // The session is looked up by the month and day stored in Storage, not by today's calendar
        // date, together with this view model's sessionId.
        val day =
            trainingManager.getSessionByDate(
                storage.currentMonth, storage.currentDay, sessionId
            )

        val exerciseData = fetchExerciseData(day.exercises)

        _exerciseData.value = exerciseData
    }

    fun updateSessionAsDone() {
        viewModelScope.launch(Dispatchers.IO) {
            // Completing a session yields sessionId + 1; for example, sessionId 0 gives 1, which
            // later posts the first-complete event.
            val updatedSession = sessionId + 1

            // Evaluated before the save and the move of discovered exercises, so it sees the
            // earlier state; for example, currentDay 14 gives 14 % 7 == 0, which makes it true
            // whatever the other checks say.
            val needToOpenNewExercise = storage.tempDiscoveredExercises.isNotEmpty() ||
                    userProgressManager.getAllDaysProgress().isEmpty() || storage.currentDay % 7 == 0
            // Launches its own coroutine, so the following steps do not wait for the save to
            // finish.
            saveUserSessionWithDay(updatedSession)
            moveTempDiscoveredToDiscovered()

            // Only finishing the second session counts as a progress day; when the counter reaches
            // progressToOpenCurrentGoal, for example 5 >= 5, the goal is flagged as achieved and a
            // new exercise as opened.
            if (updatedSession == 2) {
                storage.currentExercisesProgressDay = storage.currentExercisesProgressDay + 1
                if ((storage.currentExercisesProgressDay) >= (storage.progressToOpenCurrentGoal)) {
                    storage.isCurrentGoalAchieved = true
                    storage.newExerciseOpened = true
                }
            }

            storage.setCurrentSessionSync(updatedSession)
            setSessionEnd()

            // Any other value, such as 4, posts no event.
            when (updatedSession) {
                1 -> {
                    _navigateToFirstCompleteEvent.postValue(needToOpenNewExercise)
                }
                2 -> {
                    // Compares the stored progress-day count with the maxProgress of the last
                    // ProgressExercise in AllExercisesData; reaching it posts false, otherwise
                    // true. last() throws if the list contains no ProgressExercise.
                    val lastProgress =
                        userProgressRepository.getCurrentExercisesProgressDay()
                    val isLastExercise = lastProgress >=
                            AllExercisesData.exercises.filterIsInstance<ExerciseItem.ProgressExercise>().last().maxProgress
                    _navigateToSecondCompleteEvent.postValue(
                        if (isLastExercise) {
                            false
                        } else {
                            true
                        }
                    )
                }
                3 -> {
                    _navigateToThirdCompleteEvent.postValue(Unit)
                }
            }
        }
    }

    private fun setSessionStart() {
        storage.isSessionGoingNow = true
    }

    private fun setSessionEnd() {
        storage.isSessionGoingNow = false
    }

    private fun saveUserSessionWithDay(updatedSession: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The year, day and timestamp come from nowWithOffset, the month is its zero-based
            // enum ordinal, and the program month and day come from Storage.
            val dateTime = with(timeProvider) { nowWithOffset }
            userProgressRepository.saveDayWithProgress(
                UserProgressEntity(
                    dateTime.year,
                    dateTime.month.ordinal,
                    dateTime.dayOfMonth,
                    storage.currentMonth,
                    storage.currentDay,
                    updatedSession,
                    dateTime
                )
            )
        }
    }

    private fun cancelReminderIfItSet(): Job = viewModelScope.launch(Dispatchers.IO) {
        val currentCal = getCalendarInstanceByLocale()
        val dayOfWeek = getDayOfWeek(currentCal)
        // If there are no reminders, or none for today's weekday, the coroutine ends without
        // cancelling anything.
        val day = remindersManager.reminders?.find {
            it.day.calendarDay == dayOfWeek
        } ?: return@launch
        val step = userProgressRepository.getCurrentSessionNumber()
        // Step 0 selects the first session's reminder and step 1 the second; any other value, 2 or
        // more included, falls through to the third.
        val data = if (step == 0) {
            Quadruple(
                day.firstSessionHours,
                day.firstSessionMinutes,
                remindersAlarmIdProvider.getFirstSessionAlarmAllIds(day),
                Day::wasFirstReminderCanceled
            )
        } else if (step == 1) {
            Quadruple(
                day.secondSessionHours,
                day.secondSessionMinutes,
                remindersAlarmIdProvider.getSecondSessionAlarmAllIds(day),
                Day::wasSecondReminderCanceled
            )
        } else {
            Quadruple(
                day.thirdSessionHours,
                day.thirdSessionMinutes,
                remindersAlarmIdProvider.getThirdSessionAlarmAllIds(day),
                Day::wasThirdReminderCanceled
            )
        }
        // wasCanceled is a property reference, so a single code path can set whichever Day flag
        // matches the chosen session.
        val (hours, minutes, reminderSessionIds, wasCanceled) = data
        cancelReminderIfNeededAndDo(currentCal, hours, minutes, reminderSessionIds) {
            wasCanceled.set(day, true)
            remindersManager.updateReminderDay(day)
        }
    }

    // Cancels the reminder only while the current time is before the reminder time shifted by 1h30m
    private suspend fun cancelReminderIfNeededAndDo(
        currentCal: Calendar,
        hours: Int?,
        minutes: Int?,
        reminderSessionIds: Array<Int>,
        action: suspend () -> Unit
    ) {
        // The offsets are added before the Calendar is built; for example, a 9:45 reminder sets
        // hour 10 and minute 75, which the lenient Calendar rolls over to 11:15.
        if (hours != null &&
            minutes != null &&
            currentCal.before(
                getCalendarForReminder(currentCal, hours + 1, minutes + 30)
            )
        ) {
            remindersAlarmManager.cancel(reminderSessionIds.filterNotNull().toTypedArray())
            // The action runs only after the alarms are cancelled, so the Day flag is set and
            // saved only when the window was still open.
            action()
        }
    }

    private fun getCalendarForReminder(currentCal: Calendar, hours: Int, minutes: Int): Calendar {
        // Starts from the midnight instance, then applies the weekday taken from currentCal and
        // the shifted hour and minute.
        val cal = getCalendarInstanceByLocale().switchToMidnight()
        with(cal) {
            set(Calendar.DAY_OF_WEEK, getDayOfWeek(currentCal))
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }
        return cal
    }

    fun getStringIdByName(value: String): Int {
        return getExerciseStringIdByName(value)
    }

    /**
     * Setting the value makes the mediator re-emit with the new step; setValue must be called on
     * the main thread.
     */
    fun saveState(currentStep: Int) {
        _viewState.value = ViewState(currentStep)
    }

    fun clearState() {
        _viewState.value = ViewState(-1)
    }

    fun getExerciseNameByStep(step: Int): String {
        // get throws IndexOutOfBoundsException for a step outside the list, such as -1; only a
        // null list returns the empty name.
        return exerciseList?.get(step)?.name ?: ""
    }

    fun getExerciseNameIdByStep(step: Int): Int? {
        // Returns null only while the list is not yet loaded; steps outside the list throw, as in
        // the method above.
        return exerciseList?.get(step)?.let {
            getStringIdByName(it.name)
        }
    }

    data class ViewState(val currentStep: Int = 0)
}
