/*
 * Handles edit clicks for a reminders row by sending the holder's current item's days to
 * onEditClick.
 */
package com.fensanix.kegel.screens.reminders.workout

import android.view.View
import com.fensanix.kegel.framework.delegate.BaseBindingViewHolder
import com.fensanix.kegel.views.Day

class WorkoutRemindersEditClick(
        private val holder: BaseBindingViewHolder<*, *>,
        private val onEditClick: (List<Day>) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is read at click time, not captured, so it reflects the latest bind. A null
        // item does nothing.
        val item = holder.holdItem
        if (item != null) {
            // An unchecked `as` cast, which throws ClassCastException if the holder is bound to
            // another item type.
            val alarm = item as WorkoutRemindersAlarm
            onEditClick(alarm.days)
        }
    }
}
