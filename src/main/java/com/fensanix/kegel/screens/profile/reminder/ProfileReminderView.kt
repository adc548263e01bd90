/*
 * Builds the profile reminder card: inflates its layout through a view binding, exposes the clock,
 * alarm group and button views for the host to fill in, and forwards clicks on the edit and set
 * buttons to one optional ReminderActionListener. The click handlers are wired once in init and
 * read the listener field at click time, so setActionListener can be called at any point after
 * construction.
 */
package com.fensanix.kegel.screens.profile.reminder

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewProfileReminderBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setTextId

class ProfileReminderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding(ViewProfileReminderBinding::class.java)
    /**
     * Stays null until setActionListener is called; clicks before then are ignored.
     */
    private var listener: ReminderActionListener? = null

    init {
        setupButtons()
    }

    /**
     * These getters hand out the bound child views directly, so the caller decides their text and
     * visibility; this class never changes them itself.
     */
    val editButton: AppCompatTextView get() = binding.profileReminderEditButton
    val alarmGroup: Group get() = binding.profileReminderAlarmGroup
    val setButton: AppCompatTextView get() = binding.profileReminderSetButton
    val clockTime: AppCompatTextView get() = binding.profileReminderClockTime
    val clockAmPm: AppCompatTextView get() = binding.profileReminderClockAmPm
    val clockDescription: TextView get() = binding.profileReminderClockDescription

    fun setActionListener(listener: ReminderActionListener) {
        this.listener = listener
    }

    /**
     * res is passed to setTextId, so it is a resource id rather than literal text.
     */
    fun setMessage(res: Int) {
        binding.profileReminderMessage.setTextId(res)
    }

    private fun setupButtons() {
        // The safe call reads the current listener on each click, so replacing it later takes
        // effect without rewiring.
        binding.profileReminderEditButton.onClick {
            listener?.onEditClick()
        }
        binding.profileReminderSetButton.onClick {
            listener?.onSetClick()
        }
    }
}
