/*
 * Row data: the chosen days plus alarm times, which the delegate reads as Date millisecond values.
 */
package com.fensanix.kegel.screens.reminders.workout

import com.fensanix.kegel.views.Day

data class WorkoutRemindersAlarm(
    val days: List<Day>,
    val alarms: List<Long>
)
