/*
 * Builds the NavDirections that move from the workout reminders screen to the reminder schedule
 * screen, passing an optional Days value under "editDays". The private action class can only be
 * created through the companion factory. Its arguments getter builds a new Bundle each time it is
 * read.
 */
package com.fensanix.kegel.screens.reminders.workout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.views.Days
import java.io.Serializable

class WorkoutRemindersFragmentDirections private constructor() {
    private data class ActionWorkoutRemindersFragmentToReminderScheduleFragment(
        val editDays: Days?
    ) : NavDirections {
        override val actionId: Int = R.id.action_workoutRemindersFragment_to_reminderScheduleFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable. A null editDays is still stored under the
            // key. If Days implements neither interface, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Days::class.java)) {
                result.putParcelable("editDays", this.editDays as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Days::class.java)) {
                result.putSerializable("editDays", this.editDays as Serializable?)
            } else {
                throw UnsupportedOperationException(Days::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionWorkoutRemindersFragmentToReminderScheduleFragment(editDays: Days?): NavDirections =
            ActionWorkoutRemindersFragmentToReminderScheduleFragment(editDays)
    }
}
