/*
 * A practice step screen that shows a body text with the user's chosen perception channel drawn in
 * white bold, gathers three free-text answers, and passes them to the step callback. setupView
 * wires it up: super first, then the body text, then keyboard handling, then the text watchers,
 * then the button. Keyboard insets hide the Continue button and gradient while the IME shows, and
 * taps on non-EditText root children close the keyboard. After each edit, Continue is enabled only
 * when all three trimmed answers are non-empty. A click sends them as a step 2 or step 4
 * submission, chosen by stepData's stepNumber.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeKeysToExcitementPleasureBinding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class KeysToExcitementPleasureFragment :
    BaseStepFragment<FragmentPracticeKeysToExcitementPleasureBinding>(FragmentPracticeKeysToExcitementPleasureBinding::class.java) {

    private val insetsSubscriber: InsetsSubscriber by inject()
    /**
     * newInstance's apply block resolves ARG_STEP_DATA to this instance property, so the step is
     * stored in the arguments under this string.
     */
    override var ARG_STEP_DATA = "KeysToExcitementPleasureFragment.arg_prac_step_data"

    /**
     * Both overrides ignore assignments, so the getters always return the views from the current
     * binding.
     */
    override var toolbar: TextToolbar
        get() = binding.keysToExcitementPleasureToolbar
        set(value) {}
    override var subtitleTextView: TextView
        get() = binding.keysToExcitementPleasureSubtitleTextToolbar
        set(value) {}

    companion object {

        /** Position of the perception channel inside the body text. */
        private const val PERCEPTION_CHANNEL_START_INDEX = 30

        fun newInstance(
            step: PracticeStepData, stepCallBack: StepCallBack
        ) = KeysToExcitementPleasureFragment().apply {
            arguments = bundleOf(ARG_STEP_DATA to step)
            // The callback is set as a field on the new instance, not put in the arguments bundle.
            this.stepCallBack = stepCallBack
        }
    }

    override fun setupView() {
        super.setupView()
        setupBodyText()
        handleSystemKeyboardDisplay()
        handleSystemKeyboardHide()
        setupEditTexts()
        setupButton()
    }

    private fun setupBodyText() {
        // If stepData, blueData or its option is null, nothing is set and the description keeps
        // its layout text.
        stepData?.let { data ->
            data.blueData?.option?.let { perceptionChannel ->
                val stepNumber = data.stepNumber
                // A null stepNumber or any number other than 2 selects the step 4 body, the same
                // split setupButton uses when it submits.
                val bodyTextResId = if (stepNumber != null && stepNumber == 2) {
                    R.string.keys_to_excitement_step_2_body
                } else {
                    R.string.keys_to_excitement_step_4_body
                }
                // The channel is inserted lowercased, while the span lengths below use the length
                // of the unchanged string.
                val body = getString(bodyTextResId, perceptionChannel.lowercase())
                SpannableString(body).apply {
                    // Both spans start at the fixed index 30 and cover the channel's length, so a
                    // five-letter channel is styled from 30 to 35; this relies on both string
                    // resources placing the argument at that offset.
                    setSpan(
                        ForegroundColorSpan(
                            resources.getColor(R.color.white, context?.theme)
                        ),
                        PERCEPTION_CHANNEL_START_INDEX,
                        PERCEPTION_CHANNEL_START_INDEX + perceptionChannel.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        PERCEPTION_CHANNEL_START_INDEX,
                        PERCEPTION_CHANNEL_START_INDEX + perceptionChannel.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.keysToExcitementPleasureDescription.text = this
                }
            }
        }
    }

    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // launch is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { insets ->
                    val isKeyboardVisible = insets.ime.isVisible
                    binding.keysToExcitementPleasureContinueBtn.visibility =
                        if (!isKeyboardVisible) View.VISIBLE else View.GONE
                    binding.keysToExcitementPleasureGradient.visibility =
                        if (!isKeyboardVisible) View.VISIBLE else View.GONE
                    // Scrolls down by the focused view's y position, or by 0 when the activity has
                    // no focused view.
                    binding.keysToExcitementPleasureNestedScrollView.smoothScrollBy(
                        0,
                        activity?.currentFocus?.y?.toInt() ?: 0
                    )
                    // Once the keyboard is gone, focus is cleared so no field stays focused.
                    if (!isKeyboardVisible) view?.clearFocus()
                }
        }
    }

    private fun handleSystemKeyboardHide() {
        // children yields only direct children of the root, so views nested deeper get no
        // listener.
        val views = binding.root.children
        for (view in views) {
            if (view !is EditText) {
                // The listener runs on every touch event, not only on press, and returning false
                // lets the view's own touch handling proceed.
                view.setOnTouchListener { v, _ ->
                    v.performClick()
                    hideKeyboard()
                    false
                }
            }
        }
    }

    private fun setupEditTexts() {
        binding.keysToExcitementPleasureDescriptionEditTextFirst.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Each of the three watchers re-evaluates the button after any change to
                        // its field.
                        handleContinueButtonIsEnabled()
                    }
                }
            )
            // This sets the field's touch listener to the scrolling one.
            enableScrolling(this)
        }
        binding.keysToExcitementPleasureDescriptionEditTextSecond.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        handleContinueButtonIsEnabled()
                    }
                }
            )
            enableScrolling(this)
        }
        binding.keysToExcitementPleasureDescriptionEditTextThird.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        handleContinueButtonIsEnabled()
                    }
                }
            )
            enableScrolling(this)
        }
    }

    // Keeps the parent from intercepting touches so the text field itself can scroll.
    private fun enableScrolling(view: EditText) {
        view.setOnTouchListener { v, event ->
            v.performClick()
            // The parent is asked not to intercept from the first event of the gesture, so a
            // scroll inside the field is not taken by the enclosing scroll view.
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits, so only the action type is compared.
            when (event.action and MotionEvent.ACTION_MASK) {
                // Interception is allowed again when the finger lifts. Other actions, such as a
                // cancel, leave the request in place.
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false keeps the EditText's own handling of the touch, such as cursor
            // placement and scrolling.
            false
        }
    }

    private fun handleContinueButtonIsEnabled() {
        // Because the texts are trimmed, an answer of only spaces counts as empty and keeps the
        // button disabled.
        binding.keysToExcitementPleasureContinueBtn.isEnabled = getTexts().all { it.isNotEmpty() }
    }

    /**
     * Returns a new list each call, always in first, second, third order, with a null text treated
     * as an empty string.
     */
    private fun getTexts(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add(binding.keysToExcitementPleasureDescriptionEditTextFirst.text?.trim()?.toString() ?: "")
        list.add(binding.keysToExcitementPleasureDescriptionEditTextSecond.text?.trim()?.toString() ?: "")
        list.add(binding.keysToExcitementPleasureDescriptionEditTextThird.text?.trim()?.toString() ?: "")
        return list
    }

    private fun setupButton() {
        binding.keysToExcitementPleasureContinueBtn.setDebounceClick {
            // The texts are read at click time. A stepNumber of 2 submits as step 2, and any other
            // value, null included, submits as step 4.
            stepCallBack?.continueStep(
                if (stepData?.stepNumber != 2) {
                    StepCallBackData.SubmitKeysToExcitementStep4(getTexts())
                } else StepCallBackData.SubmitKeysToExcitementStep2(getTexts())
            )
        }
    }

}
