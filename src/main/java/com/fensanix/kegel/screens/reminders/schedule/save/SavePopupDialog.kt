/*
 * Shows a bottom-sheet popup for one save warning and routes the user's choice back to the caller.
 * setupView reads the warning from the arguments to fill the title and body, then wires two
 * buttons: save hands the warning's two disable flags to the save callback, edit calls the edit
 * callback, and both then dismiss the sheet.
 */
package com.fensanix.kegel.screens.reminders.schedule.save

import androidx.core.os.bundleOf
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersSavePopupBinding
import com.fensanix.kegel.extensions.onClick

/**
 * Built only through newInstance. The warning lives in the fragment arguments, so the fragment
 * manager can rebuild the popup; the callbacks live in fields, which ReminderScheduleFragment sets
 * again on a rebuilt popup.
 */
class SavePopupDialog : BaseBottomSheetFragment<DialogRemindersSavePopupBinding>(
    DialogRemindersSavePopupBinding::class.java,
) {

    /**
     * A getter, so the argument Bundle is read and cast on every access; requireArguments throws
     * if the fragment was created without arguments.
     */
    private val popupData get() = requireArguments().getSerializable(ARG_POPUP_DATA) as SaveRemindersWarningData
    /**
     * Both callbacks default to no-ops, so a click on a popup whose callbacks were never assigned
     * only dismisses it.
     */
    var save: (Boolean, Boolean) -> Unit = { _, _ -> }
    private var edit: () -> Unit = {}

    override fun setupView() {
        with(binding) {
            remindersSavePopupTitleTV.text = popupData.getTitleString(context)
            remindersSavePopupBodyTV.text = popupData.getBodyString(context)
            remindersSavePopupSaveButton.onClick {
                // Argument order is isNeedDisableSecond, then isNeedDisableThird, matching the
                // (Boolean, Boolean) signature.
                save(
                    popupData.isNeedDisableSecond,
                    popupData.isNeedDisableThird,
                )
                // The callback runs first, so the sheet is still attached while the caller reacts.
                dismiss()
            }

            remindersSavePopupEditButton.onClick {
                edit()
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "SavePopupDialog"
        private const val ARG_POPUP_DATA = "popup_data"

        fun newInstance(
            popupData: SaveRemindersWarningData,
            save: (Boolean, Boolean) -> Unit,
            edit: () -> Unit,
        ) = SavePopupDialog().apply {
            // Only the warning goes into the Bundle; lambdas are kept in fields because they are
            // not stored as arguments here.
            arguments = bundleOf(ARG_POPUP_DATA to popupData)
            this.save = save
            this.edit = edit
        }
    }
}
