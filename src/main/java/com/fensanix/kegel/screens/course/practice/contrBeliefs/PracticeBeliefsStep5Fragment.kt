/*
 * Shows one screen of a multi-step practice flow and hands navigation back to a StepCallBack.
 * newInstance packs the step data and a prefilled text into the arguments and stores the callback.
 * setupView reads the arguments back, fills the text input, toolbar and subtitle, and wires the
 * back, info and continue taps to the callback. When the stored callback is null, the parent
 * fragment is used instead if it implements StepCallBack.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.os.Build
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeBeliefsStep5Binding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack

class PracticeBeliefsStep5Fragment :
    BaseFragment<FragmentPracticeBeliefsStep5Binding>(FragmentPracticeBeliefsStep5Binding::class.java) {

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    /**
     * The getter returns the stored callback, or else the parent fragment cast to StepCallBack, or
     * else null; with null, every tap below does nothing.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override fun setupView() {
        super.setupView()
        // The string passed as change to newInstance prefills the text input; if there are no
        // arguments or no such key, the input keeps its existing content.
        val isInfoChangeData = arguments?.getString(ARG_STEP_CHANGE_DATA)
        if (isInfoChangeData != null) {
            binding.practiceBeliefsStep5CAttitudesTextInput.setText(isInfoChangeData)
        }

        val stepData = arguments?.let {
            // API 33 and up use the typed getParcelable; older releases use the untyped overload
            // with a safe cast, so a value of another type yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
            } else {
                it.getParcelable(ARG_STEP_DATA) as? PracticeStepData
            }
        }

        // Without step data, the toolbar, subtitle and all three click handlers stay unset.
        stepData?.let { step ->
            binding.practiceBeliefsStep5Toolbar.setShowText(getStepTitle(step.stepNumber))
            binding.practiceBeliefsStep5Toolbar.setTextFont(R.font.roboto_medium)
            binding.practiceBeliefsStep5Toolbar.setTextSize(16)
            binding.practiceBeliefsStep5Toolbar.setTitleColor(R.color.white_70)
            binding.practiceBeliefsStep5SubtitleTextToolbar.text = step.title?.getString(requireContext())
            // The back button is hidden on the first step: stepNumber 1 gives false, 2 gives true.
            binding.practiceBeliefsStep5Toolbar.setBackButtonVisibility(step.stepNumber > 1)
            binding.practiceBeliefsStep5Toolbar.backButton.setDebounceClick {
                stepCallBack?.previousStep()
            }
            binding.practiceBeliefsStep5Toolbar.rightContainer.onClick {
                stepCallBack?.onInfoPupUpClicked()
            }

            binding.practiceBeliefsStep5ContinueBtn.setDebounceClick {
                stepCallBack?.continueStep()
            }
        }
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeBeliefsStep5Fragment.arg_prac_step_data"
        private const val ARG_STEP_CHANGE_DATA = "PracticeBeliefsStep5Fragment.arg_prac_step_change_data"

        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack,
            change: String
        ): PracticeBeliefsStep5Fragment {
            return PracticeBeliefsStep5Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                    ARG_STEP_CHANGE_DATA to change
                )
                // Kept as a plain field rather than in arguments, so on recreation it is taken
                // from the host, which passes itself as the callback.
                this.stepCallBack = stepCallBack
            }
        }
    }
}
