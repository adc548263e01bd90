/*
 * Shows a body-map step of a practice course. It displays an optional image from blueData, plus
 * body text and a button title resolved against the fragment's context. The continue button
 * returns control to the step callback. A share button appears only on step number 1 and opens a
 * bottom dialog that shares a fixed raw image, with a longer debounce interval.
 */
package com.fensanix.kegel.screens.course.practice.step.body_map

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeBodyMapStepBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.ShareImageBottomDialog
import com.fensanix.kegel.screens.course.practice.ShareImageDate
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class BodyMapStepFragment : BaseStepFragment<FragmentPracticeBodyMapStepBinding>(
    FragmentPracticeBodyMapStepBinding::class.java
) {

    companion object {
        fun newInstance(step: PracticeStepData, callBack: StepCallBack): BodyMapStepFragment {
            return BodyMapStepFragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                )
                stepCallBack = callBack
            }
        }

        /**
         * Debounce interval of 1000 ms, passed only to the share button's click handler.
         */
        private const val SHARE_DELAY = 1000L
    }

    override var ARG_STEP_DATA: String = "BodyMapStepFragment.arg_practice_step_data"

    override var toolbar: TextToolbar
        get() = binding.practiceBodyMapStepToolbar
        set(_) {}
    override var subtitleTextView: TextView
        get() = binding.practiceBodyMapStepSubtitleTextToolbar
        set(_) {}

    override fun setupView() {
        super.setupView()

        setupImage()

        setupBodyText()

        setupButtons()
    }

    /**
     * When stepData, blueData or image is null, nothing is set and the layout's image stays.
     */
    private fun setupImage() = stepData?.blueData?.image?.let { imageRes ->
        binding.practiceBodyMapImageView.setImageResource(imageRes)
    }

    private fun setupBodyText() {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        val text = stepData?.body?.getString(requireContext())
        // A null text clears the view rather than keeping the layout's text.
        binding.practiceBodyMapStepBodyTextView.text = text
    }

    private fun setupButtons() {
        val text = stepData?.buttonTitle?.getString(requireContext())
        binding.practiceBodyMapStepContinueBtn.text = text

        binding.practiceBodyMapStepContinueBtn.setDebounceClick {
            stepCallBack?.continueStep()
        }

        // A null stepNumber, or any number other than 1, hides the share button and removes it
        // from layout.
        binding.practiceBodyMapShareButton.visibility =
            if (stepData?.stepNumber == 1) View.VISIBLE else View.GONE

        binding.practiceBodyMapShareButton.setDebounceClick(SHARE_DELAY) {
            ShareImageBottomDialog.newInstance(
                ShareImageDate.ResourceRawImage(R.raw.img_practice_body_map)
            ).show(parentFragmentManager, "ShareImageBottomDialog")
        }
    }
}
