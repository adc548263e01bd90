/*
 * Shows a cancelable two-button dialog about the stretching autoskip tutorial and reports the
 * user's choice to a StretchingAutoSkipDialogCallback. The host creates it with newInstance, then
 * registers the callback with setCallBack. onViewCreated fills in the texts and button colour and
 * wires both buttons. The callback lives in one nullable field that is cleared after either button
 * is pressed and again in onDestroyView, so the host gets at most one button event per
 * registration.
 */
package com.fensanix.kegel.stretching.skip

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

/**
 * Lets the title wrap onto a second line before the base dialog limits it.
 */
private const val TITLE_MAX_LINES_AMOUNT: Int = 2

class StretchingAutoSkipDialog : BaseTwoButtonDialogFragment() {

    private var stretchingAutoSkipDialogCallback: StretchingAutoSkipDialogCallback? = null

    override val shouldBeCancelable: Boolean = true

    override val titleMaxLinesAmount: Int = TITLE_MAX_LINES_AMOUNT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names the fragment explicitly so the click lambdas read dialog.dialog as the fragment's
        // own Dialog window.
        val dialog = this

        title = getString(R.string.pop_up_autoskip_tutorial_title)
        description = getString(R.string.pop_up_autoskip_tutorial_text)
        mainButtonText = getString(R.string.pop_up_autoskip_tutorial_yes_button)
        secondaryButtonText = getString(R.string.pop_up_autoskip_tutorial_no_button)
        setupUI()

        // The callback fires before it is cleared, so a repeated tap finds a null field and does
        // nothing.
        onMainButtonClick {
            dialog.stretchingAutoSkipDialogCallback?.onDisableAllTutorialsClick()
            dialog.clearListener()
            dialog.dialog?.dismiss()
        }

        onSecondaryButtonClick {
            dialog.stretchingAutoSkipDialogCallback?.onSkipThisTutorialClick()
            dialog.clearListener()
            dialog.dialog?.dismiss()
        }
    }

    fun setCallBack(callBack: StretchingAutoSkipDialogCallback) {
        this.stretchingAutoSkipDialogCallback = callBack
    }

    private fun clearListener() {
        stretchingAutoSkipDialogCallback = null
    }

    /**
     * Dropping the callback here stops a destroyed view from calling back into the host.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearListener()
    }

    private fun setupUI() {
        val colorStateList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
        setMainButtonColor(colorStateList)
    }

    /**
     * Only back-press or outside-tap cancellation reaches this, because buttons close via
     * dismiss(), which does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        stretchingAutoSkipDialogCallback?.onDismissed()
    }

    companion object {

        const val TAG: String = "StretchingAutoSkipDialog"

        fun newInstance(): StretchingAutoSkipDialog {
            return StretchingAutoSkipDialog()
        }
    }

}
