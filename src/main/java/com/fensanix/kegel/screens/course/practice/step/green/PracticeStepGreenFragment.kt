/*
 * Shows one practice step from a PracticeStepData in the fragment arguments, filling the toolbar,
 * texts and continue button, and passes navigation to a StepCallBack. newInstance packs the step
 * and two flags into the arguments and sets the callback, and setupView reads them back when the
 * view is built. For an unfinished GREEN step in a green practice, the continue button asks
 * PracticeStepGreenViewModel to record completion, and the nextAction observed in setupObservers
 * then calls continueStep or finish. Otherwise it calls continueStep directly. The back, info and
 * share buttons forward to the callback or to DataSender.
 */
package com.fensanix.kegel.screens.course.practice.step.green

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeStepGreenBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import org.koin.androidx.viewmodel.ext.android.viewModel

class PracticeStepGreenFragment : BaseFragment<FragmentPracticeStepGreenBinding>(
    FragmentPracticeStepGreenBinding::class.java
) {

    private val viewModel: PracticeStepGreenViewModel by viewModel()
    /**
     * Falls back to the parent fragment when no callback was set. If the parent is not a
     * StepCallBack either, the value is null and every callback call below does nothing.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        with(binding) {
            // If the arguments are absent or hold no PracticeStepData, the whole step block is
            // skipped and the texts stay as the layout has them. The save, back, info and share
            // setup below still runs.
            arguments?.let { args ->
                // The typed getParcelable overload exists only from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
                }
            }?.let { step ->
                practiceStepGreenToolbar.setShowText(getStepTitle(step.stepNumber))
                practiceStepGreenToolbar.setTextFont(R.font.roboto_medium)
                practiceStepGreenToolbar.setTextSize(16)
                practiceStepGreenToolbar.setTitleColor(R.color.white_70)
                // Back is shown only from step 2 on and only if the step allows it, so stepNumber
                // 1 with isBackButtonVisible true still hides it.
                practiceStepGreenToolbar.setBackButtonVisibility(step.stepNumber > 1 && step.isBackButtonVisible)
                practiceStepGreenSubtitleTextToolbar.text = step.title?.getString(requireContext())
                practiceStepGreenContinueBtn.text = step.buttonTitle.getString(requireContext())
                val type = PracticeStepType.getTypeByValue(step.type)
                // GREEN steps replace the buttonTitle text. They use startButtonTitle while the
                // first step is neither completed nor finished, and endButtonTitle otherwise. For
                // example, isGreenFirstStepCompleted false and isFinished true gives
                // endButtonTitle, and a null chosen title leaves the button with no text.
                if (type == PracticeStepType.GREEN) {
                    practiceStepGreenContinueBtn.text =
                        (if (!step.isGreenFirstStepCompleted && !step.isFinished) step.startButtonTitle else step.endButtonTitle)
                            ?.getString(
                                requireContext()
                            )
                }
                practiceStepGreenContinueBtn.setDebounceClick {
                    // Read from the arguments at click time, defaulting to false when the flag or
                    // the bundle is missing.
                    val isGreenPractice =
                        arguments?.getBoolean(ARG_IS_GREEN_PRACTICE, false) ?: false
                    // For an unfinished step in a green practice, the click only records
                    // completion through the view model. Navigation then comes back through
                    // nextAction in setupObservers, as either ContinueStep or Finish, rather
                    // than from here.
                    if (type == PracticeStepType.GREEN && isGreenPractice && !step.isFinished) {
                        viewModel.updatePracticeFinishFirsStepGreen(step.practiceId)
                    } else {
                        stepCallBack?.continueStep()
                    }
                }
                practiceStepGreenTextView.text = step.body?.getString(requireContext())
                practiceStepGreenTipTV.text = step.info?.getString(requireContext())
                // The tip container is only ever hidden here and never made visible again, so
                // finished GREEN steps show no tip.
                if (type == PracticeStepType.GREEN && step.isFinished) {
                    practiceStepGreenTipContainer.visibility = View.GONE
                }
            }
            // Defaults to false, so the share button stays hidden unless newInstance was given
            // isSaveVisible true.
            val isSaveVisible =
                arguments?.getBoolean(ARG_SAVE_VISIBLE, false) ?: false
            setSaveQuestionsButton(isSaveVisible)

            practiceStepGreenToolbar.backButton.onClick {
                stepCallBack?.previousStep()
            }

            practiceStepGreenToolbar.rightContainer.onClick {
                stepCallBack?.onInfoPupUpClicked()
            }

            practiceGreenStepShareButton.setDebounceClick {
                with(DataSender) { this@PracticeStepGreenFragment.shareText(
                    getString(R.string.share_questions),
                    getString(R.string.share_title)
                ) }
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Each nextAction value maps to one callback call, and with a null callback the action is
        // dropped.
        observe(viewModel.nextAction) {
            when (it) {
                PracticeStepGreenViewModel.NextAction.ContinueStep -> {
                    stepCallBack?.continueStep()
                }

                PracticeStepGreenViewModel.NextAction.Finish -> stepCallBack?.finish()
            }

        }
    }

    private fun setSaveQuestionsButton(
        saveQuestionsVisible: Boolean
    ) {
        with(binding) {
            practiceGreenStepShareButton.isVisible = saveQuestionsVisible
            // Extra bottom padding on the body text is added only when the share button is
            // visible. When it is hidden, the padding is left as it was.
            if (saveQuestionsVisible) {
                val bottomPadding =
                    resources.getDimensionPixelOffset(R.dimen.save_questions_padding)
                with(practiceStepGreenTextView) {
                    updatePadding(bottom = bottomPadding)
                }
            }
        }
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeStepGreenFragment.arg_prac_step_data"
        private const val ARG_SAVE_VISIBLE = "PracticeStepGreenFragment.arg_save_visible"
        private const val ARG_IS_GREEN_PRACTICE =
            "PracticeStepGreenFragment.arg_is_green_practice"

        /**
         * Both flags default to false, so a plain call gives a step with the share button hidden
         * whose continue click always calls continueStep directly.
         */
        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack,
            isSaveVisible: Boolean = false,
            isGreenPractice: Boolean = false
        ) =
            PracticeStepGreenFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_STEP_DATA to step,
                        ARG_SAVE_VISIBLE to isSaveVisible,
                        ARG_IS_GREEN_PRACTICE to isGreenPractice
                    )
                }
                .apply {
                    // The callback lives only in this field, not in the arguments bundle. A
                    // fragment the system recreates from its arguments takes its host, which
                    // passes itself as the callback.
                    this.stepCallBack = stepCallBack
                }
    }

}
