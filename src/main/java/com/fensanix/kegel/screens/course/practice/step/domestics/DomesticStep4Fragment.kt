/*
 * Shows one practice step of the domestics flow. It reads a PracticeStepData from the arguments,
 * fills the toolbar, subtitle and up to three attitude blocks from it, and wires the toolbar back,
 * info, continue and system back actions to a StepCallBack. Create it through newInstance so the
 * arguments hold the step data; without them setupView fills and wires nothing.
 */
package com.fensanix.kegel.screens.course.practice.step.domestics

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeDomesticStep4Binding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData

class DomesticStep4Fragment :
    BaseFragment<FragmentPracticeDomesticStep4Binding>(FragmentPracticeDomesticStep4Binding::class.java) {

    /**
     * The getter uses the field set in newInstance, else the parent fragment if it implements
     * StepCallBack; with neither it is null and every callback call below is skipped.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        with(binding) {
            arguments?.also {
                // From API 33 the typed overload is used; older versions read an untyped
                // Parcelable and safe-cast it, so a value of another type gives null and skips the
                // whole setup.
                val practiceStep = if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
                }
                practiceStep?.also { stepData ->

                    practiceDomesticStep4Toolbar.setShowText(getStepTitle(stepData.stepNumber))
                    practiceDomesticStep4Toolbar.setTextFont(R.font.roboto_medium)
                    practiceDomesticStep4Toolbar.setTextSize(16)
                    practiceDomesticStep4Toolbar.setTitleColor(R.color.white_70)
                    practiceDomesticStep4SubtitleTextToolbar.text = stepData.title?.getString(requireContext())
                    // Step number 1 hides the back button; steps 2 and above show it.
                    practiceDomesticStep4Toolbar.setBackButtonVisibility(stepData.stepNumber > 1)
                    practiceDomesticStep4Toolbar.backButton.onClick {
                        stepCallBack?.previousStep()
                    }
                    practiceDomesticStep4Toolbar.rightContainer.onClick {
                        stepCallBack?.onInfoPupUpClicked()
                    }
                    // Option indexes 0, 1 and 2 map to the first, second and third attitude. A
                    // missing index leaves that block untouched; for example, two options fill
                    // blocks one and two and leave the third container as it was.
                    stepData.blueData?.options?.getOrNull(0)?.also { text ->
                        practiceDomesticStep4AttitudesText.text = text
                        practiceDomesticStep4AttitudesTitle.text =
                            getString(R.string.domestics_debt_step_your_first_new_attitude)
                    }
                    stepData.blueData?.options?.getOrNull(1)?.also { text ->
                        practiceDomesticStep4Attitudes2Title.text =
                            getString(R.string.domestics_debt_step_your_second_new_attitude)
                        practiceDomesticStep4Attitudes2Text.text = text
                        // Only the second and third containers are made visible here; the first
                        // block only gets its texts.
                        practiceDomesticStep4Attitudes2Container.visibility = View.VISIBLE
                    }
                    stepData.blueData?.options?.getOrNull(2)?.also { text ->
                        practiceDomesticStep4Attitudes3Title.text =
                            getString(R.string.domestics_debt_step_your_third_new_attitude)
                        practiceDomesticStep4Attitudes3Container.visibility = View.VISIBLE
                        practiceDomesticStep4Attitudes3Text.text = text
                    }

                    // Continue is debounced, unlike the plain onClick handlers above, so rapid
                    // taps don't advance more than once.
                    practiceDomesticStep4ContinueBtn.setDebounceClick {
                        stepCallBack?.continueStep()
                    }
                }
            }
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // System back passes BackToDomestics2Step, while the toolbar back button calls
        // previousStep without data.
        stepCallBack?.previousStep(StepCallBackData.BackToDomestics2Step)
    }

    companion object {
        private const val ARG_STEP_DATA: String = "DomesticStep4Fragment.arg_prac_step_data"
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack): DomesticStep4Fragment {
            val fragment = DomesticStep4Fragment()
            // The step goes in as a Parcelable under ARG_STEP_DATA and is read back in setupView.
            fragment.arguments = bundleOf(ARG_STEP_DATA to step)
            // Kept only in this field, not in the arguments, so a fragment the system recreates
            // takes its host, which passes itself as the callback.
            fragment.stepCallBack = stepCallBack
            return fragment
        }
    }
}
