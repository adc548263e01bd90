/*
 * Shows one domestics practice step where the user writes a description for the current option,
 * and hands the result back to the host through StepCallBack. The step data arrives as a
 * parcelable in the arguments, and setupView reads it to fill the toolbar, the heading and the
 * prefilled title, and to wire the buttons. The continue button chooses between a half step and a
 * full step from the option index and the option count. A touch-handler walk and an insets flow
 * keep the keyboard, the continue button and the scroll position in step with each other.
 */
package com.fensanix.kegel.screens.course.practice.step.domestics

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeDomesticStep3Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData.BackToDomestics2Step
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData.SubmitChangedDomesticsAttitudes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class DomesticStep3Fragment :
    BaseFragment<FragmentPracticeDomesticStep3Binding>(FragmentPracticeDomesticStep3Binding::class.java) {
    /**
     * When the field is null, the getter falls back to the parent fragment if it implements
     * StepCallBack. This covers the case where the fragment was recreated through its no-arg
     * constructor, which leaves only the arguments.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    private val insetsSubscriber: InsetsSubscriber by inject()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()

        binding.apply {
            setupUI(practiceDomesticStep3RootCL)
            arguments?.let { bundle ->
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    // On API 33 and above the typed overload is used; older releases use the
                    // deprecated call followed by a safe cast, so a wrong type yields null.
                    bundle.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                else @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
                data?.let {
                    practiceDomesticStep3Toolbar.setShowText(getStepTitle(it.stepNumber))
                    practiceDomesticStep3Toolbar.setTextFont(R.font.roboto_medium)
                    practiceDomesticStep3Toolbar.setTextSize(16)
                    practiceDomesticStep3Toolbar.setTitleColor(R.color.white_70)
                    practiceDomesticStep3SubtitleTextToolbar.text = it.title?.getString(requireContext())

                    // The back button appears only when stepNumber is above 1, while the system
                    // back press always goes to the previous step.
                    practiceDomesticStep3Toolbar.setBackButtonVisibility(it.stepNumber > 1)
                    practiceDomesticStep3Toolbar.backButton.setDebounceClick {
                        stepCallBack?.previousStep(BackToDomestics2Step)
                    }

                    practiceDomesticStep3Toolbar.rightContainer.setDebounceClick {
                        stepCallBack?.onInfoPupUpClicked()
                    }

                    val blueData = it.blueData
                    val currentIndex = blueData?.currentIndex
                    currentIndex?.let { index ->
                        practiceDomesticStep3CAttitudesTitle.text = when (index + 1) {
                            2 -> getString(R.string.domestics_debt_step_your_second_must)
                            3 -> getString(R.string.domestics_debt_step_your_third_must)
                            else -> getString(R.string.domestics_debt_step_your_first_must)
                        }

                        // The title input is prefilled with the option at the current index when
                        // the options list exists.
                        val title = blueData?.options?.get(index)
                        title?.let { string ->
                            practiceDomesticStep3CAttitudesTextInput.setText(string)
                        }
                    }

                    // it.blueData is read again on each click, not captured from the outer val.
                    practiceDomesticStep3ContinueBtn.setDebounceClick {
                        val blueDataInner = it.blueData

                        blueDataInner?.let { inner ->
                            val nextStep = inner.currentIndex + 1
                            val stepSize = inner.options?.size ?: 0
                            val text =
                                practiceDomesticStep3CAttitudesDescriptionEditText.text.toString()
                                    .trim()

                            // With 3 options and currentIndex 1, nextStep 2 < 3 gives a half step;
                            // with currentIndex 2, nextStep 3 is not below 3, so the step
                            // completes. Without blueData, continueStep is called with no payload.
                            if (nextStep < stepSize) {
                                stepCallBack?.continueHalfStep(
                                    SubmitChangedDomesticsAttitudes(text, inner.currentIndex)
                                )
                            } else {
                                stepCallBack?.continueStep(
                                    SubmitChangedDomesticsAttitudes(text, inner.currentIndex)
                                )
                            }

                        } ?: stepCallBack?.continueStep()
                    }

                    // The button is enabled only while the trimmed description is non-empty, so
                    // whitespace alone keeps it disabled.
                    practiceDomesticStep3CAttitudesDescriptionEditText.doOnTextChanged { text, _, _, _ ->
                        practiceDomesticStep3ContinueBtn.isEnabled = text?.trim().isNullOrEmpty().not()
                    }

                    // Lets the text field scroll on its own while it is being touched
                    practiceDomesticStep3CAttitudesDescriptionEditText.setOnTouchListener { v, event ->
                        v.performClick()
                        // Stops the surrounding scroll view from taking the gesture. Releasing it
                        // on ACTION_UP hands scrolling back, and returning false lets the EditText
                        // handle the event normally.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP)
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        false
                    }
                }
            }
        }

        handleSystemKeyboardDisplay()
    }

    // Hides the keyboard when touching anywhere outside the text inputs
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI(view: View) {
        // Input views are skipped so tapping them keeps focus and the keyboard.
        if (view !is TextInputEditText && view !is TextInputLayout) {
            view.setOnTouchListener { _, _ ->
                view.performClick()
                hideKeyboard()
                binding.practiceDomesticStep3CAttitudesDescriptionEditText.clearFocus()
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                false
            }
        }

        // The recursion reaches every descendant, so the listener lands on each non-input view
        // under the root.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun handleSystemKeyboardDisplay(): Job = with(binding) {
        // Insets are collected only while the view lifecycle is at least STARTED, and the
        // collection stops with the view's lifecycle scope.
        insetsSubscriber.insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { windowInsetsCompat ->
                val isKeyboardOpen = windowInsetsCompat.ime.isVisible

                // The continue button and the gradient are hidden while the keyboard is open and
                // shown again when it closes.
                practiceDomesticStep3ContinueBtn.isVisible = !isKeyboardOpen
                practiceDomesticStep3Gradient.isGone = isKeyboardOpen

                if (isKeyboardOpen) {
                    with(practiceDomesticStep3NestedScrollView) {
                        // post defers the scroll until after the pending layout, so the bottom is
                        // measured with the keyboard already applied.
                        post { fullScroll(View.FOCUS_DOWN) }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The system back press mirrors the toolbar back button and sends BackToDomestics2Step.
        stepCallBack?.previousStep(BackToDomestics2Step)
    }

    companion object {
        private const val ARG_STEP_DATA = "DomesticStep3Fragment.arg_prac_step_data"
        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack
        ): DomesticStep3Fragment {
            // The step data goes into the arguments bundle, which survives recreation, while the
            // callback lives only in the field; the getter's parent fallback covers its loss.
            return DomesticStep3Fragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
        }
    }
}
