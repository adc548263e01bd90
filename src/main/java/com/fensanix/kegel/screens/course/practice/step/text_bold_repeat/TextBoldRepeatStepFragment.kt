/*
 * Shows one practice step. It reads the step data and step number from the fragment arguments,
 * then fills the toolbar, subtitle, body and continue-button text from that data. Each tap is
 * forwarded to the callback that newInstance stores on the instance. If the arguments hold no step
 * data, setupView leaves all these views untouched and wires no click handlers.
 */
package com.fensanix.kegel.screens.course.practice.step.text_bold_repeat

import android.os.Build
import android.os.Parcelable
import android.view.Gravity
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentTextBoldRepeatStepBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.delight.DelightPracticeStepData

class TextBoldRepeatStepFragment : BaseFragment<FragmentTextBoldRepeatStepBinding>(
    FragmentTextBoldRepeatStepBinding::class.java
){
    private var textBoldRepeatStepCallBack: TextBoldRepeatStepCallBack? = null

    /**
     * Reading the Parcelable depends on the API level. API 33 and later use the typed
     * getParcelable. Older versions use the untyped call plus a safe cast, so a value of another
     * type yields null here.
     */
    private val stepData: DelightPracticeStepData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_STEP_DATA, DelightPracticeStepData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_STEP_DATA) as? DelightPracticeStepData
            }
        }
    }

    /**
     * Falls back to 0 when arguments are null or lack the key. This number feeds getStepTitle for
     * the toolbar text.
     */
    private val stepNumber: Int by lazy {
        arguments?.getInt(ARG_STEP_NUMBER) ?: 0
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()

        binding.apply {
            stepData?.let { stepData ->

                practiceStepBoldRepeatTextToolbar.setShowText(getStepTitle(stepNumber))
                practiceStepBoldRepeatTextToolbar.setTextFont(R.font.roboto_medium)
                practiceStepBoldRepeatTextToolbar.setTextSize(16)
                practiceStepBoldRepeatTextToolbar.setTitleColor(R.color.white_70)
                practiceStepBoldRepeatTextToolbar.setBackButtonVisibility(false)
                practiceStepBoldRepeatTextToolbar.backButton.setDebounceClick {
                    textBoldRepeatStepCallBack?.previousStep()
                }

                practiceStepBoldRepeatSubtitleTextToolbar.text = stepData.title.getString(requireContext())

                practiceStepBoldRepeatTextView.apply {
                    // Only the exact string "left" gives start-aligned, vertically centred text.
                    // Any other value centres the text both ways.
                    gravity = if (stepData.alignment == "left") Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
                    text = stepData.body.getString(requireContext())
                }

                practiceStepBoldRepeatContinueBtn.apply {
                    text = stepData.buttonTitle.getString(requireContext())

                    setDebounceClick {
                        textBoldRepeatStepCallBack?.continueStep()
                    }
                }

                practiceStepBoldRepeatBtn.setDebounceClick {
                    textBoldRepeatStepCallBack?.repeat()
                }

                practiceStepBoldRepeatTextToolbar.rightContainer.onClick {
                    textBoldRepeatStepCallBack?.onInfoPupUpClicked()
                }
            }
        }
    }

    companion object {
        private var ARG_STEP_DATA = "TextBoldRepeatStepFragment.arg_practice_step_data"
        private var ARG_STEP_NUMBER = "TextBoldRepeatStepFragment.arg_practice_step_number"

        /**
         * Step data and number go into the arguments bundle, where the lazy properties read them
         * back. The callback is assigned directly on the new instance.
         */
        fun newInstance(step: DelightPracticeStepData, stepNumber: Int, callBack: TextBoldRepeatStepCallBack) =
            TextBoldRepeatStepFragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                    ARG_STEP_NUMBER to stepNumber
                )
                textBoldRepeatStepCallBack = callBack
            }
    }
}
