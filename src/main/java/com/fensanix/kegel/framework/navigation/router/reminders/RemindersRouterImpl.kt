package com.fensanix.kegel.framework.navigation.router.reminders

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.getBottomDialogNavOptions
import com.fensanix.kegel.framework.navigation.util.getNavOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.reminders.workout.WorkoutRemindersFragmentDirections

class RemindersRouterImpl(private val wrapper: NavigationWrapper) : RemindersRouter {

    override fun navigate(destination: Destination.Reminders) {
        // Dialogs open by id with bottom-dialog options. Only the schedule screen uses a generated
        // direction, because it carries days.
        when (destination) {
            is Destination.Reminders.OpenNotificationOffDialog ->
                wrapper.navigateSafety(R.id.reminderNotificationOffDialog, options = getBottomDialogNavOptions())

            Destination.Reminders.ExactAlarmPermissionDialog ->
                wrapper.navigateSafety(R.id.remindersAlarmPermissionDialog, options = getBottomDialogNavOptions())

            is Destination.Reminders.OpenReminderScheduleScreen ->
                wrapper.navigateSafety(
                    direction = WorkoutRemindersFragmentDirections.actionWorkoutRemindersFragmentToReminderScheduleFragment(destination.days),
                    options = getNavOptions()
                )

            Destination.Reminders.RemindersWereDisabledDialog ->
                wrapper.navigateSafety(R.id.remindersWereDisabledFragment, options = getBottomDialogNavOptions())
        }
    }

}
