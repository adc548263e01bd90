/*
 * A confirmation dialog for quitting a stretching session. It sets the base two-button dialog's
 * texts and click handlers. Each button dismisses the dialog and then reports the choice to a
 * callback that the host registers.
 */
package com.fensanix.kegel.stretching.quit

import android.os.Bundle
import android.view.View
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

class StretchingQuitDialog : BaseTwoButtonDialogFragment() {

    /**
     * This stays null until setCallback is called; with no callback, clicks only dismiss the
     * dialog because the safe calls skip it.
     */
    private var stretchingQuitDialogCallback: StretchingQuitDialogCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.are_you_sure)
        description = getString(R.string.are_you_sure_message)
        mainButtonText = getString(R.string.no_go_back)
        secondaryButtonText = getString(R.string.quit_training_yes)
        // The main button means going back to training and reports onContinueClick, while the
        // secondary button reports onCloseClick.
        onMainButtonClick {
            dialog?.dismiss()
            stretchingQuitDialogCallback?.onContinueClick()
        }
        onSecondaryButtonClick {
            dialog?.dismiss()
            stretchingQuitDialogCallback?.onCloseClick()
        }
    }

    fun setCallback(stretchingQuitDialogCallback: StretchingQuitDialogCallback) {
        this.stretchingQuitDialogCallback = stretchingQuitDialogCallback
    }

    companion object {
        const val TAG = "StretchingQuitDialog"

        fun newInstance(): StretchingQuitDialog = StretchingQuitDialog()
    }
}
