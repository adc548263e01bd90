/*
 * Shows a practice step with a letter built from the step data's options, plus a continue button
 * and a share button. The factory stores the step data under ARG_STEP_DATA and sets the callback
 * on the instance. After the base setup, setupView fills the text views and wires the buttons.
 * Continuing is passed to stepCallBack, and sharing combines string resources with the letter.
 */
package com.fensanix.kegel.screens.course.practice.step.letter

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeLetterReadStepBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class LetterReadStepFragment : BaseStepFragment<FragmentPracticeLetterReadStepBinding>(FragmentPracticeLetterReadStepBinding::class.java) {

    companion object {
        private const val SHARE_DELAY = 1000L

        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack): LetterReadStepFragment {
            return LetterReadStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
        }
    }

    override var ARG_STEP_DATA = "LetterReadStepFragment.arg_prac_step_data"

    /**
     * Options are joined with a blank line between each one. The letter is null when stepData,
     * blueData or options is null, and it is computed once, on first access.
     */
    private val letter: String? by lazy {
        stepData?.blueData?.options?.joinToString("\n\n")
    }

    override var toolbar: TextToolbar
        get() = binding.practiceLetterReadStepToolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceLetterReadStepSubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        setLetter()
        setupButtons()
    }

    private fun setLetter() {
        binding.apply {
            practiceLetterReadStepBodyText.text = getString(R.string.letter_step_6_body)

            // Only a non-null letter enables the continue button here; otherwise the button keeps
            // whatever state it already had.
            letter?.let {
                practiceLetterReadStepTextView.text = it
                practiceLetterReadStepContinueBtn.isEnabled = true
            }
        }
    }

    private fun setupButtons() {
        binding.apply {
            practiceLetterReadStepContinueBtn.setDebounceClick {
                stepCallBack?.continueStep()
            }

            // Passes SHARE_DELAY, 1000 ms, as the debounce interval instead of the default.
            practiceLetterReadStepShareButton.setDebounceClick(delayMillis = SHARE_DELAY) {
                val letterToYourBody = getString(R.string.letter_to_your_body)
                // The message is the heading, then the body text, a blank line and the letter.
                // When the letter is null, nothing follows the blank line.
                val message =
                    "$letterToYourBody\n${getString(R.string.letter_step_6_body)}\n\n${letter ?: ""}"
                with(DataSender) { this@LetterReadStepFragment.shareText(message) }
            }
        }
    }
}
