/*
 * Shows one practice step as regular body text with a toolbar and continue button, filled from the
 * PracticeStepData that newInstance stores in arguments. Continue, back and toolbar
 * right-container taps are forwarded to a StepCallBack: the one passed to newInstance, or else the
 * parent fragment if it implements the interface.
 */
package com.fensanix.kegel.screens.course.practice.step

import android.os.Build
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeStepRegularBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData

class PracticeStepRegularTextFragment :
    BaseFragment<FragmentPracticeStepRegularBinding>(FragmentPracticeStepRegularBinding::class.java) {

    /**
     * Only newInstance sets the field, and it is not saved in arguments. After recreation the
     * getter falls back to the parent fragment, and with neither available every tap does nothing.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        with(binding) {
            arguments?.let {
                // Typed lookup exists from API 33, with the deprecated one before that. Null data
                // skips only the text setup below.
                val profileData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<PracticeStepData>(ARG_STEP_DATA) as? PracticeStepData
                    }
                profileData?.let { bundle ->
                    practiceStepRegularTextToolbar.setShowText(getStepTitle(bundle.stepNumber))
                    practiceStepRegularTextToolbar.setTextFont(R.font.roboto_medium)
                    practiceStepRegularTextToolbar.setTextSize(16)
                    practiceStepRegularTextToolbar.setTitleColor(R.color.white_70)
                    // The back button shows only from step 2 on, and only when isBackButtonVisible
                    // is set; there is no force flag here.
                    practiceStepRegularTextToolbar.setBackButtonVisibility(bundle.stepNumber > 1 && bundle.isBackButtonVisible)
                    practiceStepRegularSubtitleTextToolbar.setText(bundle.title?.getString(requireContext()))
                    practiceStepRegularContinueBtn.setText(bundle.buttonTitle.getString(requireContext()))
                    practiceStepRegularTextView.text = bundle.body?.getString(requireContext())
                }
            }
            // These are wired outside the arguments block, so the buttons respond even with no
            // step data. Back passes no data, so previousStep gets its null default.
            practiceStepRegularTextToolbar.backButton.onClick { stepCallBack?.previousStep() }
            practiceStepRegularTextToolbar.rightContainer.onClick { stepCallBack?.onInfoPupUpClicked() }
            practiceStepRegularContinueBtn.setDebounceClick { stepCallBack?.continueStep() }
        }
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeStepRegularTextFragment.arg_prac_step_data"
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            PracticeStepRegularTextFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
    }
}
