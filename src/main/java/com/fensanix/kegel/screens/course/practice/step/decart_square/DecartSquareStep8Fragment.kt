/*
 * Shows one practice step. Its text comes from a PracticeStepData that newInstance places in the
 * arguments bundle under ARG_STEP_DATA. setupView fills the continue button, the body and two
 * counters from blueData, then makes the end of the body white and bold. The continue click goes
 * to stepCallBack.continueStep.
 */
package com.fensanix.kegel.screens.course.practice.step.decart_square

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeDecartSquareStep8Binding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class DecartSquareStep8Fragment(override var ARG_STEP_DATA: String = "DecartSquareStep8Fragment.arg_practice_step_data") :
    BaseStepFragment<FragmentPracticeDecartSquareStep8Binding>(FragmentPracticeDecartSquareStep8Binding::class.java) {
    /**
     * The getter always reads the bound toolbar view, and the empty setter ignores any assignment.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceDecartSquareStep8Toolbar
        set(value) {}
    override var subtitleTextView: TextView
        get() = binding.practiceDecartSquareStep8SubtitleTextToolbar
        set(value) {}


    override fun setupView() {
        super.setupView()
        binding.apply {
            stepData?.apply {
                practiceDecartSquareStep8ContinueBtn.text = buttonTitle.getString(requireContext())
                practiceDecartSquareStep8ContinueBtn.setDebounceClick {
                    stepCallBack?.continueStep()
                }
                practiceDecartSquareStep8BodyTV.text = body?.getString(requireContext())

                blueData?.apply {
                    // The value is converted with toInt before display, so it always shows as a
                    // whole number.
                    startChanges?.let { practiceDecartSquareStep8ChangesTV.text = it.toInt().toString() }
                    doNothing?.let { practiceDecartSquareStep8NothingTV.text = it.toInt().toString() }
                }
                // The trailing subtitle part of the body is shown white and bold
                val bodyText = body?.getString(requireContext())
                val appleTreeText = SpannableString(bodyText)
                val colorSpan = ForegroundColorSpan(root.resources.getColor(R.color.white, root.context?.theme))
                // The span covers the last N characters of the body, where N is the length of the
                // subtitle resource. For example, a 50-character body with a 12-character subtitle
                // gives the range 38 to 50. The body must be at least as long as the subtitle, or
                // setSpan gets a negative start.
                val startIndex = appleTreeText.length - getString(R.string.decart_square_step_8_body_subtitle).length

                appleTreeText.setSpan(
                    colorSpan,
                    startIndex,
                    appleTreeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The bold style uses the same range as the colour, so the two spans stack on that
                // tail.
                appleTreeText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    appleTreeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // This styled text replaces the plain body text set earlier in setupView.
                practiceDecartSquareStep8BodyTV.text = appleTreeText
            }
        }
    }

    companion object {
        fun newInstance(step: PracticeStepData, callBack: StepCallBack): DecartSquareStep8Fragment {
            return DecartSquareStep8Fragment().apply {
                // Only the step data goes in the bundle. The callback is stored straight on the
                // new instance.
                arguments = bundleOf(ARG_STEP_DATA to step)
                stepCallBack = callBack
            }
        }
    }
}
