/*
 * Shows a one-line reminder message beside a coloured indicator, switching between an initial
 * message and a late-time warning. setInitialTextBySessionNumber picks and stores the initial
 * message. handleIsWrongTimeSelected then either shows the warning in orange-red or restores that
 * stored message in yellowish orange. The initial setter should run first, so the restore path has
 * a resource to show.
 */
package com.fensanix.kegel.screens.reminders.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewReminderTickerMessageBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.extensions.setTextId

class ReminderTickerMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding(ViewReminderTickerMessageBinding::class.java)
    /**
     * Kept so handleIsWrongTimeSelected(false) can put the initial text back; it stays 0 until
     * setInitialTextBySessionNumber runs.
     */
    private var initialMessageResId = 0

    fun setInitialTextBySessionNumber(sessionNumber: Int) {
        // Only session 1 gets warning2; every other number, including 0 or negative values, gets
        // warning4.
        initialMessageResId = when (sessionNumber) {
            1 -> R.string.reminders_warning2
            else -> R.string.reminders_warning4
        }
        binding.remindersTimePickerMessage.setTextId(initialMessageResId)
    }

    fun handleIsWrongTimeSelected(isTimeWrong: Boolean) {
        // The cutoff time in the warning follows the device clock style, for example "23:30"
        // versus "11:30 PM". It is built on every call, even when the branch below does not use
        // it.
        val warningTextWithoutWrongEmoji = if (context.is24HourLocale()) {
            binding.getString(R.string.reminders_warning3, "23:30")
        } else {
            binding.getString(R.string.reminders_warning3, "11:30 PM")
        }
        if (isTimeWrong) {
            binding.run {
                remindersTimePickerMessage.text = warningTextWithoutWrongEmoji
                remindersTimePickerIndicator.setBackgroundResource(R.drawable.bg_rounded_2_orange_red)
            }
        } else {
            binding.run {
                remindersTimePickerMessage.setTextId(initialMessageResId)
                remindersTimePickerIndicator.setBackgroundResource(R.drawable.bg_rounded_2_yellowwish_orange)
            }
        }
    }
}
