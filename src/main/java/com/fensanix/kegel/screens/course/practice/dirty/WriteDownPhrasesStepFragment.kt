/*
 * A practice step screen where the user types phrases into a growing list of text fields and
 * submits them. setupView wires keyboard tracking, touch-to-dismiss handling, the dynamic field
 * view, the continue button and prefill, in that order. Keyboard visibility from the injected
 * insets flow is kept in isKeyboardVisible, which the touch listeners read to decide whether to
 * dismiss the keyboard. A bottom gradient appears whenever the scroll content is taller than its
 * viewport, and is rechecked on keyboard changes and field additions. Saved options from the step
 * data prefill the fields after the first layout pass, and continue submits the current field
 * texts through stepCallBack.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentWriteDownPhrasesStepBinding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.StepDynamicState
import com.fensanix.kegel.views.StepDynamicViewListener
import com.fensanix.kegel.views.TextToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class WriteDownPhrasesStepFragment :
    BaseStepFragment<FragmentWriteDownPhrasesStepBinding>(FragmentWriteDownPhrasesStepBinding::class.java) {

    override var ARG_STEP_DATA = "WriteDownPhrasesStepFragment.arg_prac_step_data"

    /**
     * Holds the phrases. It is filled from step data only while empty, and replaced by the field
     * contents on continue.
     */
    private var listOptions = mutableListOf<String>()

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Written only by the insets collector and read by the touch listeners. It starts false, so
     * touches before the first emission never dismiss the keyboard.
     */
    private var isKeyboardVisible = false

    /**
     * The setter ignores its value and the getter reads binding, so it is only usable while the
     * view binding exists.
     */
    override var toolbar: TextToolbar
        get() = binding.writeDownPhrasesToolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.writeDownPhrasesSubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        handleSystemKeyboardDisplay()
        setupUI(binding.root)
        setupStepDynamicView()
        setupButton()
        // Prefill runs after the listener and minimum from setupStepDynamicView are set, and is
        // deferred further to the dynamic view's first layout.
        updateEnteredData()
    }

    // Hides the button and gradient while the keyboard is shown and scrolls to the focused view
    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and is scoped to the view lifecycle, so it ends when
            // the view is destroyed.
            insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    isKeyboardVisible = it.ime.isVisible
                    binding.writeDownPhrasesContinueBtn.isGone = isKeyboardVisible
                    binding.writeDownPhrasesGradient.isGone = isKeyboardVisible
                    // Scrolls by the focused view's y position within its parent, or by 0 when
                    // nothing is focused.
                    binding.writeDownPhrasesNestedScrollView.smoothScrollBy(
                        0,
                        activity?.currentFocus?.y?.toInt() ?: 0
                    )
                    if (!isKeyboardVisible) {
                        view?.clearFocus()
                    }
                    updateBottomGradient()
                }
        }
    }

    private fun setupUI(view: View) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is TextInputEditText &&
            view !is AppCompatTextView &&
            view !is TextInputLayout &&
            view !is ConstraintLayout &&
            view !is ImageView &&
            view !is FrameLayout
        ) {
            // Only ACTION_DOWN is handled, and returning false lets the event continue, so
            // scrolling and clicks on the touched view still work.
            view.setOnTouchListener(OnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) {
                    return@OnTouchListener false
                }
                if (isKeyboardVisible) {
                    view.performClick()
                    hideKeyboard()
                    // Moves focus from the text field to the touched view.
                    view.requestFocus()
                }
                false
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Children are visited even for excluded containers such as ConstraintLayout, since
            // this check is separate from the exclusion above.
            val innerCount = view.childCount
            for (i in 0 until innerCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun setupStepDynamicView() {
        with(binding.writeDownPhrasesStepDynamicView) {
            // The view reports ACTIVE through onStateChanged once its own rule for the minimum of
            // 5 is met; the continue button follows that state.
            setMinToBeActive(MIN_TEXT_QUANTITY)
            setListener(object : StepDynamicViewListener {
                override fun onTextFieldAdded() {
                    // Waiting 350 ms gives the added field time to be laid out before scrolling
                    // toward the end of the content.
                    scrollNestedViewWithDelay(PRE_SCROLL_DELAY)
                    updateBottomGradient()
                }

                override fun onStateChanged(state: StepDynamicState) {
                    binding.writeDownPhrasesContinueBtn.apply {
                        isEnabled = state == StepDynamicState.ACTIVE
                    }
                }
            })
        }
    }

    private fun scrollNestedViewWithDelay(delay: Long) {
        // The delayed scroll runs only while the lifecycle is at least RESUMED.
        launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
            delay(delay)
            binding.writeDownPhrasesNestedScrollView.smoothScrollTo(0, 10_000)
            updateBottomGradient()
        }
    }

    // update gradient over button
    private fun updateBottomGradient() {
        val nestedScrollViewHeight = binding.writeDownPhrasesNestedScrollView.height

        // Content height counts the container plus the scroll view's vertical padding. For
        // example, with a 600 px viewport, a 700 px container and 16 px padding on each side, 732
        // > 600 shows the gradient.
        val nestedScrollViewInnerContentHeight = binding.writeDownPhrasesLinearContainer.height +
                binding.writeDownPhrasesNestedScrollView.paddingTop +
                binding.writeDownPhrasesNestedScrollView.paddingBottom

        val shouldLiftContainer = nestedScrollViewHeight < nestedScrollViewInnerContentHeight

        binding.writeDownPhrasesGradient.isVisible = shouldLiftContainer

        if (shouldLiftContainer) {
            val linearContainer = binding.writeDownPhrasesLinearContainer
            val layoutParams = linearContainer.layoutParams as FrameLayout.LayoutParams
            // Falls back to a margin of 0 when the fragment has no context.
            layoutParams.bottomMargin = context?.toDp(SCROLL_MARGIN) ?: 0
            // Reassigning the params makes the container lay out again with the new margin.
            linearContainer.layoutParams = layoutParams
        }
    }

    private fun setupButton() {
        binding.writeDownPhrasesContinueBtn.setDebounceClick {
            // Overwrites listOptions, so a later updateEnteredData on this instance keeps these
            // phrases instead of reloading step data.
            listOptions = binding.writeDownPhrasesStepDynamicView.getDataFromTextFields() as MutableList<String>
            stepCallBack?.continueStep(StepCallBackData.SubmitDirtyTalkPhrasesFeatures(listOptions))
        }
    }

    private fun updateEnteredData() {
        if (listOptions.isEmpty()) {
            val optionSelected = stepData?.blueData?.options

            optionSelected?.let {
                listOptions.clear()
                listOptions.addAll(it)
            }
        }

        binding.writeDownPhrasesStepDynamicView
            .viewTreeObserver
            .addOnGlobalLayoutListener(
                object : OnGlobalLayoutListener {

                    // Removing the listener on its first call makes the prefill run once per
                    // registration rather than on every layout.
                    override fun onGlobalLayout() {
                        binding.writeDownPhrasesStepDynamicView
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        updateStepDynamicViewWithOptions()
                    }
                }
            )
    }

    private fun updateStepDynamicViewWithOptions() {
        // An empty list leaves the fields as the view created them.
        if (listOptions.isNotEmpty()) {
            binding.writeDownPhrasesStepDynamicView.setTextFieldsWithData(listOptions)
        }
    }

    companion object {

        private const val MIN_TEXT_QUANTITY = 5
        private const val PRE_SCROLL_DELAY = 350L
        private const val SCROLL_MARGIN = 16

        /**
         * The step goes into the arguments under the new instance's ARG_STEP_DATA key, while the
         * callback is set directly as a field.
         */
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            WriteDownPhrasesStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
    }
}
