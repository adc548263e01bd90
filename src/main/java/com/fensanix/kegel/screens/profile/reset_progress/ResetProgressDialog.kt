/*
 * Bottom sheet that asks the user to confirm a progress reset. It opens fully expanded and fixed
 * in place, and it closes after either button is pressed. The reset button runs the onResetClick
 * callback before dismissing.
 */
package com.fensanix.kegel.screens.profile.reset_progress

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogResetProgressBinding
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Constructing this dialog with a fragment manager shows it at once, so no separate show() call is
 * needed. The fragment manager rebuilds it without arguments, and SettingsFragment then sets
 * onResetClick again.
 */
class ResetProgressDialog (
    fragmentManager: FragmentManager? = null,
    var onResetClick: () -> Unit = {}
) : BaseBottomSheetFragment<DialogResetProgressBinding>(DialogResetProgressBinding::class.java) {

    init {
        // Without a fragment manager nothing is shown; this is the path taken when the fragment
        // manager rebuilds the dialog.
        fragmentManager?.let { show(it, TAG) }
    }

    override fun setupView() {
        super.setupView()
        setupDialog()
        setupButtons()
    }

    private fun setupDialog() {
        // design_bottom_sheet is the Material library's sheet container; if the dialog or that
        // view is missing, the sheet keeps its default behavior.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            BottomSheetBehavior.from(sheet).run {
                // skipCollapsed stops the sheet from stopping at a collapsed height, and
                // isDraggable false prevents swiping it closed, so only the buttons dismiss it.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }
    }


    private fun setupButtons() {
        binding.resetButton.onClick {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            onResetClick()
            dismiss()
        }

        binding.cancelButton.onClick {
            dismiss()
        }
    }

    companion object {
        const val TAG = "ResetProgressDialog"
    }
}
