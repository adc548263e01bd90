package com.fensanix.kegel.screens.course.practice.step.decart_square

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.databinding.FragmentPracticeDecartSquareStep2Binding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class DecartSquareStep2Fragment(override var ARG_STEP_DATA: String = "DecartSquareStep2Fragment.arg_practice_step_data") :
    BaseStepFragment<FragmentPracticeDecartSquareStep2Binding>(
        FragmentPracticeDecartSquareStep2Binding::class.java
    ) {

    companion object {

        fun newInstance(
            step: PracticeStepData,
            callBack: StepCallBack,
        ): DecartSquareStep2Fragment =
            DecartSquareStep2Fragment().apply {
                // ARG_STEP_DATA resolves to the instance property here, so the key is the default
                // given in the constructor.
                arguments = bundleOf(ARG_STEP_DATA to step)
                // The callback is kept only on the instance, which is why it is later called with
                // ?.
                stepCallBack = callBack
            }

    }

    /**
     * The setter is a no-op. Assignments from the base class change nothing, and the binding's
     * view is always returned.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceDecartSquareStep2Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceDecartSquareStep2SubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        binding.apply {
            stepData?.let { stepData ->
                practiceDecartSquareStep2BodyTextView.text = stepData.body?.getString(requireContext())
                // The image is set only when both blueData and its image are non-null. Otherwise
                // the image the layout already has stays.
                stepData.blueData?.image?.let { practiceDecartSquareStep2ImageView.setImageResource(it) }
                // The title is filled from info and not from a title field. A null info clears it.
                practiceDecartSquareStep2TitleTextView.text = stepData.info?.getString(requireContext())
                practiceDecartSquareStep2ContinueBtn.text = stepData.buttonTitle.getString(requireContext())
                practiceDecartSquareStep2ContinueBtn.setDebounceClick {
                    // If no callback was set, the press does nothing.
                    stepCallBack?.continueStep()
                }
            }
        }

    }
}
