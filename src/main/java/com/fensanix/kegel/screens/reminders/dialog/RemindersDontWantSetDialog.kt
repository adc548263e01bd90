/*
 * Bottom sheet asking the user to confirm skipping reminder setup. No only dismisses, while yes
 * runs skipAction and then dismisses. The companion show builds the sheet with that action and
 * shows it under TAG.
 */
package com.fensanix.kegel.screens.reminders.dialog

import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersDontWantSetBinding
import com.fensanix.kegel.extensions.onClick

class RemindersDontWantSetDialog(
    var skipAction: () -> Unit = {}
) : BaseBottomSheetFragment<DialogRemindersDontWantSetBinding>(DialogRemindersDontWantSetBinding::class.java) {

    // Set to false for this sheet; BaseBottomSheetFragment decides how back press is handled with
    // this flag.
    override var isCanBackPress = false

    override fun setupView() {
        super.setupView()

        binding.noButton.onClick {
            dismiss()
        }

        binding.yesButton.onClick {
            skipAction()
            dismiss()
        }
    }

    companion object {

        const val TAG = "RemindersDontWantSetDialog"

        fun show(
            fm: FragmentManager,
            skipAction: () -> Unit
        ) {
            RemindersDontWantSetDialog(skipAction).show(fm, TAG)
        }
    }
}
