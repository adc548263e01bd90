/*
 * Lists the reminders flow's navigation targets as a sealed set, so a when over them must handle
 * every case.
 */
package com.fensanix.kegel.screens.reminders.common.navigation.model

import com.fensanix.kegel.views.Days

sealed class RemindersDestination {
    data object WorkoutReminders : RemindersDestination()

    data object ExactAlarmPermissionDialog : RemindersDestination()

    data object OpenNotificationOffDialog : RemindersDestination()

    data object RemindersWereDisabledDialog : RemindersDestination()

    /**
     * days is nullable, so the schedule screen can open with no Days value.
     */
    data class OpenReminderScheduleScreen(val days: Days?) : RemindersDestination()
}
