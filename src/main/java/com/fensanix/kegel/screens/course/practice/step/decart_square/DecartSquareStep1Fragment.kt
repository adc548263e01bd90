/*
 * Shows the first step of the decart square practice: the body text and the continue-button title
 * come from the PracticeStepData that newInstance puts into the arguments, and a press on the
 * button hands control back to the StepCallBack. The layout's toolbar and subtitle are exposed to
 * BaseStepFragment through overridden properties.
 */
package com.fensanix.kegel.screens.course.practice.step.decart_square

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.databinding.FragmentPracticeDecartSquareStep1Binding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class DecartSquareStep1Fragment(override var ARG_STEP_DATA: String = "DecartSquareStep1Fragment.arg_practice_step_data") :
    BaseStepFragment<FragmentPracticeDecartSquareStep1Binding>(
        FragmentPracticeDecartSquareStep1Binding::class.java
    ) {

    companion object {

        fun newInstance(
            step: PracticeStepData,
            callBack: StepCallBack,
        ): DecartSquareStep1Fragment =
            DecartSquareStep1Fragment().apply {
                // Inside apply, ARG_STEP_DATA is this instance's property, so the bundle key is
                // the constructor's default value.
                arguments = bundleOf(ARG_STEP_DATA to step)
                // The callback is set on the instance and not put into the bundle, so it can be
                // null; every use goes through stepCallBack?.
                stepCallBack = callBack
            }

    }

    /**
     * The getter reads from the binding and the setter ignores its argument, so this property
     * always returns the layout's view.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceDecartSquareStep1Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceDecartSquareStep1SubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        binding.apply {
            // With null stepData, nothing is bound and the button gets no click handler.
            stepData?.let { stepData ->
                practiceDecartSquareStep1BodyTextView.text = stepData.body?.getString(requireContext())
                // buttonTitle is read without a null check, while a null body leaves the body text
                // empty.
                practiceDecartSquareStep1ContinueBtn.text = stepData.buttonTitle.getString(requireContext())
                practiceDecartSquareStep1ContinueBtn.setDebounceClick {
                    stepCallBack?.continueStep()
                }
            }
        }

    }
}
