package com.fensanix.kegel.feature.fitness.workout.ui.dialog.autoskip

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

/**
 * The title may wrap to at most two lines.
 */
private const val TITLE_MAX_LINES_AMOUNT = 2

class FitnessAutoSkipDialog : BaseTwoButtonDialogFragment() {

    private var fitnessAutoSkipDialogCallback: FitnessAutoSkipDialogCallback? = null

    override val shouldBeCancelable = true
    override val titleMaxLinesAmount = TITLE_MAX_LINES_AMOUNT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.pop_up_autoskip_tutorial_title)
        description = getString(R.string.pop_up_autoskip_fitness_tutorial_text)
        mainButtonText = getString(R.string.pop_up_autoskip_tutorial_yes_button)
        secondaryButtonText = getString(R.string.pop_up_autoskip_tutorial_no_button)
        setupUI()

        // The callback is cleared before dismissing, so each button reports once. The button path
        // ends in dismiss() rather than a cancel, so onCancel and onDismissed are not triggered
        // here.
        onMainButtonClick {
            fitnessAutoSkipDialogCallback?.onDisableAllTutorialsClick()
            clearListener()
            dialog?.dismiss()
        }

        onSecondaryButtonClick {
            fitnessAutoSkipDialogCallback?.onSkipThisTutorialClick()
            clearListener()
            dialog?.dismiss()
        }
    }

    fun setCallBack(callBack: FitnessAutoSkipDialogCallback) {
        fitnessAutoSkipDialogCallback = callBack
    }

    private fun clearListener() {
        fitnessAutoSkipDialogCallback = null
    }

    /**
     * Dropping the callback here means a recreated view has none until setCallBack is called
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearListener()
    }

    /**
     * Only the main button gets the custom color; the secondary keeps the base style.
     */
    private fun setupUI() {
        val color = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45)
        )
        setMainButtonColor(color)
    }

    /**
     * This runs only for a cancel, such as a back press or an outside tap, which
     * shouldBeCancelable allows.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        fitnessAutoSkipDialogCallback?.onDismissed()
    }

    companion object {
        const val TAG = "FitnessAutoSkipDialog"

        fun newInstance(): FitnessAutoSkipDialog = FitnessAutoSkipDialog()
    }
}
