/*
 * Full-height bottom sheet that asks for the exact-alarm permission. The settings button opens the
 * system screen and then closes the sheet, while the toolbar's right container and the cancel
 * button only close it.
 */
package com.fensanix.kegel.screens.reminders.dialog.alarm

import android.view.ViewGroup
import android.widget.FrameLayout
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersPermissionAlarmBinding
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RemindersAlarmPermissionDialog : BaseBottomSheetFragment<DialogRemindersPermissionAlarmBinding>(DialogRemindersPermissionAlarmBinding::class.java) {
	
	override fun setupView() {
		super.setupView()
		setupDialog()
		
		with(binding) {
			remindersAlarmPermissionToolbar.rightContainer.onClick {
				dismiss()
			}
			remindersAlarmPermissionSettingsButton.onClick {
				// If the fragment has no context, no screen opens, but the sheet is still
				// dismissed.
				context?.goToExactAlarmPermissionScreen()
				dismiss()
			}
			remindersAlarmPermissionCancelButton.onClick {
				dismiss()
			}
		}
	}
	
	private fun setupDialog() {
		dialog?.apply {
			findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
				
				bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
				
				BottomSheetBehavior.from(bottomSheet).apply {
					state = BottomSheetBehavior.STATE_EXPANDED
					skipCollapsed = true
					isDraggable = false
				}
			}
		}
	}
}
