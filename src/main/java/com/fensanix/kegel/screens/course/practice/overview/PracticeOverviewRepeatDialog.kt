/*
 * Shows a bottom sheet that asks whether to repeat a practice. setupView first runs the base
 * setup, then sizes and locks the sheet, then wires the two buttons. Repeat runs the onRepeatClick
 * callback given to the constructor and then dismisses; cancel only dismisses.
 */
package com.fensanix.kegel.screens.course.practice.overview

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogPracticeOverviewRepeatBinding
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * onRepeatClick defaults to an empty lambda, so a dialog built without it just closes on repeat.
 */
class PracticeOverviewRepeatDialog(
    private val onRepeatClick: () -> Unit = {}
) : BaseBottomSheetFragment<DialogPracticeOverviewRepeatBinding>(DialogPracticeOverviewRepeatBinding::class.java) {

    override fun setupView() {
        super.setupView()
        setupDialog()
        setupButtons()
    }

    // If the dialog or its design_bottom_sheet frame is not found, nothing changes. Otherwise the
    // sheet wraps its content and opens fully expanded, and with skipCollapsed set and dragging
    // off it cannot be pulled into a collapsed state.
    private fun setupDialog() {
        dialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let {
            it.layoutParams.height = WRAP_CONTENT
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }
    }

    private fun setupButtons() = with(binding) {
        repeatButton.onClick {
            onRepeatClick()
            dismiss()
        }

        cancelButton.onClick {
            dismiss()
        }
    }

    // Shows the dialog under the fixed TAG.
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "PracticeOverviewRepeatDialog"
    }
}
