/*
 * Contract for scheduling and cancelling reminder alarms by single id, by array of ids, or for a
 * whole Day.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.model.reminders.Day

interface RemindersAlarmManager {

    fun set(hours: Int, minutes: Int, id: Int, calendarDay: Int, isNeedIncreaseWeek: Boolean = false)

    fun set(hours: Int, minutes: Int, ids: Array<Int>, calendarDay: Int, isNeedIncreaseWeek: Boolean = false)

    fun set(day: Day)

    fun cancel(id: Int)

    fun cancel(ids: Array<Int>)

    fun cancel(day: Day)

}
