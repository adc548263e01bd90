/*
 * Maps each RemindersDestination to one navigation call on the supplied NavigationWrapper. Three
 * destinations open bottom dialogs by resource id, with no arguments and with
 * bottomDialogNavOptions. The workout reminders destination is handed to
 * goToWorkoutRemindersGraph. The schedule screen is reached through a generated action that
 * carries the days to edit.
 */
package com.fensanix.kegel.screens.reminders.common.navigation.router.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.helper.reminders.goToWorkoutRemindersGraph
import com.fensanix.kegel.framework.navigation.util.bottomDialogNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.reminders.common.navigation.model.RemindersDestination
import com.fensanix.kegel.screens.reminders.workout.WorkoutRemindersFragmentDirections

class RemindersInternalRouterImpl(
    private val wrapper: NavigationWrapper
) : RemindersInternalRouter {

    override fun navigate(destination: RemindersDestination) {
        when (destination) {
            is RemindersDestination.OpenNotificationOffDialog -> {
                wrapper.navigateSafety(
                    R.id.reminderNotificationOffDialog,
                    null,
                    bottomDialogNavOptions
                )
            }

            // This destination is matched as an object, not with is. OpenNotificationOffDialog is
            // matched by type, but none of its properties are read here.
            RemindersDestination.RemindersWereDisabledDialog -> {
                wrapper.navigateSafety(
                    R.id.remindersWereDisabledFragment,
                    null,
                    bottomDialogNavOptions
                )
            }

            RemindersDestination.WorkoutReminders -> {
                // The false flag goes to the helper unchanged, and its meaning is set inside
                // goToWorkoutRemindersGraph.
                goToWorkoutRemindersGraph(wrapper, false)
            }

            RemindersDestination.ExactAlarmPermissionDialog -> {
                wrapper.navigateSafety(
                    R.id.remindersAlarmPermissionDialog,
                    null,
                    bottomDialogNavOptions
                )
            }

            is RemindersDestination.OpenReminderScheduleScreen -> {
                // This uses an action generated from WorkoutRemindersFragment, and navigation
                // actions resolve against the current destination, so this branch expects that
                // fragment to be on screen. It passes the regular navOptions, not the bottom
                // dialog options.
                wrapper.navigateSafety(
                    directions = WorkoutRemindersFragmentDirections
                        .actionWorkoutRemindersFragmentToReminderScheduleFragment(
                            editDays = destination.days
                        ),
                    navOptions = navOptions
                )
            }
        }
    }
}
