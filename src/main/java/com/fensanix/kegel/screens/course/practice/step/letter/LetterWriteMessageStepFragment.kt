/*
 * Shows a practice step in which the user writes a free-text letter, then hands the trimmed text
 * to the step callback when the continue button is clicked. Body text and hint come from the step
 * data, and the continue button is enabled only while the trimmed input is non-empty. The edit
 * text's minimum height is measured once after layout. It is then changed by a collector of window
 * insets: it shrinks while the soft keyboard is shown and is restored when the keyboard hides.
 * Tapping a direct child of the root that is not an EditText hides the keyboard.
 */
package com.fensanix.kegel.screens.course.practice.step.letter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentPracticeLetterWriteMessageStepBinding
import com.fensanix.kegel.extensions.doOnGlobalLayout
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LetterWriteMessageStepFragment :
    BaseStepFragment<FragmentPracticeLetterWriteMessageStepBinding>(
        FragmentPracticeLetterWriteMessageStepBinding::class.java
    ) {
    /**
     * Key under which newInstance stores the step data in the arguments bundle; inside apply it
     * resolves to the new fragment's own property.
     */
    override var ARG_STEP_DATA: String =
        "LetterStepFragment.arg_prac_step_data"

    companion object {
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            LetterWriteMessageStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
    }

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Height that lets the edit text fill the container below the body text; it stays 0 until the
     * first global layout pass sets it.
     */
    private var editTextMinHeightWithoutKeyboard: Int = 0
    /**
     * Stays null until the keyboard height can be measured; after that it is cached and reused for
     * every later keyboard show.
     */
    private var editTextMinHeightWithKeyboard: Int? = null

    /**
     * setupEditText runs before the inset collector starts, so the layout callback that sets
     * editTextMinHeightWithoutKeyboard is registered before any keyboard height is derived from
     * it.
     */
    override fun setupView() {
        super.setupView()
        setBodyText()
        setupEditText()
        handleSystemKeyboardDisplay()
        handleSystemKeyboardHide()
        setupButton()
    }

    private fun setBodyText() = with(binding) {
        stepData?.body?.let {
            practiceLetterWriteMessageStepTextView.text = it.getString(requireContext())
        }
    }

    /**
     * Written only by the continue click and put back into the edit text by setupEditText, so the
     * text reappears if the view is built again for the same fragment instance.
     */
    private var letter: String = ""

    private fun setupEditText() = with(binding) {
        practiceLetterWriteMessageStepEditText.doOnGlobalLayout {
            // For example, a container of 800 px and a body text of 200 px, with toDp(56) giving
            // 150, yield a minimum height of 450.
            editTextMinHeightWithoutKeyboard =
                container.height - practiceLetterWriteMessageStepTextView.height -
                    requireContext().toDp(56)
            practiceLetterWriteMessageStepEditText.minHeight = editTextMinHeightWithoutKeyboard
        }
        with(practiceLetterWriteMessageStepEditText) {
            setText(letter)
            hint = stepData?.hint?.getString(requireContext())
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // no-op
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // no-op
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        with(binding) {
                            // Text made only of spaces trims to empty, so the button stays
                            // disabled.
                            practiceLetterWriteMessageStepContinueBtn.isEnabled =
                                editable?.trim()?.isNotEmpty() == true
                        }
                    }
                }
            )
        }
    }

    private fun handleSystemKeyboardDisplay() = with(binding) {
        fun getEditTextMinHeightWithKeyboard(imeInset: Insets): Int? {
            // For example, a height without keyboard of 450, an ime of 900, a navigation bar of
            // 100, a button of 120 and toDp(24) of 60 give 450 - 900 + 100 + 120 + 60 = -170.
            fun calculateMinHeightWithKeyboard(
                imeInset: Insets
            ) = editTextMinHeightWithoutKeyboard -
                imeInset.ime.height +
                imeInset.navigationBar.height +
                practiceLetterWriteMessageStepContinueBtn.height +
                requireContext().toDp(24)

            // A zero container height means layout has not finished, so no height is derived yet.
            val editTextHeightAnimationCompleted =
                container.height > 0

            // A null result is also stored, so the next inset emission tries again, and minHeight
            // meanwhile falls back to 0.
            return editTextMinHeightWithKeyboard ?: if (editTextHeightAnimationCompleted) {
                calculateMinHeightWithKeyboard(imeInset)
            } else {
                null
            }
        }

        // Insets are collected only while the view lifecycle is at least STARTED, and the
        // coroutine ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            insetsSubscriber.insets.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { imeInset ->
                val isKeyboardVisible = imeInset.ime.isVisible
                // While the keyboard is up, the button and the gradient are removed from layout
                // rather than just hidden.
                practiceLetterWriteMessageStepContinueBtn.isGone = isKeyboardVisible
                practiceLetterWriteMessageStepGradient.isGone = isKeyboardVisible
                if (!isKeyboardVisible) {
                    // Dropping focus when the keyboard closes leaves no field focused.
                    view?.clearFocus()
                    practiceLetterWriteMessageStepEditText.minHeight = editTextMinHeightWithoutKeyboard
                } else {
                    editTextMinHeightWithKeyboard = getEditTextMinHeightWithKeyboard(imeInset)
                    practiceLetterWriteMessageStepEditText.minHeight = editTextMinHeightWithKeyboard ?: 0
                    // Posting defers the scroll until after the new minHeight is laid out, so
                    // FOCUS_DOWN reaches the real bottom.
                    practiceLetterWriteMessageStepNestedScrollView.post {
                        practiceLetterWriteMessageStepNestedScrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    private fun handleSystemKeyboardHide() {
        binding.apply {
            root.children.forEach {
                // Only the root's direct children get this listener; EditTexts are skipped so
                // tapping them can still open the keyboard.
                if (it !is EditText) {
                    it.setOnTouchListener { view, _ ->
                        view.performClick()
                        hideKeyboard()
                        // Returning false lets the touch continue to the view's normal handling.
                        return@setOnTouchListener false
                    }
                }
            }
        }
    }

    private fun setupButton() = with(binding) {
        practiceLetterWriteMessageStepContinueBtn.setDebounceClick {
            // Null text becomes an empty string.
            letter = practiceLetterWriteMessageStepEditText.text?.trim()?.toString() ?: ""
            // Step number falls back to 1 when there is no step data.
            stepCallBack?.continueStep(
                StepCallBackData.SubmitLetterWriteMessageStep(
                    stepData?.stepNumber ?: 1,
                    letter
                )
            )
        }
    }

    /**
     * The setter ignores its value, and the getter always returns the binding's toolbar.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceLetterWriteMessageStepToolbar
        set(value) {}

    /**
     * Same pattern: assignments are ignored, and reads return the binding's subtitle view.
     */
    override var subtitleTextView: TextView
        get() = binding.practiceLetterWriteMessageStepSubtitleTextToolbar
        set(value) {}
}
