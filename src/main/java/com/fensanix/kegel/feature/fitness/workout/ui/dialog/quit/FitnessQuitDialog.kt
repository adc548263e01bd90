package com.fensanix.kegel.feature.fitness.workout.ui.dialog.quit

import android.os.Bundle
import android.view.View

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

class FitnessQuitDialog : BaseTwoButtonDialogFragment() {

    private var fitnessQuitDialogCallback: FitnessQuitDialogCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.are_you_sure)
        description = getString(R.string.are_you_sure_message)
        mainButtonText = getString(R.string.no_go_back)
        secondaryButtonText = getString(R.string.quit_training_yes)

        // The dialog is dismissed first, and the callback then runs after it is closed.
        onMainButtonClick {
            dialog?.dismiss()
            fitnessQuitDialogCallback?.onContinueClick()
        }

        onSecondaryButtonClick {
            dialog?.dismiss()
            fitnessQuitDialogCallback?.onCloseClick()
        }
    }

    /**
     * Without a callback, both buttons only dismiss the dialog.
     */
    fun setCallback(fitnessQuitDialogCallback: FitnessQuitDialogCallback) {
        this.fitnessQuitDialogCallback = fitnessQuitDialogCallback
    }

    companion object {

        const val TAG = "FitnessQuitDialog"

        fun newInstance(): FitnessQuitDialog = FitnessQuitDialog()
    }
}
