/*
 * Shows one step of a beliefs practice, where the user answers a belief passed in by the host and
 * submits both texts through StepCallBack. setupView pre-fills the belief field, fills the toolbar
 * and body from PracticeStepData, and wires the buttons, then starts watching keyboard insets.
 * setupUI runs over the whole view tree so that tapping outside the input views hides the
 * keyboard. While the keyboard is showing, the continue button and gradient are hidden and the
 * scroll view jumps to the bottom.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeBeliefsStep3Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PracticeBeliefsStep3Fragment :
    BaseFragment<FragmentPracticeBeliefsStep3Binding>(
        FragmentPracticeBeliefsStep3Binding::class.java
    ) {

    /**
     * Set only by newInstance and not kept in arguments, so a system-recreated fragment takes its
     * host, which passes itself as the callback.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    private val insetsSubscriber: InsetsSubscriber by inject()
    /**
     * Only keyboard insets are handled by the base edge-to-edge setup; handleSystemKeyboardDisplay
     * reacts to the same keyboard visibility.
     */
    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        setupUI(binding.practiceBeliefsStep3RootCL)
        // The belief from newInstance goes into the attitudes input, so the user sees the belief
        // they are answering.
        arguments?.getString(ARG_STEP_BELLIEF_DATA)?.let {
            binding.practiceBeliefsStep3CAttitudesTextInput.setText(it)
        }
        // On API 33 and up the typed getter is used; older versions use the deprecated one with a
        // safe cast. If the step data is missing or of another type, no toolbar text, buttons or
        // listeners below are set up.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
            }
        }?.let { step ->
            binding.practiceBeliefsStep3Toolbar.setShowText(getStepTitle(step.stepNumber))
            binding.practiceBeliefsStep3Toolbar.setTextFont(R.font.roboto_medium)
            binding.practiceBeliefsStep3Toolbar.setTextSize(16)
            binding.practiceBeliefsStep3Toolbar.setTitleColor(R.color.white_70)
            binding.practiceBeliefsStep3SubtitleTextToolbar.text = step.title?.getString(requireContext())
            // On the first step there is no earlier step to return to, so the back button is
            // hidden.
            binding.practiceBeliefsStep3Toolbar.setBackButtonVisibility(step.stepNumber > 1)
            binding.practiceBeliefsStep3Toolbar.backButton.setDebounceClick {
                stepCallBack?.previousStep()
            }
            binding.practiceBeliefsStep3Toolbar.rightContainer.setDebounceClick {
                stepCallBack?.onInfoPupUpClicked()
            }

            binding.practiceBeliefsStep3ContinueBtn.setDebounceClick {
                // The description answer is passed first and the belief text second, matching
                // SubmitBeliefChallenge's argument order.
                stepCallBack?.continueStep(
                    StepCallBackData.SubmitBeliefChallenge(
                        binding.practiceBeliefsStep3CAttitudesDescriptionEditText.text.toString(),
                        binding.practiceBeliefsStep3CAttitudesTextInput.text.toString())
                )
            }

            binding.practiceBeliefsStep3CAttitudesDescription.text = step.body?.getString(requireContext())
            // Whitespace-only input such as "   " trims to empty and disables the button. The
            // state only changes when the text changes.
            binding.practiceBeliefsStep3CAttitudesDescriptionEditText.doOnTextChanged { text, _, _, _ ->
                binding.practiceBeliefsStep3ContinueBtn.isEnabled = !text?.trim().isNullOrEmpty()
            }

            // Fix to scroll direct inside edit-text field smooth
            binding.practiceBeliefsStep3CAttitudesDescriptionEditText.setOnTouchListener { view, event ->
                view.performClick()
                // Stops the enclosing scroll view from taking the gesture while the finger is in
                // the field.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK removes the pointer index bits, so the check also matches when the
                // action value carries them.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false lets the field still handle the touch itself, for cursor
                // placement and its own scrolling.
                return@setOnTouchListener false
            }
        }
        handleSystemKeyboardDisplay()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI(view: View) {

        // Input views are skipped so that tapping into a field does not dismiss the keyboard.
        // Their parent layouts are still walked below.
        if (view !is TextInputEditText && view !is TextInputLayout) {
            view.setOnTouchListener { view, _ ->
                view.performClick()
                hideKeyboard()
                // Only the description field loses focus here, because it is the field this
                // handler targets.
                binding.practiceBeliefsStep3CAttitudesDescriptionEditText.clearFocus()
                return@setOnTouchListener false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setupUI(view.getChildAt(i))
            }
        }
    }

    /**
     * Collection runs in the view's lifecycle scope and only while the view is at least STARTED.
     * It stops when the view is destroyed.
     */
    private fun handleSystemKeyboardDisplay() = viewLifecycleOwner.lifecycleScope.launch {
        insetsSubscriber.insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            val isShown = it.ime.isVisible
            binding.practiceBeliefsStep3ContinueBtn.isVisible = !isShown
            binding.practiceBeliefsStep3Gradient.isVisible = !isShown
            if (isShown){
                // Posting waits until the layout has resized for the keyboard, so fullScroll
                // reaches the new bottom.
                binding.practiceBeliefsStep3NestedScrollView.post {
                    binding.practiceBeliefsStep3NestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    companion object {
        private const val ARG_STEP_DATA = "PracticeBeliefsStep3Fragment.arg_prac_step_data"
        private const val ARG_STEP_BELLIEF_DATA =
            "PracticeBeliefsStep3Fragment.arg_prac_step_belief_data"

        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack, belief: String) =
            PracticeBeliefsStep3Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                    ARG_STEP_BELLIEF_DATA to belief,
                )
                // The callback is kept only in a field, not in arguments, so after recreation the
                // getter falls back to the parent fragment.
                this.stepCallBack = stepCallBack
            }
    }
}
