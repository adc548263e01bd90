/*
 * Shows one practice step that asks for a number of working hours and reports it to a step
 * callback. The title, icon, body and button text come from the step data. While the input is
 * focused, a filter keeps its text a whole number from 0 to 168. On losing focus, the number gets
 * an hour word appended. On continue, only the digits are kept and sent on as an Int. An insets
 * flow tracks the keyboard: it hides the continue button, scrolls, and clears focus once the
 * keyboard closes. Touches on non-input views hide the keyboard.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeWorkingHoursStepBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PracticeWorkingHoursStepFragment :
    BaseFragment<FragmentPracticeWorkingHoursStepBinding>(FragmentPracticeWorkingHoursStepBinding::class.java) {

    /**
     * Written only by the insets collector and read by the touch listeners from setupUI, so taps
     * hide nothing until the first inset emission marks the keyboard visible.
     */
    var isKeyboardVisible = false
    private val insetsSubscriber: InsetsSubscriber by inject()
    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    /**
     * When the field is null, as in a fragment the system recreated, the getter reads the step
     * from the arguments bundle; each setup method returns early if both are missing.
     */
    private var workingHoursStepData: WorkingHoursScreenStepData? = null
        @Suppress("DEPRECATION")
        get() = field ?: arguments?.get(ARG_STEP_DATA) as? WorkingHoursScreenStepData
    /**
     * Holds the digits kept by the last continue click; it starts empty, so the field starts blank
     * and the button disabled.
     */
    private var workingHours: String = ""
    /**
     * Falls back to the parent fragment when none was set, and stays null if the parent does not
     * implement StepCallBack.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack


    override fun setupView() {
        super.setupView()

        setupTitle()
        setupIcon()
        setupBody()
        // Must run before setupContinueButton, which sets the button's first enabled state that
        // the text watcher does not set.
        setupInputField()
        setupUI(binding.root)
        handleSystemKeyboardDisplay()
        setupContinueButton()
    }

    private fun setupTitle() {

        val stepData = workingHoursStepData ?: return
        binding.practiceWorkingHoursTextToolbar.apply {
            setShowText("${getString(R.string.step_en)} ${stepData.stepNumber}")
            setTextFont(R.font.roboto_medium)
            setTextSize(16)
            setTitleColor(R.color.white_70)
            // Step 1 never shows a back button; later steps show it only when the step data
            // allows.
            setBackButtonVisibility(
                (stepData.stepNumber > 1 && stepData.isBackButtonVisible))

            backButton.setDebounceClick {
                stepCallBack?.previousStep()
            }
            rightContainer.setDebounceClick {
                stepCallBack?.onInfoPupUpClicked()
                // Clearing focus from the root reaches the focused input, which runs its
                // focus-lost formatting.
                view?.clearFocus()
            }
        }
        binding.practiceWorkingHoursSubtitleTextToolbar.text = getString(stepData.title)
    }

    private fun setupIcon() {
        val stepData = workingHoursStepData ?: return
        val icon = stepData.icon
        binding.practiceWorkingHoursIcon.setImageResource(icon)

    }

    private fun setupBody() {
        val stepData = workingHoursStepData ?: return
        val body = stepData.body
        binding.practiceWorkingHoursBody.text = getString(body)
    }


    private fun setupInputField() {
        val input = binding.practiceWorkingHoursEditText
        // Set before the watcher is added, so this text does not change the button state.
        input.setText(workingHours)

        setInputFilter(input)

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-blank text enables continue, including the formatted number-plus-unit
                // text.
                binding.practiceWorkingHoursContinueButton.isEnabled = !input.text.isNullOrBlank()
            }
        })

        input.setOnFocusChangeListener { view, hasFocus ->
            when (hasFocus) {
                true -> {
                    // Clearing on focus makes the user type the number again, and the watcher then
                    // disables continue.
                    input.setText("")
                    input.hint = ""
                }

                false -> {
                    input.hint = getString(R.string.working_hours_tap_to_enter)
                    // For example, typed "8" becomes "8" followed by the hour plural for 8; blank
                    // text is left blank.
                    val hoursStr = input.text?.toString()
                    if (!hoursStr.isNullOrBlank()) {
                        var hours = hoursStr.toIntOrNull() ?: 0
                        input.setText(
                            "$hours ${
                                input.context.getQuantityStringSafety(
                                    R.plurals.hour_en,
                                    R.string.hour_single_en,
                                    R.string.hour_plural_en,
                                    hours,
                                )
                            }"
                        )
                    }
                }
            }
        }
    }

    private fun setInputFilter(editText: EditText) {
        // Rebuilds the text as it would be after the edit. While focused, the edit is accepted
        // only if the result parses to 0..168: with "16", typing "8" passes but "9" gives 169 and
        // is dropped. A deletion leaving empty text fails to parse, but the "" returned equals the
        // empty source, so it still goes through.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->

            val checkTimeOut =
                dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(
                    dend,
                    dest.length
                )

            // Unfocused edits are the code's own setText calls: dstart is 0 and dend the old
            // length, so checkTimeOut equals the new text and it passes whole.
            if (!binding.practiceWorkingHoursEditText.hasFocus()) {
                return@InputFilter checkTimeOut
            }

            try {
                if (isInRange(0, 168, checkTimeOut.toInt())) {
                    return@InputFilter source
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return@InputFilter ""
        }


        editText.filters = arrayOf(inputFilter)

    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Inclusive at both ends whatever the order of a and b.
        return if (b > a) c in a..b else c in b..a
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupUI(view: View) {

        if (view !is TextInputEditText && view !is EditText) {
            view.setOnTouchListener { _, p1 ->

                if (p1.action != MotionEvent.ACTION_DOWN) {
                    return@setOnTouchListener false
                }
                if (isKeyboardVisible) {
                    view.performClick()
                    hideKeyboard()
                    // If the touched view can take focus, this moves focus off the input and
                    // triggers its formatting.
                    view.requestFocus()
                }
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun handleSystemKeyboardDisplay(): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { inset ->
                    isKeyboardVisible = inset.ime.isVisible

                    binding.practiceWorkingHoursContinueButton.visibility =
                        if (isKeyboardVisible) View.GONE else View.VISIBLE

                    val scroll = binding.practiceWorkingHoursNestedScroll
                    // Scrolls down by the focused view's y position, or not at all when nothing
                    // has focus.
                    val scrollValue = activity?.currentFocus?.y?.toInt() ?: 0
                    scroll.smoothScrollBy(0, scrollValue)

                    if (isKeyboardVisible.not()) {
                        view?.clearFocus()
                    } else {
                        // Posted so the full scroll runs after the layout has taken the new
                        // insets.
                        scroll.post {
                            binding.practiceWorkingHoursNestedScroll.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                }
        }

    private fun setupContinueButton() {

        // Set before the early return, so the button state is set even without step data.
        binding.practiceWorkingHoursContinueButton.isEnabled = workingHours.isNotBlank()

        val stepData = workingHoursStepData ?: return
        binding.practiceWorkingHoursContinueButton.apply {
            text = getString(stepData.buttonTitle)
            setDebounceClick {
                workingHours =
                    binding.practiceWorkingHoursEditText.text?.toString()?.filter { it.isDigit() }
                        ?: ""
                val checkListEnd = workingHours.toIntOrNull() ?: 0
                stepCallBack?.continueStep(StepCallBackData.WorkingHours(checkListEnd))
            }
        }
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeWorkingHoursStepFragment.arg_prac_step_data"
        fun newInstance(
            step: WorkingHoursScreenStepData,
            stepCallBack: StepCallBack
        ) = PracticeWorkingHoursStepFragment().apply {
            // Only the step is stored in the bundle; the callback is not, hence the
            // parent-fragment fallback.
            arguments = bundleOf(
                ARG_STEP_DATA to step
            )
            // Set directly here; a fragment the system recreated reads the step from its
            // arguments and takes its host as the callback.
            this.workingHoursStepData = step
            this.stepCallBack = stepCallBack
        }
    }
}
