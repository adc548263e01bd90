/*
 * Shows a practice step where the user types a list of free-text options into a dynamic field view
 * and submits them through a step callback. setupView reads the step data from the arguments, sets
 * up the toolbar and continue button, and starts listening to keyboard insets. The insets
 * collector keeps isKeyboardVisible up to date, and the touch listeners that setupUI installs read
 * it to hide the keyboard on a tap. Submitted options are kept in listOptions so that onResume can
 * refill the fields, and all navigation goes through stepCallBack.
 */
package com.fensanix.kegel.screens.course.practice.step.domestics

import android.annotation.SuppressLint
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentPracticeDomesticStep2Binding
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

class DomesticStep2Fragment: BaseFragment<FragmentPracticeDomesticStep2Binding>(
    FragmentPracticeDomesticStep2Binding::class.java
) {

    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack
    private val insetsSubscriber by inject<InsetsSubscriber>()
    /**
     * Written only by the insets collector and read by the touch listeners from setupUI.
     */
    var isKeyboardVisible = false
    /**
     * Replaced on each continue click; onResume pushes it back into the fields only when it is
     * non-empty.
     */
    private var listOptions = mutableListOf<String>()

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        // Walks the whole view tree from the root, so any view added to the layout later is not
        // covered.
        setupUI(view = binding.practiceDomesticStep2RootCL)
        val dataStep = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_STEP_DATA) as? PracticeStepData
            }
        }
        dataStep?.let { stepData ->
            binding.practiceDomesticStep2Toolbar.apply {
                setShowText(getStepTitle(stepNumber = stepData.stepNumber))
                setTextFont(R.font.roboto_medium)
                setTextSize(16)
                setTitleColor(R.color.white_70)
            }
            binding.practiceDomesticStep2SubtitleTextToolbar.text = stepData.title?.getString(requireContext())
            // The back button appears only from step 2 onward, because step 1 has no previous
            // step.
            binding.practiceDomesticStep2Toolbar.setBackButtonVisibility(stepData.stepNumber > 1)
            binding.practiceDomesticStep2Toolbar.backButton.setDebounceClick {
                stepCallBack?.previousStep()
            }
            binding.practiceDomesticStep2Toolbar.rightContainer.onClick {
                stepCallBack?.onInfoPupUpClicked()
            }
        }

        binding.practiceDomesticStep2ContinueBtn.setDebounceClick {
            // The entered texts are saved before the callback runs, so they can be restored if the
            // fragment resumes again.
            listOptions = binding.stepDynamicView.getDataFromTextFields() as MutableList<String>
            stepCallBack?.continueStep(StepCallBackData.SubmitDomesticsAttitudes(listOptions))
        }
        setupStepDynamicView()
        handleSystemKeyboardDisplay()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupUI(view: View) {
        // Views of these types and their subclasses get no listener. The recursion below still
        // descends into excluded containers such as ConstraintLayout and FrameLayout.
        if ((view !is TextInputEditText) && (view !is AppCompatTextView) && (view !is TextInputLayout)
            && (view !is ConstraintLayout) && (view !is ImageView) && (view !is FrameLayout)) {
            view.setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                if (isKeyboardVisible) {
                    view.performClick()
                    hideKeyboard()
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

    private fun setupStepDynamicView() {
        binding.stepDynamicView.setListener(object : StepDynamicViewListener {
            override fun onLastTextFieldClicked() {
                super.onLastTextFieldClicked()
            }

            override fun onTextFieldAdded() {
                // Waits 350 ms after a field is added, then scrolls to the bottom.
                scrollNestedViewWithDelay(350L)
            }

            override fun onStateChanged(state: StepDynamicState) {
                // Continue is enabled only in the ACTIVE state; every other state disables it.
                binding.practiceDomesticStep2ContinueBtn.isEnabled = state == StepDynamicState.ACTIVE
            }
        })
    }

    private fun handleSystemKeyboardDisplay() {
        viewLifecycleOwner.lifecycleScope.launch {
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { insets ->
                    isKeyboardVisible = insets.ime.isVisible
                    // The continue button is hidden while the keyboard is shown and visible
                    // otherwise.
                    val visibilityBtn = if (!isKeyboardVisible) View.VISIBLE else View.GONE
                    binding.practiceDomesticStep2ContinueBtn.visibility = visibilityBtn
                    // Scrolls by the focused view's y offset, or by 0 when there is no activity or
                    // no focused view.
                    binding.nestedScrollView.smoothScrollBy(0, activity?.currentFocus?.y?.toInt() ?: 0)
                    if (!isKeyboardVisible) {
                        // Dropping focus when the keyboard closes means a later show of the
                        // keyboard starts with no focused field.
                        view?.clearFocus()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        if (listOptions.isNotEmpty()) {
            binding.stepDynamicView.setTextFieldsWithData(listOptions)
        }
    }

    private fun scrollNestedViewWithDelay(timeMills: Long) {
        launchWhenLifecycleAtLeast(state = Lifecycle.State.RESUMED) {
            delay(timeMills)
            // smoothScrollTo clamps the target to the scroll range, so any content shorter than
            // 10000 px ends up scrolled to its bottom.
            binding.nestedScrollView.smoothScrollTo(0, 10000)
        }
    }

    companion object {
        /**
         * Bundle key that newInstance writes and setupView reads.
         */
        private const val ARG_STEP_DATA = "DomesticStep2Fragment.arg_prac_step_data"

        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack
        ): DomesticStep2Fragment {
            val fragment = DomesticStep2Fragment()
            // The step data goes into the arguments so that it survives recreation of the
            // fragment.
            fragment.arguments = bundleOf(
                ARG_STEP_DATA to step
            )
            // The callback is not in the arguments, so a fragment recreated from saved state takes
            // its host, which passes itself as the callback.
            fragment.stepCallBack = stepCallBack
            return fragment
        }
    }

}
