/*
 * Renders one practice step from stepData: it shows a body text, a numbered list of options, an
 * optional tip box and a continue button. setupView sets these up in a fixed order, and the last
 * step installs a one-shot layout listener. That listener reads the tip's visibility, which
 * setupTip has already decided. It then pads the list bottom, so the last option can scroll clear
 * of the tip or the screen edge, and shows a gradient only when the content overflows. The
 * continue button hands control back to the owning flow through stepCallBack.
 */
package com.fensanix.kegel.screens.course.practice.step.green_list

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.kegel.databinding.FragmentPracticeStepGreenListBinding
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class PracticeStepGreenListFragment :
    BaseStepFragment<FragmentPracticeStepGreenListBinding>(FragmentPracticeStepGreenListBinding::class.java) {

    companion object {
        private const val SCROLL_PADDING = 32
        private const val SCROLL_TIP_PADDING = 48

        /**
         * The step goes into the arguments bundle, while the callback is assigned as a plain
         * property on the new instance.
         */
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            PracticeStepGreenListFragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                )
                this.stepCallBack = stepCallBack
            }
    }

    /**
     * Bundle key that newInstance uses to store the step data.
     */
    override var ARG_STEP_DATA: String = "PracticeStepGreenListFragment.arg_prac_step_data"

    /**
     * Both views come from the binding, so their setters discard any value assigned to them.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceStepGreenListToolbar
        set(_) { }
    override var subtitleTextView: TextView
        get() = binding.practiceStepGreenListSubtitleTextToolbar
        set(_) { }

    private val optionsAdapter by lazy {
        DelegatesAdapter(getPracticeStepGreenListItemDelegate())
    }

    /**
     * Numbers the options from 1, so ["Squeeze", "Hold"] becomes ["1. Squeeze", "2. Hold"]. A null
     * step, a null blueData or null options give an empty list.
     */
    private fun getOptions() =
        stepData?.blueData?.options?.mapIndexed { i, s ->
            "${i + 1}. $s"
        } ?: emptyList()

    /**
     * setupTip must run before setupNestedScrollView, because the layout listener bases the list's
     * bottom padding on whether the tip is visible.
     */
    override fun setupView() {
        super.setupView()
        setupBody()
        setupAdapter()
        setupTip()
        setupNestedScrollView()
        setupButton()
        // The back button shows only from step 2 onward and only when the step allows it. A
        // missing step number counts as 0, which hides the button.
        toolbar.setBackButtonVisibility(
            (stepData?.stepNumber ?: 0) > 1 && stepData?.isBackButtonVisible == true
        )
    }

    private fun setupBody() {
        stepData?.body?.let {
            binding.practiceStepGreenListTextView.text = it.getString(requireContext())
        }
    }

    private fun setupAdapter() {
        binding.practiceStepGreenListRecycler.adapter = optionsAdapter
        optionsAdapter.submitList(getOptions())
    }

    private fun setupTip() {
        stepData?.let {
            // The tip box is hidden when info is null or resolves to blank text, and the text is
            // assigned in either case.
            binding.practiceStepGreenTipContainer.isGone = it.info?.getString(requireContext()).isNullOrBlank()
            binding.practiceStepGreenTipTV.text = it.info?.getString(requireContext())
        }
    }

    // After the first layout, shows the gradient when the content overflows and pads the list bottom
    private fun setupNestedScrollView() {
        binding.practiceStepGreenListNestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener first means the measurement runs once, after the first
                // layout pass.
                binding.practiceStepGreenListNestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val scrollViewHeight = binding.practiceStepGreenListNestedScrollView.height
                // Content height includes the scroll view's own padding, so a viewport of 800 with
                // a container of 760 and padding of 24 + 24 (808 in total) counts as scrollable.
                val containerHeight =
                    binding.practiceStepGreenListLinearContainer.height +
                            binding.practiceStepGreenListNestedScrollView.paddingTop +
                            binding.practiceStepGreenListNestedScrollView.paddingBottom
                val isScrollable = scrollViewHeight < containerHeight
                binding.practiceStepGreenListGradient.isVisible = isScrollable
                binding.practiceStepGreenListRecycler.apply {
                    // When the tip is visible, the list needs room for the tip's measured height
                    // plus SCROLL_TIP_PADDING. Otherwise SCROLL_PADDING is enough. A detached
                    // fragment (null context) adds 0 for the extra padding.
                    val padding = if (binding.practiceStepGreenTipContainer.isVisible) {
                        binding.practiceStepGreenTipContainer.measuredHeight + (this@PracticeStepGreenListFragment.context?.toDp(
                            SCROLL_TIP_PADDING
                        ) ?: 0)
                    } else {
                        this@PracticeStepGreenListFragment.context?.toDp(SCROLL_PADDING) ?: 0
                    }
                    // Only the bottom padding changes; the other three sides keep their current
                    // values.
                    setPadding(paddingLeft, paddingTop, paddingRight, padding)
                }
            }

        })
    }

    private fun setupButton() {
        stepData?.buttonTitle?.let {
            binding.practiceStepGreenListContinueBtn.text = it.getString(requireContext())
        }
        // Continuing is left entirely to the callback, so a click does nothing if no stepCallBack
        // was set.
        binding.practiceStepGreenListContinueBtn.setDebounceClick {
            stepCallBack?.continueStep()
        }
    }
}
