/*
 * Shows one practice step in which the user fills a dynamic list of text fields and submits them
 * through a step callback. setupView reads the PracticeStepData argument to set up the toolbar. It
 * also wires the continue button to submit the collected texts, and enables that button only while
 * the dynamic view reports ACTIVE. A coroutine collects IME insets while the fragment is STARTED:
 * it hides the button and shadow while the keyboard is open and clears focus once it closes. A
 * touch listener, installed recursively over the view tree, hides the keyboard on taps, and the
 * last submitted list is written back into the fields on onResume.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.os.Build
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeBeliefsStep1Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.StepDynamicState
import com.fensanix.kegel.views.StepDynamicViewListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PracticeBeliefsStep1Fragment : BaseFragment<FragmentPracticeBeliefsStep1Binding>(
    FragmentPracticeBeliefsStep1Binding::class.java
) {

    companion object {

        private const val ARG_STEP_DATA = "PracticeBeliefsStep1Fragment.arg_prac_step_data"

        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) = PracticeBeliefsStep1Fragment().apply {
            arguments = bundleOf(ARG_STEP_DATA to step)
            // The callback is kept only in this field and not in the arguments, so a fragment
            // rebuilt from its arguments takes its host, which passes itself as the callback.
            this.stepCallBack = stepCallBack
        }
    }

    /**
     * Falls back to the parent fragment when no callback was set. If the parent is not a
     * StepCallBack, the getter yields null and every callback click is silently ignored.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack
    /**
     * Written only by the insets collector and read by the touch listeners.
     */
    private var isKeyboardVisible = false

    /**
     * Stays empty until continue is pressed, so onResume refills the fields only after a submit.
     */
    private var listOptions = mutableListOf<String>()

    private val insetsSubscriber: InsetsSubscriber by inject()
    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        binding.apply {
            setupUI(practiceBeliefsStep2RootCL)

            // Configured before the listener is attached. The continue button's enabled state
            // follows whatever state this view later reports.
            stepDynamicView.setMinToBeActive(3)

            arguments?.let { args ->
                // The typed getParcelable overload exists only from API 33
                val stepData = if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
                }
                // A missing or wrong-typed argument leaves the toolbar unset and the back and info
                // buttons without handlers.
                stepData?.let { step ->
                    practiceBeliefsStep1Toolbar.setShowText(getStepTitle(step.stepNumber))
                    practiceBeliefsStep1Toolbar.setTextFont(R.font.roboto_medium)
                    practiceBeliefsStep1Toolbar.setTextSize(16)
                    practiceBeliefsStep1Toolbar.setTitleColor(R.color.white_70)
                    practiceBeliefsStep2SubtitleTextToolbar.text = step.title?.getString(requireContext())
                    // For example, stepNumber 1 hides the back button and stepNumber 2 shows it.
                    practiceBeliefsStep1Toolbar.setBackButtonVisibility(step.stepNumber > 1)
                    practiceBeliefsStep1Toolbar.backButton.setDebounceClick{
                        stepCallBack?.previousStep()
                    }
                    practiceBeliefsStep1Toolbar.rightContainer.onClick{
                        stepCallBack?.onInfoPupUpClicked()
                    }
                }
            }
            practiceBeliefsStep2ContinueBtn.setDebounceClick{
                // The texts are kept in listOptions as well as submitted, so the fields can be
                // restored when the fragment resumes.
                listOptions = binding.stepDynamicView.getDataFromTextFields() as MutableList<String>
                stepCallBack?.continueStep(StepCallBackData.SubmitBeliefs(listOptions))
            }

            setupStepDynamicView()
        }

        handleSystemKeyboardDisplay()
    }

    private fun setupStepDynamicView() {
        binding.stepDynamicView.setListener(object : StepDynamicViewListener {
            override fun onTextFieldAdded() {
                scrollNestedViewWithDelay(350L)
            }

            override fun onStateChanged(state: StepDynamicState) {
                // Any state other than ACTIVE disables the button.
                binding.practiceBeliefsStep2ContinueBtn.isEnabled = state == StepDynamicState.ACTIVE
            }
        })
    }

    private fun handleSystemKeyboardDisplay() {
        val insets = insetsSubscriber.insets
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and restarts it on return, so the
            // current insets are applied again after resuming.
            insets.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                isKeyboardVisible = it.ime.isVisible
                binding.apply {
                    practiceBeliefsStep2ContinueBtn.isVisible = !isKeyboardVisible
                    shadow.isVisible = !isKeyboardVisible
                    // Scrolls by the focused view's y offset relative to its parent, or by 0 when
                    // nothing has focus.
                    nestedScrollView.smoothScrollBy(0,(activity?.currentFocus?.y?.toInt() ?: 0))

                    if (!isKeyboardVisible) {
                        // Runs only once the keyboard has closed.
                        view?.clearFocus()
                    }
                }
            }
        }
    }

    private fun scrollNestedViewWithDelay(delay: Long) {
        // The delay comes from onTextFieldAdded (350 ms). The scroll target is clamped by the
        // scroll view to its maximum, so it ends at the bottom.
        launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
            delay(delay)
            binding.nestedScrollView.smoothScrollTo(0, 10000)
        }
    }

    /**
     * Views of the listed types get no listener, but the ViewGroups among them are still recursed
     * into below. Call this on the root so every other view in the tree is covered.
     */
    fun setupUI(view: View) {
        if (view !is TextInputEditText && view !is AppCompatTextView
            && view !is TextInputLayout && view !is ConstraintLayout
            && view !is ImageView && view !is FrameLayout
        ) {
            // The listener always returns false, so touch events still reach the view's normal
            // handling.
            view.setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false

                // Taps while the keyboard is hidden do nothing extra.
                if (isKeyboardVisible) {
                    view.apply {
                        performClick()
                        // The keyboard is hidden first, then focus moves to the tapped view and
                        // away from the text field.
                        this@PracticeBeliefsStep1Fragment.hideKeyboard()
                        requestFocus()
                    }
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

    override fun onResume() {
        super.onResume()
        // Refills the dynamic fields with the last submitted texts after the view is shown again.
        if (listOptions.isNotEmpty()) binding.stepDynamicView.setTextFieldsWithData(listOptions)
    }
}
