/*
 * Routes Destination.Reminders cases to the NavigationWrapper with one navigateSafety call each
 * and no state of its own. The three dialog cases open by raw destination id with
 * bottomDialogNavOptions. The schedule screen goes through generated directions from the workout
 * reminders fragment, carrying days, with the regular navOptions.
 */
package com.fensanix.kegel.framework.navigation.router.reminders

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.bottomDialogNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.reminders.workout.WorkoutRemindersFragmentDirections

class RemindersRouterImpl(private val wrapper: NavigationWrapper) : RemindersRouter {

    override fun navigate(destination: Destination.Reminders) {
        when (destination) {
            is Destination.Reminders.OpenNotificationOffDialog ->
                wrapper.navigateSafety(R.id.reminderNotificationOffDialog, navOptions = bottomDialogNavOptions)

            // ExactAlarmPermissionDialog and RemindersWereDisabledDialog are objects matched by
            // equality, while the other two cases are matched by type.
            Destination.Reminders.ExactAlarmPermissionDialog ->
                wrapper.navigateSafety(R.id.remindersAlarmPermissionDialog, navOptions = bottomDialogNavOptions)

            is Destination.Reminders.OpenReminderScheduleScreen ->
                wrapper.navigateSafety(
                    directions = WorkoutRemindersFragmentDirections.actionWorkoutRemindersFragmentToReminderScheduleFragment(destination.days),
                    navOptions = navOptions
                )

            Destination.Reminders.RemindersWereDisabledDialog ->
                wrapper.navigateSafety(R.id.remindersWereDisabledFragment, navOptions = bottomDialogNavOptions)
        }
    }

}
