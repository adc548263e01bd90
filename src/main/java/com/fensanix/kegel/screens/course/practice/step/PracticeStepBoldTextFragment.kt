/*
 * Shows one practice step as bold body text with a toolbar and a continue button, filled in
 * setupView from the PracticeStepData stored in arguments. Continue, back and toolbar
 * right-container taps go to StepCallBack. For steps with thirtySixQuestionData, the continue
 * button picks a full or half step by question position, and the back target chosen here serves
 * both the toolbar button and the system back press.
 */
package com.fensanix.kegel.screens.course.practice.step

import android.os.Build
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeStepBoldTextBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData

class PracticeStepBoldTextFragment :
    BaseFragment<FragmentPracticeStepBoldTextBinding>(FragmentPracticeStepBoldTextBinding::class.java) {

    /**
     * Set by newInstance and not stored in arguments. A fragment the system recreated takes its
     * host, which is the callback every host passes.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    /**
     * Set in setupView only for thirty-six-question steps and null otherwise, so previousStep then
     * gets null, the same as its default.
     */
    private var backPressStepCallBackData: StepCallBackData? = null

    override fun setupView() {
        super.setupView()
        with(binding) {
            arguments?.let {
                // Typed lookup exists from API 33; older versions use the deprecated call and a
                // safe cast. If the data is missing, everything below is skipped and the buttons
                // get no click handlers.
                val stepData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<PracticeStepData>(ARG_STEP_DATA) as? PracticeStepData
                    }
                stepData?.let { bundle ->
                    practiceStepBoldTextToolbar.setShowText(getStepTitle(bundle.stepNumber))
                    practiceStepBoldTextToolbar.setTextFont(R.font.roboto_medium)
                    practiceStepBoldTextToolbar.setTextSize(16)
                    practiceStepBoldTextToolbar.setTitleColor(R.color.white_70)
                    practiceStepBoldTextToolbar
                        .setBackButtonVisibility(
                            bundle.stepNumber > 1 && bundle.isBackButtonVisible || bundle.forceBackButtonVisible,
                        )
                    practiceStepBoldSubtitleTextToolbar.setText(bundle.title?.getString(requireContext()))
                    practiceStepBoldContinueBtn.setText(bundle.buttonTitle.getString(requireContext()))
                    // Only "left" changes the layout; "center", null or any other value centres
                    // the text.
                    practiceStepBoldTextView.gravity = when (bundle.alignment) {
                        "center" -> Gravity.CENTER
                        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
                        else -> Gravity.CENTER
                    }
                    practiceStepBoldTextView.text = bundle.body?.getString(requireContext())

                    val thirtySixQuestionData = bundle.blueData?.thirtySixQuestionData
                    if (thirtySixQuestionData != null) {
                        // A missing question list counts as size 0. With 5 questions, index 4 is
                        // the last and gets buttonEndTitle, while indices 0 to 3 get buttonTitle.
                        val size = thirtySixQuestionData.questions?.getSize(requireContext()) ?: 0
                        if (thirtySixQuestionData.currentIndex == size - 1) {
                            practiceStepBoldContinueBtn.setText(thirtySixQuestionData.buttonEndTitle.getString(requireContext()))
                        } else {
                            practiceStepBoldContinueBtn.setText(thirtySixQuestionData.buttonTitle.getString(requireContext()))
                        }
                        // Each tap re-checks the same captured index: the last question asks for a
                        // full continueStep with ThirtySixQuestionShowNext, and any other asks for
                        // continueHalfStep with ThirtySixQuestionShowNextHalf.
                        practiceStepBoldContinueBtn.setDebounceClick {
                            if (thirtySixQuestionData.currentIndex == size - 1) {
                                practiceStepBoldContinueBtn.setText(thirtySixQuestionData.buttonEndTitle.getString(requireContext()))
                                stepCallBack?.continueStep(StepCallBackData.ThirtySixQuestionShowNext)
                            } else {
                                practiceStepBoldContinueBtn.setText(thirtySixQuestionData.buttonTitle.getString(requireContext()))
                                stepCallBack?.continueHalfStep(StepCallBackData.ThirtySixQuestionShowNextHalf)
                            }
                        }
                        // The elvis binds before the comparison, so a null index counts as 0. The
                        // first question backs out with ThirtySixQuestionBackTo, and any later one
                        // uses ThirtySixQuestionBackHalfTo.
                        if (stepData.blueData?.thirtySixQuestionData?.currentIndex ?: 0 == 0) {
                            backPressStepCallBackData = StepCallBackData.ThirtySixQuestionBackTo
                        } else if (stepData.blueData?.thirtySixQuestionData?.currentIndex ?: 0 > 0) {
                            backPressStepCallBackData = StepCallBackData.ThirtySixQuestionBackHalfTo
                        }
                    } else {
                        practiceStepBoldContinueBtn.setDebounceClick { stepCallBack?.continueStep() }
                    }

                    practiceStepBoldTextToolbar.backButton.onClick {
                        stepCallBack?.previousStep(backPressStepCallBackData)
                    }
                    practiceStepBoldTextToolbar.rightContainer.onClick { stepCallBack?.onInfoPupUpClicked() }
                }
            }
        }
    }

    /**
     * Removes the back callback unless the last entry in the parent's child fragments is tagged
     * CourseInfoPopUpFragment. In either case it then reports previousStep with the stored back
     * target, as the toolbar button does.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        val tag = parentFragment?.childFragmentManager?.fragments?.lastOrNull()?.tag
        if (tag != "CourseInfoPopUpFragment") callback.remove()
        stepCallBack?.previousStep(backPressStepCallBackData)
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeStepBoldTextFragment.arg_prac_step_data"
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            PracticeStepBoldTextFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
    }
}
