package com.fensanix.kegel.screens.reminders.schedule.save

import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersSavePopupBinding
import com.fensanix.kegel.extensions.onClick

/**
 * Built only through newInstance. The callbacks live in fields, not in fragment arguments.
 */
class SavePopupDialog private constructor(
    private val popupData: SaveRemindersWarningData,
    private val save: (Boolean, Boolean) -> Unit,
    private val edit: () -> Unit,
) : BaseBottomSheetFragment<DialogRemindersSavePopupBinding>(
    DialogRemindersSavePopupBinding::class.java,
) {

    override fun setupView() {
        with(binding) {
            // Context may be null here, and then both text views show empty strings.
            remindersSavePopupTitleTV.text = popupData.getTitleString(context)
            remindersSavePopupBodyTV.text = popupData.getBodyString(context)
            remindersSavePopupSaveButton.onClick {
                // The arguments keep the (second, third) order that save expects.
                save(
                    popupData.isNeedDisableSecond,
                    popupData.isNeedDisableThird,
                )
                // Dismisses after the callback, so a callback error leaves the popup open.
                dismiss()
            }

            remindersSavePopupEditButton.onClick {
                edit()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            popupData: SaveRemindersWarningData,
            save: (Boolean, Boolean) -> Unit,
            edit: () -> Unit,
        ) = SavePopupDialog(
            popupData = popupData,
            save = save,
            edit = edit,
        )
    }
}
