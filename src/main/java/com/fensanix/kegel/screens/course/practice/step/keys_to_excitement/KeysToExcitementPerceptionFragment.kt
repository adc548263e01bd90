/*
 * Shows four localized perception options in a list, enables Continue once one is picked, and
 * sends the chosen text to the step callback as a step-1 or step-3 submission. setupView fills the
 * body text, then the adapter, then the button. The fragment keeps only currentIndex, which it
 * feeds back into the adapter each time the view is set up.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeKeysToExcitementPerceptionBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar

class KeysToExcitementPerceptionFragment :
    BaseStepFragment<FragmentPracticeKeysToExcitementPerceptionBinding>(
        FragmentPracticeKeysToExcitementPerceptionBinding::class.java
    ) {

    /**
     * Bundle key for the step data; newInstance reads it inside apply, so it resolves on the new
     * fragment.
     */
    override var ARG_STEP_DATA: String = "KeysToExcitementPerceptionFragment.arg_prac_step_data"

    /**
     * Lazy because getString needs an attached context; list order fixes positions 0 to 3.
     */
    private val selectionList: List<String> by lazy {
        listOf(
            getString(R.string.keys_to_excitement_key_auditory),
            getString(R.string.keys_to_excitement_key_visual),
            getString(R.string.keys_to_excitement_key_kinesthetic),
            getString(R.string.keys_to_excitement_key_auditory_digital)
        )
    }

    /**
     * -1 means nothing chosen; it changes only when Continue is clicked.
     */
    private var currentIndex: Int = -1
    /**
     * Selecting any row enables Continue; one adapter instance is reused across setups.
     */
    private val selectionAdapter: SelectionAdapter by lazy {
        SelectionAdapter {
            binding.keysToExcitementSelectionContinueBtn.isEnabled = true
        }.apply { setData(selectionList) }
    }

    override var toolbar: TextToolbar
        get() = binding.keysToExcitementSelectionToolbar
        set(value) {/*not impl*/
        }
    override var subtitleTextView: TextView
        get() = binding.keysToExcitementSelectionSubtitleTextToolbar
        set(value) {/*not impl*/
        }

    override fun setupView() {
        super.setupView()
        setupBodyText()
        setupAdapter()
        setupButton()
    }

    private fun setupBodyText() = with(binding) {
        keysToExcitementSelectionTextView.setTextId(
            if (stepData?.stepNumber == 1) R.string.keys_to_excitement_step_1_body
            else R.string.keys_to_excitement_step_3_body
        )
    }

    private fun setupAdapter() = with(binding) {
        // Restores the last submitted choice, if any.
        keysToExcitementSelectionRecycler.adapter = selectionAdapter.apply {
            setIndex(currentIndex)
        }
    }

    private fun setupButton() = with(binding) {
        keysToExcitementSelectionContinueBtn.apply {
            // Enabled at setup only when the adapter already holds a selection.
            isEnabled = selectionAdapter.currentSelection.first != null
            setDebounceClick {
                selectionAdapter.currentSelection.apply {
                    // The casts assume a selection exists, which the enabled state guards.
                    currentIndex = second as Int
                    stepCallBack?.continueStep(
                        if (stepData?.stepNumber == 1) {
                            StepCallBackData.SubmitKeysToExcitementStep1(first as String)
                        } else {
                            StepCallBackData.SubmitKeysToExcitementStep3(first as String)
                        }
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(step: PracticeStepData, stepCallBack: StepCallBack) =
            KeysToExcitementPerceptionFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                // The callback is set on the instance, not put into the bundle.
                this.stepCallBack = stepCallBack
            }
    }
}
