/*
 * Bottom sheet shown when app notifications are off, offering to open this app's system
 * notification settings. The toolbar's right container and the cancel button both dismiss it. The
 * main button starts the settings screen and leaves the sheet open. setupView also forces the
 * sheet to full height and expanded state.
 */
package com.fensanix.kegel.screens.reminders.dialog

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersNotificationOffBinding
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RemindersNotificationOffDialog :
    BaseBottomSheetFragment<DialogRemindersNotificationOffBinding>(DialogRemindersNotificationOffBinding::class.java) {

    override fun setupView() {
        super.setupView()

        setupDialog()

        binding.remindersNotificationsOffToolbar.rightContainer.onClick {
            dismiss()
        }
        binding.remindersNotificationsOffButton.onClick {
            openSettings()
        }
        binding.remindersNotificationsOffCancelBtn.onClick {
            dismiss()
        }
    }

    /**
     * Builds an ACTION_APP_NOTIFICATION_SETTINGS intent that names this package twice, under
     * EXTRA_APP_PACKAGE and under a plain package extra. If the fragment has no activity, both
     * extras carry null. FLAG_ACTIVITY_NEW_TASK starts settings in its own task.
     */
    private fun openSettings() {
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                .putExtra("package", activity?.packageName)
        )
    }

    // Shows the sheet full height and fully expanded, without dragging
    private fun setupDialog() {
        // R here is the Material library's, so this finds the Material bottom sheet container. If
        // the dialog or that view is missing, the block below is skipped and the sheet keeps its
        // default sizing.
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        bottomSheet?.run {
            // MATCH_PARENT makes the expanded sheet fill the screen. skipCollapsed stops it from
            // settling at peek height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
        }
    }
}
