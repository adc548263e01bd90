/*
 * Bottom sheet asking whether to change an existing reminder schedule. It reports the choice
 * through changeCallback, with true for change and false for cancel. Both buttons report first and
 * then dismiss.
 */
package com.fensanix.kegel.screens.reminders.dialog

import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogAlreadyHasScheduleBinding
import com.fensanix.kegel.extensions.onClick

class RemindersAlreadyHasScheduleDialog(
    private val changeCallback: (Boolean) -> Unit = {}
) : BaseBottomSheetFragment<DialogAlreadyHasScheduleBinding>(DialogAlreadyHasScheduleBinding::class.java) {

    override fun setupView() {
        super.setupView()
        // With the dialog non-cancelable, back press and outside taps do not close it, so it
        // closes only through a button that reports a choice.
        dialog?.setCancelable(false)

        binding.remindersAlreadyHasScheduleChangeBtn.onClick {
            changeCallback(true)
            dismiss()
        }
        binding.remindersAlreadyHasScheduleCancelBtn.onClick {
            changeCallback(false)
            dismiss()
        }
    }

    // Shows the sheet under a fixed tag.
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val TAG = "RemindersAlreadyHasScheduleDialog"
    }
}
