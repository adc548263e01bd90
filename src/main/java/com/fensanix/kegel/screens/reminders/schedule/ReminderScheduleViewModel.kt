/*
 * Holds the state of a reminder schedule screen: up to three daily session times (first, second,
 * third) and the set of selected week days. Each time pick runs through setReminder, which checks
 * the new time against the other sessions and posts a warning plus the next session to unlock.
 * Saving first checks notification and exact-alarm permissions, then re-validates the session
 * gaps, then on the IO dispatcher removes deselected edited days, writes one ReminderDay per
 * selected day through RemindersManager, and re-arms every stored alarm. editAlarm loads an
 * existing schedule into the same fields, so calling it before any picks makes later saves replace
 * those days.
 */
package com.fensanix.kegel.screens.reminders.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.common.sdk.AlarmPermissionChecker
import com.fensanix.kegel.common.sdk.NotificationsPermissionChecker
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.getDayOfWeek
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.repository.UserProgressRepository
import com.fensanix.kegel.model.reminders.Day as ReminderDay
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.screens.reminders.schedule.save.PickedRemindersWarningData
import com.fensanix.kegel.screens.reminders.schedule.save.SaveRemindersWarningData
import com.fensanix.kegel.views.Day
import com.fensanix.kegel.views.Days
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderScheduleViewModel(
    private val remindersManager: RemindersManager,
    private val remindersAlarmManager: RemindersAlarmManager,
    private val userProgressRepository: UserProgressRepository,
    private val notificationsPermissionChecker: NotificationsPermissionChecker,
    private val alarmPermissionChecker: AlarmPermissionChecker,
) : BaseViewModel() {

    /**
     * Sent through a shared flow rather than a SingleLiveEvent; the notifications case is always
     * checked before the exact-alarms case.
     */
    sealed class GrantPermissionEvent {
        data object Notifications : GrantPermissionEvent()
        data object ExactAlarms : GrantPermissionEvent()
    }

    /**
     * Each session time stays null until picked or loaded; save is enabled only once
     * firstSessionHours is non-null and a day is selected.
     */
    private var firstSessionHours: Int? = null
    private var firstSessionMinutes: Int? = null
    private var secondSessionHours: Int? = null
    private var secondSessionMinutes: Int? = null
    /**
     * Once its time is set, a session counts toward validation and saving only while its enabled
     * flag is true; setNewReminders stores null times for disabled sessions.
     */
    private var isSecondSessionEnabled = false
    private var thirdSessionHours: Int? = null
    private var thirdSessionMinutes: Int? = null
    private var isThirdSessionEnabled = false

    /**
     * daysList holds the days currently selected on screen, while editDaysList holds only the days
     * loaded by editAlarm. Their difference tells updateAlreadySetReminders which stored days were
     * deselected.
     */
    private val daysList = mutableListOf<Day>()
    private val editDaysList = mutableListOf<Day>()

    private val _enableSessionEvent = SingleLiveEvent<Int>()
    val enableSessionEvent: LiveData<Int> = _enableSessionEvent

    private val _enableSaveButtonEvent = SingleLiveEvent<Boolean>()
    val enableSaveButtonEvent: LiveData<Boolean> = _enableSaveButtonEvent

    private val _savedAlarmsEvent = SingleLiveEvent<List<Day>?>()
    val savedAlarmsEvent: LiveData<List<Day>?> = _savedAlarmsEvent

    private val _editAlarmsEvent = SingleLiveEvent<List<Day>?>()
    val editAlarmsEvent: LiveData<List<Day>?> = _editAlarmsEvent

    private val _updateAlarmEvent = SingleLiveEvent<Day>()
    val updateDayEvent: LiveData<Day> = _updateAlarmEvent

    private val _showFirstEditAlarmsEvent = SingleLiveEvent<Pair<Int, Int>>()
    val showFirstEditAlarmsEvent: LiveData<Pair<Int, Int>> = _showFirstEditAlarmsEvent
    private val _showSecondEditAlarmsEvent = SingleLiveEvent<Pair<Int, Int>>()
    val showSecondEditAlarmsEvent: LiveData<Pair<Int, Int>> = _showSecondEditAlarmsEvent
    private val _showThirdEditAlarmsEvent = SingleLiveEvent<Pair<Int, Int>>()
    val showThirdEditAlarmsEvent: LiveData<Pair<Int, Int>> = _showThirdEditAlarmsEvent

    private val _closeScreenEvent = SingleLiveEvent<Unit>()
    val closeScreenEvent: LiveData<Unit> = _closeScreenEvent

    private val _backToRemindersScreenEvent = SingleLiveEvent<Unit>()
    val backToRemindersScreenEvent: LiveData<Unit> = _backToRemindersScreenEvent

    private val _showAlreadyHasScheduleDialogEvent = SingleLiveEvent<Day>()
    val showAlreadyHasScheduleDialogEvent: LiveData<Day> = _showAlreadyHasScheduleDialogEvent

    private val _openSavePopupEvent = SingleLiveEvent<SaveRemindersWarningData>()
    val openSavePopupEvent: LiveData<SaveRemindersWarningData> = _openSavePopupEvent

    private val _showPickedTimeErrorEvent = SingleLiveEvent<PickedRemindersWarningData>()
    val showPickedTimeErrorEvent: LiveData<PickedRemindersWarningData> = _showPickedTimeErrorEvent

    /**
     * The pair is the session number to open and a suggested start time in epoch millis, or null
     * when there is no earlier session time to base it on.
     */
    private val _openNextSessionTimePicker = SingleLiveEvent<Pair<Int, Long?>>()
    val openNextSessionTimePicker: LiveData<Pair<Int, Long?>> = _openNextSessionTimePicker

    private val _openGrantPermissionScreenEvent = MutableSharedFlow<GrantPermissionEvent>()
    val openGrantPermissionScreenEvent: Flow<GrantPermissionEvent>
        get() = _openGrantPermissionScreenEvent.asSharedFlow()

    /**
     * Posts null when RemindersManager has no reminders, otherwise the days that already have a
     * schedule.
     */
    init {
        _savedAlarmsEvent.postValue(remindersManager.reminders?.map { it.day })
    }

    /**
     * Session 1 may always be set; 2 unlocks 3 only if its own check passes, because
     * _enableSessionEvent(3) is posted inside the success callback. Each branch leaves the warning
     * to the check method, and every call ends by refreshing the save button.
     */
    fun setReminder(hours: Int, minutes: Int, sessionNumber: Int) {
        when (sessionNumber) {
            1 -> {
                firstSessionHours = hours
                firstSessionMinutes = minutes

                // Re-checks later sessions because moving the first time can break a gap that was
                // valid before.
                if (isSecondSessionEnabled || isThirdSessionEnabled) {
                    checkFirstAlarmTime()
                }
                _enableSessionEvent.postValue(2)
            }

            2 -> {
                secondSessionHours = hours
                secondSessionMinutes = minutes
                isSecondSessionEnabled = true
                checkSecondAlarmTime {
                    // A third session set earlier is re-validated against the new second time;
                    // passing true turns its success message into PassedAllSession.
                    if (isThirdSessionEnabled) {
                        checkThirdAlarmTime(true)
                    }
                    _enableSessionEvent.postValue(3)
                }
            }
            3 -> {
                thirdSessionHours = hours
                thirdSessionMinutes = minutes
                isThirdSessionEnabled = true
                checkThirdAlarmTime()
                _enableSessionEvent.postValue(4)
            }
        }
        invalidateSaveButton()
    }

    /**
     * Session numbers other than 2 and 3 are ignored; session 1 throws because the first reminder
     * is mandatory.
     */
    fun toggleAlarm(sessionNumber: Int, isEnabled: Boolean) {
        when (sessionNumber) {
            1 -> error("we cannot disable first session")
            2 -> isSecondSessionEnabled = isEnabled
            3 -> isThirdSessionEnabled = isEnabled
            else -> {}
        }
    }

    /**
     * A day that already has a saved schedule and was not opened for editing triggers a dialog
     * when selected, or an update event when deselected. The local selection is changed either
     * way.
     */
    fun updateWithDay(day: Day, selected: Boolean) {
        remindersManager.reminders
            ?.map { it.day }
            ?.let { currentDays ->
                if (currentDays.contains(day)) {
                    if (!editDaysList.contains(day)) {
                        if (selected) {
                            _showAlreadyHasScheduleDialogEvent.postValue(day)
                        } else {
                            _updateAlarmEvent.postValue(day)
                        }
                    }
                }
            }

        if (selected) {
            daysList.add(day)
        } else {
            daysList.remove(day)
        }
        // Keeps daysList in the Day type's natural order so the saved reminders and the UI see
        // days in a stable sequence.
        daysList.sort()
        invalidateSaveButton()
    }

    internal fun isAnyDaySelected(): Boolean {
        return daysList.isNotEmpty()
    }

    /**
     * For session 2 the base is the first session time, for any other number it is the second.
     * Example: first at 10:00 gives 23:30 minus 10:00 = 13.5 h, more than two hours, so 12:00 is
     * suggested; first at 22:00 leaves only 1.5 h, so 22:00 itself is suggested.
     */
    fun calculateNextReminderTime(sessionNumber: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val hours = if (sessionNumber == 2) firstSessionHours else secondSessionHours
            val minutes = if (sessionNumber == 2) firstSessionMinutes else secondSessionMinutes

            val previousAlarmTime = if (hours != null && minutes != null) {
                getCalendarInstanceByLocale()
                    .apply {
                        switchToMidnight()
                        set(Calendar.HOUR_OF_DAY, hours)
                        set(Calendar.MINUTE, minutes)
                    }
            } else {
                null
            }

            // 23:30 is the cut-off; a suggestion two hours after the previous session is only made
            // when it stays before this time.
            val timeTwoHourLater = getCalendarInstanceByLocale()
                .apply {
                    switchToMidnight()
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 30)
                }

            val emitTime = if ((previousAlarmTime != null) && (timeTwoHourLater.timeInMillis - previousAlarmTime.timeInMillis > TWO_HOURS_IN_MILLIS)) {
                previousAlarmTime.timeInMillis + TWO_HOURS_IN_MILLIS
            } else {
                previousAlarmTime?.timeInMillis
            }

            _openNextSessionTimePicker.postValue(sessionNumber to emitTime)
        }
    }

    private fun invalidateSaveButton() {
        _enableSaveButtonEvent.postValue((daysList.isNotEmpty() && firstSessionHours != null))
    }

    /**
     * Only one permission screen is requested per call; with no active collector a
     * MutableSharedFlow without replay drops the emitted event.
     */
    fun checkPermissionsAndSaveReminders(isNeedBackToMainRemindersScreen: Boolean = false) {
        viewModelScope.launch {
            if (!notificationsPermissionChecker.areNotificationsEnabled) {
                _openGrantPermissionScreenEvent.emit(GrantPermissionEvent.Notifications)
            } else if (!alarmPermissionChecker.isExactAlarmsPermissionGranted()) {
                _openGrantPermissionScreenEvent.emit(GrantPermissionEvent.ExactAlarms)
            } else {
                checkAndSaveAlarmChanges(isNeedBackToMainRemindersScreen = isNeedBackToMainRemindersScreen)
            }
        }
    }

    /**
     * Checks run in order and the first failure opens a popup instead of saving. Example: first
     * 10:00 (600 min), second 11:30 (690 min) gives 90 < 120, so DisabledSession2. With second
     * 14:00 (840) and third 13:00 (780), 840 - 780 > 0 gives DisableEarlierSession3.
     */
    private fun checkAndSaveAlarmChanges(isNeedBackToMainRemindersScreen: Boolean = false) {
        val firstSessionMinutesCount = (firstSessionHours ?: 0) * 60 + (firstSessionMinutes ?: 0)
        val secondSessionMinutesCount =
            (secondSessionHours ?: 0) * 60 + (secondSessionMinutes ?: 0)
        val thirdSessionMinutesCount = (thirdSessionHours ?: 0) * 60 + (thirdSessionMinutes ?: 0)
        when {
            !isSecondSessionEnabled -> {
                _openSavePopupEvent.postValue(SaveRemindersWarningData.HaveNotSetSession2)
            }
            isSecondSessionEnabled && secondSessionMinutesCount - firstSessionMinutesCount < 2 * 60 -> {
                _openSavePopupEvent.postValue(SaveRemindersWarningData.DisabledSession2)
            }
            isThirdSessionEnabled && (isThirdSessionEnabled && ((thirdSessionHours ?: 0) == (secondSessionHours ?: 0) && (thirdSessionMinutes ?: 0) == (secondSessionMinutes ?: 0))) -> {
                _openSavePopupEvent.postValue(SaveRemindersWarningData.DisabledTheSameTimeSession3)
            }
            isThirdSessionEnabled && secondSessionMinutesCount - thirdSessionMinutesCount > 0 -> {
                _openSavePopupEvent.postValue(SaveRemindersWarningData.DisableEarlierSession3)
            }
            isThirdSessionEnabled && thirdSessionMinutesCount - secondSessionMinutesCount < 2 * 60 -> {
                _openSavePopupEvent.postValue(SaveRemindersWarningData.DisableSmallTimeBetweenSession3)
            }
            else -> saveAlarmChanges(isNeedBackToMainRemindersScreen = isNeedBackToMainRemindersScreen)
        }
    }

    /**
     * Called after the user answers a save popup: the chosen sessions are switched off, then the
     * schedule is saved without running the checks again.
     */
    fun saveAlarmChanges(
        isNeedBackToMainRemindersScreen: Boolean = false,
        isNeedDisableSecond: Boolean,
        isNeedDisableThird: Boolean,
    ) {
        isSecondSessionEnabled = !isNeedDisableSecond
        isThirdSessionEnabled = !isNeedDisableThird
        saveAlarmChanges(isNeedBackToMainRemindersScreen = isNeedBackToMainRemindersScreen)
    }

    /**
     * Only one follow-up check runs: when session 2 is enabled the third is not re-checked from
     * here.
     */
    private fun checkFirstAlarmTime() {
        if (isSecondSessionEnabled) {
            checkSecondAlarmTime {}
        } else if (isThirdSessionEnabled) {
            checkThirdAlarmTime()
        }
    }

    /**
     * Compares the two times as minutes since midnight, treating an unset field as 0. Example:
     * 10:00 and 12:30 give 150 minutes with the second later, so PassedSession2 is posted and the
     * callback runs; 10:00 and 11:00 give 60 minutes and fall to SmallTimeBetweenSession2; 12:00
     * and 09:00 give EarlierSession2.
     */
    fun checkSecondAlarmTime(
        passedCallBack: () -> Unit,
    ) {
        val firstSessionMinutesCount =
            (firstSessionHours ?: 0) * 60 + (firstSessionMinutes ?: 0)
        val secondSessionMinutesCount =
            (secondSessionHours ?: 0) * 60 + (secondSessionMinutes ?: 0)
        val minutesBetween =
            abs(secondSessionMinutesCount - firstSessionMinutesCount)

        when {
            ((firstSessionHours ?: 0) == (secondSessionHours ?: 0) && (firstSessionMinutes ?: 0) == (secondSessionMinutes ?: 0)) -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.TheSameTimeSession2)
            }
            firstSessionMinutesCount - secondSessionMinutesCount > 0 -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.EarlierSession2)
            }
            minutesBetween >= 2 * 60 && minutesBetween < 2 * 60 -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.PassedSession2)

                passedCallBack()
            }
            minutesBetween >= 2 * 60 && (firstSessionHours ?: 0) <= (secondSessionHours ?: 0) -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.PassedSession2)

                passedCallBack()
            }
            else -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.SmallTimeBetweenSession2)
            }
        }
    }

    /**
     * minutesBetween is second minus third, so a positive value means the third session is
     * earlier. Example: second 14:00, third 15:00 gives -60, abs 60 < 120, so
     * SmallTimeBetweenSession3; third 21:00 gives -420 and passes.
     */
    fun checkThirdAlarmTime(isSecondWasPass: Boolean = false) {
        val secondSessionMinutesCount =
            (secondSessionHours ?: 0) * 60 + (secondSessionMinutes ?: 0)
        val thirdSessionMinutesCount =
            (thirdSessionHours ?: 0) * 60 + (thirdSessionMinutes ?: 0)
        val minutesBetween = secondSessionMinutesCount - thirdSessionMinutesCount

        when {
            ((secondSessionHours ?: 0) == (thirdSessionHours ?: 0) && (secondSessionMinutes ?: 0) == (thirdSessionMinutes ?: 0)) -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.TheSameTimeSession3)
            }
            minutesBetween > 0 -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.EarlierSession3)
            }
            abs(minutesBetween) < 2 * 60 -> {
                _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.SmallTimeBetweenSession3)
            }
            else -> {
                if (isSecondWasPass) {
                    _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.PassedAllSession)
                } else {
                    _showPickedTimeErrorEvent.postValue(PickedRemindersWarningData.PassedSession3)
                }
            }
        }
    }

    /**
     * Removal of deselected days must run before new days are written, since it rewrites the
     * stored list from the reminders read at its start.
     */
    private fun saveAlarmChanges(isNeedBackToMainRemindersScreen: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAlreadySetReminders()
            setNewReminders()
            // The closing event is fired on the main dispatcher after both storage steps have
            // finished on IO.
            withContext(Dispatchers.Main) {
                if (isNeedBackToMainRemindersScreen) {
                    _backToRemindersScreenEvent.call()
                } else {
                    _closeScreenEvent.call()
                }
            }
        }
    }

    /**
     * Days loaded for editing but no longer selected get their alarms cancelled and are dropped
     * from storage; every other stored reminder is written back unchanged.
     */
    private fun updateAlreadySetReminders() {
        remindersManager.reminders?.let { setRemindersDays ->
            val mutableSet = setRemindersDays.toMutableSet()
            val daysForRemove = mutableListOf<ReminderDay>()
            editDaysList.forEach { especialDay ->
                if (!daysList.contains(especialDay)) {
                    mutableSet.find { it.day == especialDay }?.let { day ->
                        daysForRemove.add(day)
                    }
                }
            }

            daysForRemove.forEach { remindersAlarmManager.cancel(it) }
            remindersManager.setReminders(mutableSet.subtract(daysForRemove.toSet()).toList())
        }
    }

    /**
     * Any existing reminder for a selected day is cancelled before a new ReminderDay overwrites it
     * through updateReminderDay.
     */
    private fun setNewReminders() {
        val today = getCalendarInstanceByLocale()
        val day = getDayOfWeek(today)
        daysList.forEach { calendarDay ->

            remindersManager.reminders
                ?.find { it.day == calendarDay }
                ?.also { set ->
                    remindersAlarmManager.cancel(set)
                }

            // The id depends only on the six session fields, so all days saved with the same times
            // share one id; editAlarm relies on this to gather a schedule's days.
            val id = generateId()
            val reminderDay = ReminderDay(
                firstSessionHours = firstSessionHours,
                firstSessionMinutes = firstSessionMinutes,
                secondSessionHours = if (isSecondSessionEnabled) secondSessionHours else null,
                secondSessionMinutes = if (isSecondSessionEnabled) secondSessionMinutes else null,
                thirdSessionHours = if (isThirdSessionEnabled) thirdSessionHours else null,
                thirdSessionMinutes = if (isThirdSessionEnabled) thirdSessionMinutes else null,
                day = calendarDay,
                id = id,
            )
            // Sessions already completed today must not trigger a reminder
            if (reminderDay.day.calendarDay == day) {
                // Example: a current session number of 2 marks the first and second reminders for
                // today as cancelled and leaves only the third to fire.
                val currentSession = userProgressRepository.getCurrentSessionNumber()
                if (currentSession >= 1) { reminderDay.wasFirstReminderCanceled = true }
                if (currentSession >= 2) { reminderDay.wasSecondReminderCanceled = true }
                if (currentSession >= 3) { reminderDay.wasThirdReminderCanceled = true }
            }
            remindersManager.updateReminderDay(reminderDay)
        }

        // Re-schedule every stored reminder after a short delay
        supervisorScope.launch {
            // Runs on supervisorScope rather than viewModelScope, and arms alarms for all stored
            // reminders, not only the days just saved.
            delay(500L)
            remindersManager.reminders?.forEach { set ->
                remindersAlarmManager.set(set)
            }
        }
    }

    /**
     * Every passed day is added to both lists, but times are loaded only from the stored reminder
     * of the first day; a session counts as enabled when its hours are non-null.
     */
    fun editAlarm(days: Days) {
        if (days.isNotEmpty()) {
            editDaysList.addAll(days)
            daysList.addAll(days)
            remindersManager.reminders?.firstOrNull { it.day == days[0] }?.let { reminderDay ->
                firstSessionHours = reminderDay.firstSessionHours
                firstSessionMinutes = reminderDay.firstSessionMinutes

                secondSessionHours = reminderDay.secondSessionHours
                secondSessionMinutes = reminderDay.secondSessionMinutes

                thirdSessionHours = reminderDay.thirdSessionHours
                thirdSessionMinutes = reminderDay.thirdSessionMinutes

                isSecondSessionEnabled = secondSessionHours != null
                isThirdSessionEnabled = thirdSessionHours != null

                // The first session's fields are assumed non-null for any stored reminder.
                _showFirstEditAlarmsEvent.postValue(firstSessionHours!! to firstSessionMinutes!!)
                if (isSecondSessionEnabled) {
                    _showSecondEditAlarmsEvent.postValue(secondSessionHours!! to secondSessionMinutes!!)
                }
                if (isThirdSessionEnabled) {
                    _showThirdEditAlarmsEvent.postValue(thirdSessionHours!! to thirdSessionMinutes!!)
                }

                // Posts every stored day whose id matches the loaded reminder, i.e. all days saved
                // with the same times.
                _editAlarmsEvent.postValue(remindersManager.reminders?.filter { it.id == reminderDay.id }?.map { it.day })
            }
        }
    }

    /**
     * All alarms are cancelled first, then only reminders outside editDaysList are set again and
     * stored, so the days being edited lose both their alarms and their saved entries.
     */
    fun deleteAlarm() {
        remindersManager.reminders?.let { currentRemindersDays ->
            currentRemindersDays.forEach { reminderDay ->
                remindersAlarmManager.cancel(reminderDay)
            }
            val newDays = currentRemindersDays.filter { !editDaysList.contains(it.day) }
            newDays.forEach { reminderDay ->
                remindersAlarmManager.set(reminderDay)
            }
            remindersManager.setReminders(newDays)
            _closeScreenEvent.postValue(Unit)
        }
    }

    /**
     * Folds the six session fields with the usual 31 multiplier; a null field contributes 0
     * through Kotlin's nullable hashCode.
     */
    private fun generateId(): Int {
        var result = firstSessionHours.hashCode()
        result = 31 * result + firstSessionMinutes.hashCode()
        result = 31 * result + secondSessionHours.hashCode()
        result = 31 * result + secondSessionMinutes.hashCode()
        result = 31 * result + thirdSessionHours.hashCode()
        result = 31 * result + thirdSessionMinutes.hashCode()
        return result
    }

    /**
     * Fills in 10:00, 14:00 and 21:00, which are 240 and 420 minutes apart and so pass every gap
     * check, and shows them in all three session views.
     */
    fun prepareTooltipReminders() {
        firstSessionHours = 10
        firstSessionMinutes = 0
        secondSessionHours = 14
        secondSessionMinutes = 0
        isSecondSessionEnabled = true
        thirdSessionHours = 21
        thirdSessionMinutes = 0
        isThirdSessionEnabled = true
        invalidateSaveButton()

        _showFirstEditAlarmsEvent.postValue(firstSessionHours!! to firstSessionMinutes!!)
        _showSecondEditAlarmsEvent.postValue(secondSessionHours!! to secondSessionMinutes!!)
        _showThirdEditAlarmsEvent.postValue(thirdSessionHours!! to thirdSessionMinutes!!)
    }

    companion object {
        /**
         * 2 × 60 × 60 × 1000 = 7,200,000 ms, the two-hour gap used when suggesting the next
         * session time.
         */
        private const val TWO_HOURS_IN_MILLIS = 2 * 60 * 60 * 1000
    }
}
