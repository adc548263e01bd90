/*
 * Schedules and cancels reminder alarms as broadcasts to RemindersAlarmReceiver, keyed by
 * request-code ids. The Day-level calls ask RemindersAlarmIdProvider for each session's id array.
 * The array overload spreads those ids 30 minutes apart, and the single-id set resolves the
 * weekday time through getTime before replacing any existing alarm with that id. Failures while
 * scheduling or cancelling are caught and passed to the exception logger with the id rather than
 * thrown.
 */
package com.fensanix.kegel.screens.reminders.manager

import androidx.core.os.bundleOf
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.getHoursOfDay
import com.fensanix.kegel.extensions.getMinutes
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProvider
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.screens.reminders.logger.RemindersAlarmExceptionLogger
import com.fensanix.kegel.screens.reminders.receiver.RemindersAlarmReceiver
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import java.util.Calendar

internal class RemindersAlarmManagerImpl(
    private val kegelAlamManager: InternalAlamManager,
    private val intentFactory: IntentFactory,
    private val alarmIdProvider: RemindersAlarmIdProvider,
    private val remindersAlarmExceptionLogger: RemindersAlarmExceptionLogger
) : RemindersAlarmManager {

    /**
     * [hours] - Int, for example 23
     * [minutes] - Int, for example 45
     */
    override fun set(hours: Int, minutes: Int, id: Int, calendarDay: Int, isNeedIncreaseWeek: Boolean) {
        // Computed outside runCatching, so an error here is not logged by this method.
        val time = getTime(hours, minutes, calendarDay, isNeedIncreaseWeek)
        runCatching {
            intentFactory.getExistedBroadcastIntentOrNull(
                extras = bundleOf(),
                requestCode = id,
                receiverClass = RemindersAlarmReceiver::class.java
            )?.let {
                // When an intent already exists for this request code, its alarm and the intent
                // itself are cancelled before a fresh one is created, so the earlier alarm does
                // not remain alongside the new one.
                kegelAlamManager.cancel(it)
                it.cancel()
            }

            val intent = intentFactory.getBroadcastIntent(
                extras = bundleOf(),
                requestCode = id,
                receiverClass = RemindersAlarmReceiver::class.java
            )

            kegelAlamManager.setAlarm(time, intent)
        }.onFailure {
            remindersAlarmExceptionLogger.logAlarmCreationFailure(it, id)
        }
    }

    override fun set(hours: Int, minutes: Int, ids: Array<Int>, calendarDay: Int, isNeedIncreaseWeek: Boolean) {
        // Each id gets the base time plus index times MINUTES_TO_INCREASE: 08:00 with three ids
        // gives 08:00, 08:30 and 09:00. Today's date is used only to derive those hours and
        // minutes.
        ids.forEachIndexed { index, id ->
            val computedCalendar = getCalendarInstanceByLocale().switchToMidnight()
                .apply {
                    set(Calendar.HOUR_OF_DAY, hours)
                    set(Calendar.MINUTE, minutes)
                    add(Calendar.MINUTE, index * MINUTES_TO_INCREASE)
                }

            set(
                computedCalendar.getHoursOfDay(),
                computedCalendar.getMinutes(),
                id,
                calendarDay,
                isNeedIncreaseWeek
            )
        }
    }

    override fun set(day: Day) {
        // Only sessions that have hours set and are not canceled are scheduled. Their minutes must
        // then be non-null, or the !! throws outside any runCatching.
        day.firstSessionHours?.let {
            if (!day.wasFirstReminderCanceled)
                set(
                    it,
                    day.firstSessionMinutes!!,
                    alarmIdProvider.getFirstSessionAlarmIds(day),
                    day.day.calendarDay
                )
        }
        day.secondSessionHours?.let {
            if (!day.wasSecondReminderCanceled)
                set(
                    it,
                    day.secondSessionMinutes!!,
                    alarmIdProvider.getSecondSessionAlarmIds(day),
                    day.day.calendarDay
                )
        }
        day.thirdSessionHours?.let {
            if (!day.wasThirdReminderCanceled)
                set(
                    it,
                    day.thirdSessionMinutes!!,
                    alarmIdProvider.getThirdSessionAlarmIds(day),
                    day.day.calendarDay
                )
        }
    }

    /**
     * Does nothing when no intent exists for the id.
     */
    override fun cancel(id: Int) {
        runCatching {
            intentFactory.getExistedBroadcastIntentOrNull(
                extras = bundleOf(),
                requestCode = id,
                receiverClass = RemindersAlarmReceiver::class.java
            )?.let {
                kegelAlamManager.cancel(it)
                it.cancel()
            }
        }.onFailure { remindersAlarmExceptionLogger.logAlarmCancellationFailure(it, id) }
    }

    override fun cancel(ids: Array<Int>) {
        ids.forEach { cancel(it) }
    }

    override fun cancel(day: Day) {
        // Cancels each session's ids from the provider's all-ids getters, whatever the canceled
        // flags say.
        cancel(alarmIdProvider.getFirstSessionAlarmAllIds(day))
        cancel(alarmIdProvider.getSecondSessionAlarmAllIds(day))
        cancel(alarmIdProvider.getThirdSessionAlarmAllIds(day))
    }

    /**
     * Places the time on calendarDay within the current calendar week, then moves it a week on if
     * it is already past or isNeedIncreaseWeek is true. On Wednesday, Monday 08:00 becomes next
     * Monday, while a time exactly equal to now stays.
     */
    private fun getTime(hours: Int, minutes: Int, calendarDay: Int, isNeedIncreaseWeek: Boolean = false): Long {
        return getCalendarInstanceByLocale().switchToMidnight().apply {
            set(Calendar.DAY_OF_WEEK, calendarDay)
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }.let {
            if (it.timeInMillis - getCalendarInstanceByLocale().timeInMillis >= 0 && !isNeedIncreaseWeek) it
            else {
                it.add(Calendar.DAY_OF_YEAR, 7)
                it
            }
            // return a time of the alarm in ms
        }.timeInMillis
    }

    companion object {
        private const val MINUTES_TO_INCREASE = 30
    }
}
