/*
 * Shows the first hero step, where the user types a hero name and submits it through the step
 * callback. setupView wires up the text field, the keyboard-driven layout changes and the continue
 * button. The button is enabled only while the field holds text, and it is hidden while the
 * keyboard is shown. Touching any other direct child of the root hides the keyboard.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeHeroStep1Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HeroStep1Fragment : BaseHeroAnimationFragment<FragmentPracticeHeroStep1Binding>(
    vbClass = FragmentPracticeHeroStep1Binding::class.java,
) {

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * newInstance stores the step in the arguments bundle under this key.
     */
    override var ARG_STEP_DATA: String = "HeroStep1Fragment.arg_prac_step_data"

    /**
     * This always resolves to the binding's toolbar, and assigned values are ignored.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceHeroStep1Toolbar
        set(value) {}

    override var subtitleTextView: TextView
        get() = binding.practiceHeroStep1SubtitleTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        setupEditText()
        handleSystemKeyboardDisplay()
        handleSystemKeyboardHide()
        setupButton()
    }

    private fun setupEditText() {
        with(binding) {
            practiceHeroStep1EditText.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // A null sequence counts as length 0, so the button is enabled exactly
                        // when the field is non-empty.
                        practiceHeroStep1ContinueBtn.isEnabled = (s?.length ?: 0) > 0
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
                // Prevent interfering scroll
                setOnTouchListener { view, event ->
                    view.performClick()
                    // This stops the scrolling parent from taking the gesture while the finger is
                    // down, so dragging inside the field scrolls its own text. The hold is
                    // released on ACTION_UP.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // Returning false lets the EditText still handle the touch itself, so focus
                    // and cursor placement keep working.
                    false
                }
                setOnEditorActionListener { textView, action, event ->
                    if(action == EditorInfo.IME_ACTION_DONE) {
                        this@HeroStep1Fragment.hideKeyboard()
                    }
                    // Every editor action is reported as consumed, not only DONE.
                    true
                }
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }
            // A previously saved option pre-fills the field and enables the button.
            stepData?.blueData?.option?.let { value ->
                practiceHeroStep1EditText.setText(value)
                practiceHeroStep1ContinueBtn.isEnabled = true
            }
        }
    }

    private fun handleSystemKeyboardDisplay(): Job {
        return with(binding) {
            // Collection runs only while the view is at least STARTED and ends with the view
            // lifecycle; setupView does not use the returned Job.
            viewLifecycleOwner.lifecycleScope.launch {
                insetsSubscriber.insets
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        val isImeVisible = it.ime.isVisible
                        practiceHeroStep1ContinueBtn.isVisible = !isImeVisible
                        if (!isImeVisible) {
                            // Clearing focus when the keyboard closes takes the cursor out of the
                            // field.
                            view?.clearFocus()
                        }
                        // Scroll to the bottom after keyboard appears
                        else {
                            // Posting defers the scroll until after the pending layout pass, so
                            // the full scroll reaches the bottom of the shrunken viewport.
                            practiceHeroStep1NestedScrollView.post {
                                practiceHeroStep1NestedScrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
            }
        }
    }

    private fun handleSystemKeyboardHide() {
        with(binding) {
            // Only direct children of the root get this listener, and returning false lets each
            // child still handle the touch.
            root.children.forEach { view ->
                if (view !is EditText) {
                    view.setOnTouchListener { view, event ->
                        view.performClick()
                        hideKeyboard()
                        false
                    }
                }
            }
        }
    }

    private fun setupButton() {
        binding.practiceHeroStep1ContinueBtn.setDebounceClick {
            // The trimmed text is sent, and if no callback was set the click does nothing.
            stepCallBack?.continueStep(
                StepCallBackData.SubmitHeroName(
                    binding.practiceHeroStep1EditText.text.toString()
                        .trim()
                )
            )
        }
    }

    companion object {
        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack
        ): HeroStep1Fragment {
            // The step goes into the arguments bundle, while the callback is set directly on the
            // instance.
            return HeroStep1Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step
                )
                this.stepCallBack = stepCallBack
            }
        }
    }
}
