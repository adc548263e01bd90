/*
 * Shows a non-cancelable two-button dialog whose title, description and button labels come from
 * string resources, with the main button tinted grey-blue. Both buttons close the dialog by
 * navigating up. Only the secondary button first publishes a fragment result under RESULT_KEY, so
 * the screen listening for that key learns the user chose not to be shown this again.
 */
package com.fensanix.kegel.feature.intimateage.common.ui.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseTwoButtonDialogFragment
import com.fensanix.kegel.common.config.AppConfig

class IntimateAgeDontWantToFindOutDialog : BaseTwoButtonDialogFragment() {

    override val titleMaxLinesAmount: Int = TITLE_MAX_LINES_AMOUNT
    override val shouldBeCancelable: Boolean = false

    override fun getTheme() = R.style.TransparentBottomSheetFloatingDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.dont_want_to_find_out_intimacy_age_title)
        description = getString(R.string.dont_want_to_find_out_intimacy_age_subtitle)
        mainButtonText = getString(R.string.back)
        secondaryButtonText = getString(R.string.dont_show_it_again)

        setupUI()
        onMainButtonClick {
            findNavController().navigateUp()
        }
        onSecondaryButtonClick {
            // The result is set before navigating up so that it is already stored when the
            // listening fragment resumes.
            setResult()
            findNavController().navigateUp()
        }
    }

    private fun setupUI() {
        val mainButtonColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.dark_grey_blue_45))
        setMainButtonColor(mainButtonColor)
    }

    private fun setResult() {
        val callbackKey = RESULT_KEY
        // The same string serves as both the request key and the bundle key, so a listener must
        // read the value with RESULT_KEY. The value is the current AppConfig.languageCode, not a
        // flag.
        setFragmentResult(callbackKey, bundleOf(callbackKey to AppConfig.languageCode))
    }

    companion object {
        private const val TAG = "IntimateAgeDontWantToFindOutDialog"
        /**
         * Resolves to "IntimateAgeDontWantToFindOutDialog_RESULT_KEY", which namespaces the result
         * by the dialog's name.
         */
        const val RESULT_KEY = "${TAG}_RESULT_KEY"

        private const val TITLE_MAX_LINES_AMOUNT = 2
    }
}
