/*
 * Shows the sixth step of the decart square practice: an optional image and a continue button come
 * from the PracticeStepData, but the body is a fixed string resource whose trailing part is drawn
 * in bold white. The spans are built once in setupView, and the finished SpannableString is then
 * assigned to the body view. As in the other steps, newInstance stores the step under
 * ARG_STEP_DATA and sets the callback, and the toolbar and subtitle properties expose the layout's
 * views.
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
import com.fensanix.kegel.databinding.FragmentPracticeDecartSquareStep6Binding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class DecartSquareStep6Fragment(override var ARG_STEP_DATA: String = "DecartSquareStep6Fragment.arg_practice_step_data") :
    BaseStepFragment<FragmentPracticeDecartSquareStep6Binding>(
        FragmentPracticeDecartSquareStep6Binding::class.java
    ) {

    companion object {

        fun newInstance(
            step: PracticeStepData,
            callBack: StepCallBack,
        ): DecartSquareStep6Fragment =
            DecartSquareStep6Fragment().apply {
                // The bundle key is this instance's ARG_STEP_DATA, which is the constructor
                // default.
                arguments = bundleOf(ARG_STEP_DATA to step)
                stepCallBack = callBack
            }

    }

    /**
     * The getter comes from the binding and the setter discards its value.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceDecartSquareStep6Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceDecartSquareStep6SubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        binding.apply {
            // With null stepData, the image, the button and the styled body are all skipped.
            stepData?.let { stepData ->
                stepData.blueData?.image?.let { practiceDecartSquareStep6ImageView.setImageResource(it) }
                practiceDecartSquareStep6ContinueBtn.text = stepData.buttonTitle.getString(requireContext())
                practiceDecartSquareStep6ContinueBtn.setDebounceClick {
                    stepCallBack?.continueStep()
                }

                // Trailing highlight part of the body is shown in bold white
                val s = SpannableString(root.resources.getString(R.string.decart_square_step_6_body))
                // The color is resolved with the root view's theme.
                val foregroundSpan = ForegroundColorSpan(root.resources.getColor(R.color.white, root.context?.theme))
                // The start index assumes the body string ends with the highlight string. For
                // example, a 40-character body with a 10-character highlight gives start 30, so
                // the spans cover indices 30 to 40.
                val start = s.length - getString(R.string.decart_square_step_6_body_highlight).length
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range later does
                // not take on the color.
                s.setSpan(foregroundSpan, start, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The bold span uses the same range as the color span, so exactly the same
                // characters are both white and bold.
                s.setSpan(boldSpan, start, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The body is set from the resource even if stepData.body holds a value.
                practiceDecartSquareStep6BodyTextView.text = s
            }
        }

    }
}
