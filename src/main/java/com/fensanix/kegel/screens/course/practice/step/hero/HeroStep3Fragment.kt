/*
 * Shows the third hero practice step: the step's options are listed in a recycler, and the
 * Continue button saves the step through the view model and then moves on via the step callback.
 * The Share button sends the options as text. setupView wires keyboard dismissal, then the
 * buttons, then the options list. newInstance puts the step into the arguments under ARG_STEP_DATA
 * and stores the callback on the new fragment.
 */
package com.fensanix.kegel.screens.course.practice.step.hero

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeHeroStep3Binding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeroStep3Fragment :
    BaseHeroAnimationFragment<FragmentPracticeHeroStep3Binding>(FragmentPracticeHeroStep3Binding::class.java) {

    /**
     * Key under which newInstance puts the step data into the fragment's arguments.
     */
    override var ARG_STEP_DATA: String = "HeroStep3Fragment.arg_prac_step_data"

    private val viewModel: HeroStep3ViewModel by viewModel()

    private val featureAdapter = DelegatesAdapter(getMimicFeaturesItemDelegate())

    override var toolbar: TextToolbar
        get() = binding.practiceHeroStep3Toolbar
        set(_) {}

    override var subtitleTextView: TextView
        get() = binding.practiceHeroStep3SubtitleTextToolbar
        set(_) {}

    /**
     * Falls back to an empty list when stepData, its blueData or its options is null, so the list
     * and the shared text are simply empty.
     */
    val options: List<String> get() = stepData?.blueData?.options.orEmpty()

    override fun setupView() {
        super.setupView()
        handleSystemKeyboardHide()
        setupButtons()
        setupOptions()
    }

    private fun setupOptions() {
        binding.practiceHeroStep3FeaturesRV.adapter = featureAdapter
        featureAdapter.submitList(options)
    }

    private fun handleSystemKeyboardHide() {
        // Only the root's direct children are visited, and EditText children are skipped so that
        // tapping a field does not hide the keyboard.
        binding.root.children
            .filter { it !is EditText }
            .forEach { view ->
                view.setOnTouchListener { v, _ ->
                    v.performClick()
                    hideKeyboard()
                    // Returning false leaves the touch unconsumed, so each view still handles it
                    // normally after the keyboard is hidden.
                    false
                }
            }
    }

    private fun setupButtons() = with(binding) {
        practiceHeroStep3ContinueBtn.setDebounceClick {
            // The save is launched asynchronously, so continueStep runs without waiting for it to
            // finish.
            viewModel.saveHeroPractice(stepData)
            stepCallBack?.continueStep()
        }
        practiceHeroStep3ShareButton.setDebounceClick {
            // The shared text is the practice name, the body text, a blank line and then one
            // option per line.
            with(DataSender) { this@HeroStep3Fragment.shareText(
                getString(R.string.hero_practice_name) + "\n" + getString(R.string.hero_step_3_body_text) + "\n\n" +
                    options.joinToString("\n")
            ) }
        }
    }

    companion object {

        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack): HeroStep3Fragment =
            HeroStep3Fragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                this.stepCallBack = stepCallBack
            }
    }
}
