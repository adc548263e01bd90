/*
 * Shows a cancelable confirmation dialog about overwriting a saved score. It fills the two-button
 * base dialog's texts in onViewCreated, then sends the user's choice back as a Boolean fragment
 * result before navigating up.
 */
package com.fensanix.kegel.feature.progresstracker.result.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

class ProgressTrackerMeasurementResultOverwriteDialog : BaseTwoButtonDialogFragment() {

    override val shouldBeCancelable = true
    override val descriptionGravity = Gravity.START

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetFloatingDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.highscores_title_overwrite)
        description = getString(R.string.highscores_description_overwrite)
        mainButtonText = getString(R.string.cancel)
        secondaryButtonText = getString(R.string.highscores_confirm_overwrite)
        // The main button is the cancel action and reports false; the secondary confirm button
        // reports true.
        onMainButtonClick { closeScreen(false) }
        onSecondaryButtonClick { closeScreen(true) }
    }

    private fun closeScreen(isNeedSave: Boolean) {
        // RESULT_KEY serves both as the request key and as the key of the Boolean inside the
        // bundle, so the listener reads the answer with that same key.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to isNeedSave))
        // The result is set before navigateUp. The fragment result API then delivers it to the
        // listener once the previous screen is started again.
        findNavController().navigateUp()
    }

    companion object {

        val RESULT_KEY = "ProgressTrackerMeasurementResultOverwriteDialog".plus("_").plus("RESULT_KEY")
    }
}
