/*
 * Shows a tooltip whose button forwards clicks to the onContinueClick callback. enableButton and
 * disableButton only toggle whether that button is enabled.
 */
package com.fensanix.kegel.screens.reminders.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewRemindersTooltipBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch

class ReminderTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is read at click time, so it may be assigned after construction. While it is null,
     * clicks do nothing.
     */
    var onContinueClick: (() -> Unit)? = null

    private val binding by inflateViewBinding(ViewRemindersTooltipBinding::class.java)

    init {
        // The listener is registered once in init and calls whatever callback is set when the
        // click happens.
        binding.reminderTooltipButton.onClick {
            onContinueClick?.invoke()
        }
        binding.root.onTouch(true)
    }

    fun enableButton() {
        binding.reminderTooltipButton.isEnabled = true
    }

    fun disableButton() {
        binding.reminderTooltipButton.isEnabled = false
    }
}
