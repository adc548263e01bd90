/*
 * Asks the user to confirm a language switch and reports the answer back through the fragment
 * result API. The code to confirm arrives as a navigation argument. Both buttons post a bundle
 * under RESULT_KEY before navigating up, so the listener can tell a refusal (null code) from a
 * confirmation.
 */
package com.fensanix.kegel.feature.language.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment

internal class ChangeLanguageDialog : BaseTwoButtonDialogFragment() {

    private val args: ChangeLanguageDialogArgs by navArgs()

    override fun getTheme() = R.style.TransparentBottomSheetFloatingDialogTheme

    override val titleMaxLinesAmount = TITLE_MAX_LINES_AMOUNT
    override val descriptionGravity = Gravity.START
    override val shouldBeCancelable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.change_the_language_title)
        description = getString(R.string.change_the_language_text)
        mainButtonText = getString(R.string.cancel)
        secondaryButtonText = getString(R.string.change_the_language_button_yes)

        onMainButtonClick {
            // Cancel posts null so the caller learns the dialog closed without a change.
            setResult(languageCode = null)
            findNavController().navigateUp()
        }

        onSecondaryButtonClick {
            // The argument is itself nullable, so a confirmation also delivers null if the caller
            // passed none.
            setResult(languageCode = args.languageCode)
            findNavController().navigateUp()
        }
    }

    private fun setResult(languageCode: String?) {
        // One key serves as both request key and bundle key, e.g.
        // "ChangeLanguageDialog_RESULT_KEY".
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to languageCode))
    }

    companion object {

        val TAG = "ChangeLanguageDialog"

        val RESULT_KEY = "${TAG}_RESULT_KEY"

        fun newInstance() = ChangeLanguageDialog()
    }
}

private const val TITLE_MAX_LINES_AMOUNT = 2
