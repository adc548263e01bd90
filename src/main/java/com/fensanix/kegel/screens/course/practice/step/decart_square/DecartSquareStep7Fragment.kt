package com.fensanix.kegel.screens.course.practice.step.decart_square

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeDecartSquareStep7Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.TextView

class DecartSquareStep7Fragment(override var ARG_STEP_DATA: String = "DecartSquareStep7Fragment.arg_practice_step_data") :
    BaseStepFragment<FragmentPracticeDecartSquareStep7Binding>(
        FragmentPracticeDecartSquareStep7Binding::class.java
    ) {

    private val viewModel by viewModel<DecartSquareStep7ViewModel>()
    private val insetsSubscriber: InsetsSubscriber by inject()
    private var keyboardInsetsJob: Job? = null
    /**
     * The setter is ignored. The getter reads the binding, so it is only valid while the view
     * exists.
     */
    override var toolbar: TextToolbar
        get() = binding.practiceDecartSquareStep7Toolbar
        set(value) {}
    override var subtitleTextView: TextView
        get() = binding.practiceDecartSquareStep7SubtitleTextToolbar
        set(value) {}

    companion object {
        fun newInstance(
            step: PracticeStepData,
            callBack: StepCallBack
        ): DecartSquareStep7Fragment {
            val fragment = DecartSquareStep7Fragment()
            // The step data travels in the arguments under this instance's key. The callback is
            // held on the instance only.
            fragment.arguments = bundleOf(fragment.ARG_STEP_DATA to step)
            fragment.stepCallBack = callBack
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()

        binding.apply {
            practiceDecartSquareStep7ProsChange.decartSquareStep7TitleTextView.text =
                getString(R.string.pros_of_change)
            practiceDecartSquareStep7ProsDoingNothing.decartSquareStep7TitleTextView.text =
                getString(R.string.pros_of_doing_nothing)
            practiceDecartSquareStep7ConsChange.decartSquareStep7TitleTextView.text =
                getString(R.string.cons_of_change)
            practiceDecartSquareStep7ConsDoingNothing.decartSquareStep7TitleTextView.text =
                getString(R.string.cons_of_doing_nothing)

            // Only the exact text "0" is cleared. Text like "05" parses to 5, and empty or
            // non-numeric text reports 0. Clearing calls this listener again with empty text, so
            // the view model still receives 0.
            practiceDecartSquareStep7ProsChange.decartSquareStep7InputEditText.doAfterTextChanged { text ->
                // Check if the entered value is 0, and if so, clear the field
                if (text?.toString()?.equals("0") == true) {
                    // Clear the EditText if the value is 0
                    practiceDecartSquareStep7ProsChange.decartSquareStep7InputEditText.setText("")
                } else {
                    // Otherwise, update the ViewModel with the entered value
                    viewModel.updateProsChange(text?.toString()?.toIntOrNull() ?: 0)
                }
            }

            // Same rule as the pros-of-change field: an exact "0" is cleared, and anything
            // unparsable reports 0.
            practiceDecartSquareStep7ProsDoingNothing.decartSquareStep7InputEditText.doAfterTextChanged { text ->
                // Check if the entered value is 0, and if so, clear the field
                if (text?.toString()?.equals("0") == true) {
                    // Clear the EditText if the value is 0
                    practiceDecartSquareStep7ProsDoingNothing.decartSquareStep7InputEditText.setText(
                        ""
                    )
                } else {
                    // Otherwise, update the ViewModel with the entered value
                    viewModel.updateProsDoingNothing(text?.toString()?.toIntOrNull() ?: 0)
                }
            }

            // Same rule as the pros-of-change field: an exact "0" is cleared, and anything
            // unparsable reports 0.
            practiceDecartSquareStep7ConsChange.decartSquareStep7InputEditText.doAfterTextChanged { text ->
                // Check if the entered value is 0, and if so, clear the field
                if (text?.toString()?.equals("0") == true) {
                    // Clear the EditText if the value is 0
                    practiceDecartSquareStep7ConsChange.decartSquareStep7InputEditText.setText("")
                } else {
                    // Otherwise, update the ViewModel with the entered value
                    viewModel.updateConsChange(text?.toString()?.toIntOrNull() ?: 0)
                }
            }

            // Same rule as the pros-of-change field: an exact "0" is cleared, and anything
            // unparsable reports 0.
            practiceDecartSquareStep7ConsDoingNothing.decartSquareStep7InputEditText.doAfterTextChanged { text ->
                // Check if the entered value is 0, and if so, clear the field
                if (text?.toString()?.equals("0") == true) {
                    // Clear the EditText if the value is 0
                    practiceDecartSquareStep7ConsDoingNothing.decartSquareStep7InputEditText.setText(
                        ""
                    )
                } else {
                    // Otherwise, update the ViewModel with the entered value
                    viewModel.updateConsDoingNothing(text?.toString()?.toIntOrNull() ?: 0)
                }
            }

            // These calls run after the watchers above are attached, so each one passes through
            // them. A stored 0 is written as "0", cleared to "", and the empty text then reports 0
            // to the view model again. A stored zero therefore shows as an empty field.
            viewModel.apply {
                binding.practiceDecartSquareStep7ProsChange.decartSquareStep7InputEditText.setText(
                    prosChangeValue.toString()
                )
                binding.practiceDecartSquareStep7ProsDoingNothing.decartSquareStep7InputEditText.setText(
                    prosDoingNothingValue.toString()
                )
                binding.practiceDecartSquareStep7ConsChange.decartSquareStep7InputEditText.setText(
                    consChangeValue.toString()
                )
                binding.practiceDecartSquareStep7ConsDoingNothing.decartSquareStep7InputEditText.setText(
                    consDoingNothingValue.toString()
                )
            }

            binding.practiceDecartSquareStep7ContinueBtn.setDebounceClick {
                viewModel.continueStep()
            }

            handleSystemKeyboardDisplay()
            handleSystemKeyboardHide()
        }
    }


    override fun setupObservers() {
        super.setupObservers()
        viewModel.apply {
            observe(isCanContinue) { isEnabled ->
                binding.practiceDecartSquareStep7ContinueBtn.isEnabled = isEnabled
            }
            // The emitted pair's first and second values become the submitted result.
            observe(goToNextStep) {
                // Submit the resulting values and continue to the next step
                stepCallBack?.continueStep(
                    StepCallBackData.SubmitDecartSquare(
                        it.first,
                        it.second
                    )
                )
                // Detaching after the first emission means a later emission cannot submit the step
                // a second time.
                goToNextStep.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Applies a TextWatcher to the given TextInputEditText (EditText) and handles numeric validation.
     * If the entered value is 0, the EditText is cleared, otherwise the entered value is passed
     * to the specified callback function.
     *
     * @param inputEditText The TextInputEditText to apply the TextWatcher to.
     * @param valueChangedCallback A function to call with the integer value when the input changes.
     */
    private fun setupInputEditText(
        inputEditText: TextInputEditText,
        valueChangedCallback: (Int) -> Unit
    ) {
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the text re-enters this method with empty text, which invokes the callback
            // with 0.
            override fun afterTextChanged(editable: Editable?) {
                // Check if the entered value is 0, and if so, clear the field
                if (editable?.toString()?.equals("0") == true) {
                    // Clear the EditText if the value is 0
                    inputEditText.setText("") // Clear the field
                } else {
                    // Otherwise, invoke the callback with the entered value
                    valueChangedCallback(editable?.toString()?.toIntOrNull() ?: 0)
                }
            }
        })
    }

    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        val owner = viewLifecycleOwner
        keyboardInsetsJob?.cancel()
        keyboardInsetsJob = owner.lifecycleScope.launch {
            // Collection pauses below STARTED and is tied to the view lifecycle, so it never
            // touches the binding after the view is gone.
            insets.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
                val isKeyboardVisible = it.ime.isVisible
                // The continue button and gradient are hidden while the keyboard is visible.
                binding.practiceDecartSquareStep7ContinueBtn.visibility =
                    if (!isKeyboardVisible) View.VISIBLE else View.GONE
                binding.practiceDecartSquareStep7Gradient.visibility =
                    if (!isKeyboardVisible) View.VISIBLE else View.GONE

                // The scroll distance is the focused view's y plus 100 px. For example, a focused
                // field at y = 400 scrolls by 500. With no focused view it scrolls by 0. This runs
                // on every insets emission, whether the keyboard is shown or hidden.
                binding.nestedScrollView.smoothScrollBy(
                    0,
                    activity?.currentFocus?.y?.toInt()?.plus(100) ?: 0
                )
                if (!isKeyboardVisible) {
                    // Keyboard became hidden. Clear current focus from UI elements
                    view?.clearFocus()
                }
            }
        }
    }

    private fun handleSystemKeyboardHide() {
        // Only direct children of the root get this listener; nested views do not.
        binding.root.children.forEach {
            if (it !is EditText) {
                it.setOnTouchListener { v, motionEvent ->
                    when (motionEvent.action) {
                        // A touch listener bypasses the normal click path, so performClick keeps
                        // click and accessibility handling intact.
                        MotionEvent.ACTION_DOWN -> {
                            // Trigger the view's click handling.
                            v.performClick()
                            // Hide keyboard with our extension func.
                            hideKeyboard()
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the child's own handling
                    // still runs.
                    false
                }
            }
        }
    }
}
