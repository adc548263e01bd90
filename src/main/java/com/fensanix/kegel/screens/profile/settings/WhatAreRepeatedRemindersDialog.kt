/*
 * Shows a bottom sheet about repeated reminders. It opens fully expanded and cannot be dragged,
 * and its button dismisses it.
 */
package com.fensanix.kegel.screens.profile.settings

import android.widget.FrameLayout
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogWhatAreRepeatedRemindersBinding
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

public class WhatAreRepeatedRemindersDialog :
    BaseBottomSheetFragment<DialogWhatAreRepeatedRemindersBinding>(DialogWhatAreRepeatedRemindersBinding::class.java)
    {
  override fun setupView() {
    super.setupView()
    // Runs after super.setupView, so the dialog's defaults are adjusted once the base setup is
    // done.
    setupDialog()
    binding.repeatedRemindersButton.onClick {
      dismiss()
    }
  }

  /**
   * Looks up Material's bottom sheet container. If the dialog or the container is missing, the
   * default behaviour is left unchanged. skipCollapsed makes hiding go straight from expanded to
   * hidden.
   */
  private fun setupDialog() {
    if (dialog != null) {
      val bottomSheet =
          dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      if (bottomSheet != null) {
        BottomSheetBehavior.from(bottomSheet).apply {
          state = BottomSheetBehavior.STATE_EXPANDED
          skipCollapsed = true
          isDraggable = false
        }
      }
    }
  }
}
