/*
 * Shows a bottom sheet that fills the screen and cannot be dragged, with three controls. All three
 * close it by showing the navbar again, dismissing the sheet and popping the back stack. Only the
 * main button then also goes to the reminders destination.
 */
package com.fensanix.kegel.screens.reminders.dialog

import android.view.ViewGroup
import android.widget.FrameLayout
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersWereDisabledBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.navigation.Destination
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RemindersWereDisabledDialog :
    BaseBottomSheetFragment<DialogRemindersWereDisabledBinding>(DialogRemindersWereDisabledBinding::class.java) {

    /**
     * Shared close path used by every control, so the navbar is restored before the sheet leaves.
     */
    private fun doCloseOnClick() {
        showNavbar()
        dismiss()
        navController.popBackStack()
    }

    private fun setupDialog() {
        // Does nothing if the dialog or its design_bottom_sheet container is not found.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val behavior = BottomSheetBehavior.from(sheet)
                // Expanded with skipCollapsed and dragging off keeps the sheet fully open until a
                // control closes it.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
            }
        }
    }

    override fun setupView() {
        super.setupView()
        setupDialog()

        with(binding) {
            with(remindersWereDisabledToolbar) {
                rightContainer.onClick {
                    doCloseOnClick()
                }
            }

            with(remindersWereDisabledButton) {
                onClick {
                    doCloseOnClick()
                    // Only this button navigates onward, after the same close steps as the other
                    // two controls.
                    goTo(Destination.Main.Reminders)
                }
            }

            with(remindersWereDisabledCancelBtn) {
                onClick {
                    doCloseOnClick()
                }
            }
        }
    }
}
