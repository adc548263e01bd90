/*
 * Bottom sheet that confirms deleting a reminder schedule. Cancel dismisses it, and delete runs
 * the delete callback.
 */
package com.fensanix.kegel.screens.reminders.dialog

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersDeleteScheduleBinding
import com.fensanix.kegel.extensions.onClick

class RemindersDeleteScheduleDialog(
    var delete: () -> Unit = {}
) : BaseBottomSheetFragment<DialogRemindersDeleteScheduleBinding>(DialogRemindersDeleteScheduleBinding::class.java) {

    override fun setupView() {
        binding.remindersDeleteScheduleCancelButton.onClick {
            dismiss()
        }

        // Unlike cancel, this button does not call dismiss, so closing the sheet after deletion is
        // left to the delete callback or its caller.
        binding.remindersDeleteScheduleDeleteButton.onClick {
            delete()
        }
    }
}
