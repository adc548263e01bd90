/*
 * Computes the earliest upcoming reminder time from weekly reminder days and saves it in storage,
 * whose flow nearestReminder re-exposes. update uses the passed list, or the stored reminders when
 * the argument is null, runs mapReminders and writes the resulting millis or null.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.copy
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.reminders.Day
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

class NearestReminderManagerImpl(private val storage: Storage) : NearestReminderManager {

    override val nearestReminder: Flow<Long?>
        get() = storage.nearestReminderFlow

    override fun update(reminders: List<Day>?) {
        // An empty list, or one with no usable session, yields null, and that null is stored too.
        val calendar = (reminders ?: storage.reminders)?.mapReminders()
        storage.setNearestReminder(calendar?.timeInMillis)
    }

    private fun List<Day>.mapReminders(): Calendar? {

        // Works on a copy, so dayCalendar stays intact for that day's other sessions.
        fun Calendar.switchTime(
            hours: Int,
            minutes: Int,
            currentCalendar: Calendar,
            wasReminderDisabled: Boolean
        ) = this.copy().switchToMidnight()
            .apply {
                set(Calendar.HOUR_OF_DAY, hours)
                set(Calendar.MINUTE, minutes)
            }.run {
                // Canceled sessions, and times not strictly after now, move a week ahead: on
                // Monday at 10:00, a Monday 09:30 or 10:00 session becomes next Monday.
                if (wasReminderDisabled || timeInMillis - currentCalendar.timeInMillis <= 0) {
                    add(Calendar.DAY_OF_YEAR, 7)
                }
                this
            }

        val now = getCalendarInstanceByLocale()

        // Groups days by weekday number, turns keys into dated calendars and values into session
        // times, drops days without a future time and returns the earliest time overall.
        return asSequence()
            .groupBy { it.day.calendarDay }
            .toSortedMap()
            .mapKeys { (day, _) ->
                getCalendarInstanceByLocale().apply {
                    // if day was back compare to now
                    if (now.get(Calendar.DAY_OF_WEEK) > day) add(Calendar.WEEK_OF_YEAR, 1)
                    // On Thursday (5) a key of 2 first adds a week, then subtracts 3 days, giving
                    // next Monday; a key equal to today's weekday keeps today's date.
                    add(Calendar.DAY_OF_WEEK, day - get(Calendar.DAY_OF_WEEK))
                }
            }
            .mapValues { (dayCalendar, reminders) ->
                // get day
                val firstDayReminder = reminders.firstOrNull()
                // Only the first Day per weekday is read; later duplicates for that weekday are
                // ignored.
                mutableListOf<Calendar>().apply {

                    // map reminders to calendar
                    fun addReminder(hours: Int?, minutes: Int?, isCanceled: Boolean) {
                        // A session counts only when both hours and minutes are set.
                        if (hours == null || minutes == null) return
                        // wanted reminder has already gone, reminder will appear in a week
                        add(
                            dayCalendar.switchTime(
                                hours = hours,
                                minutes = minutes,
                                currentCalendar = now,
                                wasReminderDisabled = isCanceled
                            )
                        )
                    }

                    // add reminders with checking for being in past
                    firstDayReminder?.apply {
                        addReminder(
                            firstSessionHours,
                            firstSessionMinutes,
                            wasFirstReminderCanceled
                        )
                        addReminder(
                            secondSessionHours,
                            secondSessionMinutes,
                            wasSecondReminderCanceled
                        )
                        addReminder(
                            thirdSessionHours,
                            thirdSessionMinutes,
                            wasThirdReminderCanceled
                        )
                    }
                }
            }
            .filterValues { reminders ->
                reminders.any { it.timeInMillis > now.timeInMillis }
            }
            .values.flatten().minByOrNull { it.timeInMillis }
    }
}
