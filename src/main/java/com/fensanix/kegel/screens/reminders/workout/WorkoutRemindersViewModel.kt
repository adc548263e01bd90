/*
 * Turns the stored reminders into groups of alarms ready for display, and picks between the
 * schedule screen and a notifications-off dialog. Reminders from RemindersManager's flow are
 * collected on the IO dispatcher and reordered so the locale's first weekday leads. They are then
 * grouped by id, and each group becomes a WorkoutRemindersAlarm holding its days and up to three
 * session times in milliseconds.
 */
package com.fensanix.kegel.screens.reminders.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.SingleLiveEvent
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.currentLocale
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import java.time.temporal.WeekFields
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

class WorkoutRemindersViewModel(
    private val remindersManager: RemindersManager
) : BaseViewModel() {

    private val _showNotificationOffDialog = SingleLiveEvent<Unit>()
    val showNotificationOffDialog = _showNotificationOffDialog as LiveData<Unit>

    private val _showScheduleScreen = SingleLiveEvent<Unit>()
    val showScheduleScreen = _showScheduleScreen as LiveData<Unit>

    val isRemindersEmpty: Boolean
        get() = remindersManager.reminders.isNullOrEmpty()

    /**
     * Each read of this getter builds a new LiveData chain, so observers should hold one
     * reference.
     */
    val alarms
        get() = remindersManager.getRemindersFlow()
            .asLiveData(Dispatchers.IO)
            .map { reminders ->
                val firstDayOfWeek = WeekFields.of(currentLocale).firstDayOfWeek
                // groupBy keeps first-appearance order, so session times come from the earliest
                // day in each group; e.g. with Monday first, Tue and Mon under id 5 become days
                // [Mon, Tue] using Monday's times.
                reminders
                    // The locale's first day of the week leads, the other days follow in enum order
                    ?.partition { day ->
                        day.day.dayOfWeek == firstDayOfWeek
                    }
                    ?.let { (firstDays, otherDays) ->
                        firstDays + otherDays.sortedBy { it.day.ordinal }
                    }
                    ?.groupBy { day ->
                        day.id
                    }
                    ?.mapValues { (_, groupedDays) ->
                        groupedDays.first() to groupedDays.map { it.day }
                    }
                    ?.map { (_, value) ->
                        val (firstDay, allDays) = value

                        // Sessions with a null hour or minute are dropped, so a reminder with only
                        // a first session gives a one-entry list.
                        WorkoutRemindersAlarm(
                            days = allDays,
                            alarms = listOfNotNull(
                                firstDay.firstSessionHours to firstDay.firstSessionMinutes,
                                firstDay.secondSessionHours to firstDay.secondSessionMinutes,
                                firstDay.thirdSessionHours to firstDay.thirdSessionMinutes
                            ).mapNotNull { (hours, minutes) ->
                                mapToTime(hours, minutes)
                            }
                        )
                    }
                    ?: emptyList()
            }
            .distinctUntilChanged()

    fun addSchedule(areNotificationsEnabled: Boolean) {
        if (areNotificationsEnabled) {
            _showScheduleScreen.postValue(Unit)
        } else {
            _showNotificationOffDialog.postValue(Unit)
        }
    }

    /**
     * Only hour and minute are set, and other calendar fields stay as returned.
     */
    private fun mapToTime(hours: Int?, minutes: Int?): Long? {
        if (hours == null || minutes == null) return null
        return getCalendarInstanceByLocale().apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }.timeInMillis
    }
}
