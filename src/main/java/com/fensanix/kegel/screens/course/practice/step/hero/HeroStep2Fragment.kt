/*
 * Shows a practice step where the user writes a list of text entries about a chosen option, and
 * hands the option and those entries to the step callback. setupView wires everything in order. It
 * styles the body text, reacts to the keyboard, hides the keyboard on outside touches and listens
 * to the dynamic view. It also binds the continue button, seeds listOptions from the step data and
 * fills the dynamic view after its first layout. The continue button is enabled only in the ACTIVE
 * state and is hidden while the keyboard is shown.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeHeroStep2Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.StepBlueData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.StepDynamicState
import com.fensanix.kegel.views.StepDynamicViewListener
import com.fensanix.kegel.views.TextToolbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The touch listeners set in handleSystemKeyboardHide call performClick on ACTION_DOWN themselves.
 */
@SuppressLint("ClickableViewAccessibility")
class HeroStep2Fragment :
    BaseHeroAnimationFragment<FragmentPracticeHeroStep2Binding>(
        FragmentPracticeHeroStep2Binding::class.java
    ) {
    /**
     * newInstance stores the step under this key in the fragment arguments.
     */
    override var ARG_STEP_DATA: String = "HeroStep2Fragment.arg_prac_step_data"
    /**
     * The getter always returns the bound view, and the setter ignores assignments.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceHeroStep2Toolbar
        set(_) {}
    override var subtitleTextView: TextView
        get() = binding.practiceHeroStep2SubtitleTextToolbar
        set(_) {}
    private val insetsSubscriber by inject<InsetsSubscriber>()
    /**
     * Entries kept on the fragment instance, so they outlive a rebuilt view and are shown again
     * when setupView runs.
     */
    private var listOptions = mutableListOf<String>()

    override fun setupView() {
        super.setupView()

        setupBodyText()
        handleSystemKeyboardDisplay()
        handleSystemKeyboardHide()
        setupStepDynamicView()
        setupButton()
        // Seeds from the step data only when empty, so entries captured on continue are not
        // replaced by the defaults.
        if (listOptions.isEmpty()) {
            stepData?.blueData?.options?.let {
                listOptions.clear()
                listOptions.addAll(it)
            }
        }
        // Defers filling the fields until the dynamic view has been laid out. The listener removes
        // itself, so this runs once per setupView.
        binding.practiceHeroStep2StepDynamicView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.practiceHeroStep2StepDynamicView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                updateStepDynamicViewWithOptions()
            }
        })
    }

    private fun setupBodyText() {
        stepData?.blueData?.option?.let { option ->
            val optionText = getString(R.string.hero_step_2_body_text, option)
            val spannable = SpannableStringBuilder(optionText)
            // For example, if the formatted text is "Pick Calm" and option is "Calm", the span
            // runs from 5 to 9. If option is not found, the text is shown unstyled.
            val startOfDynamicContent = optionText.indexOf(option)
            if (startOfDynamicContent != -1) {
                val endOfDynamicContent = startOfDynamicContent + option.length

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startOfDynamicContent,
                    endOfDynamicContent,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    startOfDynamicContent,
                    endOfDynamicContent,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.practiceHeroStep2TextView.text = spannable
        }
    }

    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        // Collection is tied to the view lifecycle and pauses below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    val isImeVisible = it.ime.isVisible
                    binding.practiceHeroStep2ContinueBtn.isVisible = isImeVisible.not()
                    binding.practiceHeroStep2ContinueGradient.isVisible = isImeVisible.not()
                    // Scrolls by the focused view's y, or by 0 when nothing has focus.
                    binding.practiceHeroStep2NestedScrollView.smoothScrollBy(
                        0,
                        activity?.currentFocus?.y?.toInt() ?: 0
                    )
                    // When the keyboard closes, focus is dropped so no field looks active.
                    if (isImeVisible.not()) {
                        view?.clearFocus()
                    }
                }
        }
    }

    /**
     * close keyboard when touch outside the edittext
     */
    private fun handleSystemKeyboardHide() {
        val rootView = binding.root
        // Only direct children of the root get the listener. EditText children are skipped so
        // tapping them still opens the keyboard.
        rootView.children.forEach { childView ->
            if (childView is EditText) {
                return@forEach
            }
            childView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.performClick()
                        hideKeyboard()
                    }

                    else -> return@setOnTouchListener false
                }
                // Returning false lets the touch go on to normal handling such as scrolling and
                // clicks.
                return@setOnTouchListener false
            }
        }
    }

    private fun setupStepDynamicView() {
        binding.practiceHeroStep2StepDynamicView.setListener(object : StepDynamicViewListener {
            // After a new field is added, waits 350 ms and then scrolls to the bottom.
            override fun onTextFieldAdded() = scrollNestedViewWithDelay(350)

            override fun onStateChanged(state: StepDynamicState) {
                // Continue is allowed only while the dynamic view reports ACTIVE.
                binding.practiceHeroStep2ContinueBtn.isEnabled =
                    state == StepDynamicState.ACTIVE
            }
        })
    }

    private fun scrollNestedViewWithDelay(delay: Long) {
        // The block runs only while the fragment is at least RESUMED.
        launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
            delay(delay)
            // 10000 is just a large target. NestedScrollView clamps it to its scroll range, so
            // this ends at the bottom.
            binding.practiceHeroStep2NestedScrollView.smoothScrollTo(0, 10000)
        }
    }

    private fun setupButton() {
        binding.practiceHeroStep2ContinueBtn.setDebounceClick {
            // Stores the current field texts so a rebuilt view restores them. The option passed
            // next may be null.
            listOptions = binding.practiceHeroStep2StepDynamicView.getDataFromTextFields() as MutableList<String>
            stepCallBack?.continueStep(
                data = StepCallBackData.SubmitHeroFeatures(
                    stepData?.blueData?.option,
                    listOptions
                )
            )
        }
    }

    private fun updateStepDynamicViewWithOptions() {
        // With no entries, the dynamic view keeps whatever fields it already shows.
        if (listOptions.isNotEmpty()) {
            binding.practiceHeroStep2StepDynamicView.setTextFieldsWithData(listOptions)
        }
    }

    companion object {
        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack
        ): HeroStep2Fragment {
            // The step goes into the arguments under this instance's ARG_STEP_DATA. The callback
            // is held only on the instance.
            return HeroStep2Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step
                )
                this.stepCallBack = stepCallBack
            }
        }
    }
}
