/*
 * Builds a list delegate for WorkoutRemindersAlarm rows. create wires the edit button once per
 * holder, and bind fills the day names and up to three clock slots. updateAlarm formats each time
 * in the locale's clock style and labels it by slot.
 */
package com.fensanix.kegel.screens.reminders.workout

import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemWorkoutRemindersBinding
import com.fensanix.kegel.databinding.ItemWorkoutRemindersClockBinding
import com.fensanix.kegel.extensions.format
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.views.Day
import java.util.Date

fun getWorkoutRemindersAlarmDelegate(
    onEditClick: (List<Day>) -> Unit
): BindItemBindingDelegate<WorkoutRemindersAlarm, ItemWorkoutRemindersBinding> = LayoutItemDelegateBinding(
        WorkoutRemindersAlarm::class.java,
        ItemWorkoutRemindersBinding::inflate
    ).create {
        // The listener is attached once per holder and looks up the bound item only when clicked,
        // so recycled holders report their current days.
        binding.workoutRemindersEditButton.setOnClickListener(
            WorkoutRemindersEditClick(this, onEditClick)
        )
    }.bind { alarm ->
        binding.workoutRemindersDays.text = alarm.days.joinToString(", ") {
            binding.root.context.getString(it.dayName)
        }
        // Slots two and three are hidden before each bind, so a reused row drops times left over
        // from an earlier item. The first slot is not hidden here.
        binding.secondClockItem.root.visibility = View.GONE
        binding.thirdClockItem.root.visibility = View.GONE
        // Indices past 2 are ignored: with four alarms, only the first three are shown.
        alarm.alarms.forEachIndexed { index, time ->
            when (index) {
                0 -> updateAlarm(binding.firstClockItem, time, 1)
                1 -> updateAlarm(binding.secondClockItem, time, 2)
                2 -> updateAlarm(binding.thirdClockItem, time, 3)
            }
        }
    }

private fun updateAlarm(binding: ItemWorkoutRemindersClockBinding, time: Long, order: Int) {
    val date = Date(time)
    // Re-shows a slot that the bind reset may have hidden.
    binding.root.visibility = View.VISIBLE
    // In 24-hour mode a time shows as "13:05". Otherwise it shows "01:05", with "PM" written to
    // the separate AM/PM label.
    binding.workoutRemindersClockTime.text = if (binding.root.context.is24HourLocale()) {
        date.format("HH:mm")
    } else {
        binding.workoutRemindersClockAmPm.text = date.format("aa")
        date.format("hh:mm")
    }
    // The order is a 1-based slot number; any other value falls back to the session-one title.
    binding.workoutRemindersClockDescription.text = when (order) {
        1 -> binding.root.context.getString(R.string.workoutComplete_sessionOneTitle)
        2 -> binding.root.context.getString(R.string.workoutComplete_sessionTwoTitle)
        3 -> binding.root.context.getString(R.string.workoutComplete_sessionThreeTitle)
        else -> binding.root.context.getString(R.string.workoutComplete_sessionOneTitle)
    }
}
