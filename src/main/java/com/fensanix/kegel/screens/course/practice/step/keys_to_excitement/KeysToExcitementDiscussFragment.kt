/*
 * Shows one practice step as a list of headed "give" and "get" options, with buttons to continue
 * or share that content as text. prepareDiscussItems builds both the list and the shared text from
 * the step's blueData options, so the two keep the same order. newInstance puts the step in the
 * arguments and sets stepCallBack, which the continue button calls.
 */
package com.fensanix.kegel.screens.course.practice.step.keys_to_excitement

import android.widget.TextView
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentPracticeKeysToExcitementDiscussBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.framework.util.LastItemBottomMarginDecorator
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.views.TextToolbar

class KeysToExcitementDiscussFragment :
    BaseStepFragment<FragmentPracticeKeysToExcitementDiscussBinding>(
        FragmentPracticeKeysToExcitementDiscussBinding::class.java
    ) {

    override var ARG_STEP_DATA = "KeysToExcitementDiscussFragment.arg_prac_step_data"

    /**
     * Registers one delegate per DiscussItem subclass.
     */
    private val discussAdapter by lazy {
        DelegatesAdapter<DiscussItem>(
            titleItemDelegate,
            contentItemDelegate
        )
    }

    /**
     * The setters are empty, so assignments are ignored and the bound views are always returned.
     */
    override var toolbar: TextToolbar
        get() = binding.keysToExcitementDiscussToolbar
        set(value) {}
    override var subtitleTextView: TextView
        get() = binding.keysToExcitementDiscussTextToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        setupAdapter()
        setupButton()
    }

    private fun setupAdapter() {
        with(binding.keysToExcitementDiscussRecycler) {
            adapter = discussAdapter
            // Bottom margin under the last row is 64 converted by toDp; with no context, the raw
            // 64 is used.
            addItemDecoration(LastItemBottomMarginDecorator(context?.toDp(64) ?: 64))
        }
        // If stepData, blueData or options is null, nothing is submitted and the list stays empty.
        stepData?.blueData?.options?.let { options ->
            discussAdapter.submitList(prepareDiscussItems(options))
        }
    }

    private fun setupButton() {
        binding.keysToExcitementDiscussContinueBtn.setDebounceClick {
            // Does nothing if stepCallBack was never set.
            stepCallBack?.continueStep()
        }
        binding.keysToExcitementDiscussShareButton.setDebounceClick {
            val title = getString(R.string.keys_to_mutual_arousal)
            // With no options, the shared text holds only the title and the two headings.
            val options = stepData?.blueData?.options ?: arrayListOf()
            // Shared text is the title, a blank line, then every item's string separated by blank
            // lines.
            with(DataSender) { this@KeysToExcitementDiscussFragment.shareText(
                "$title\n\n${
                    prepareDiscussItems(options).joinToString(
                        separator = "\n\n",
                        transform = DiscussItem::string
                    )
                }"
            ) }
        }
    }

    // First options belong to the "give" section, last ones to the "get" section
    private fun prepareDiscussItems(options: List<String>): List<DiscussItem> = arrayListOf<DiscussItem>().apply {
        // With six options, indices 0 to 2 go under the give heading and 3 to 5 under get; with
        // four, indices 1 and 2 appear in both sections.
        add(DiscussItem.Title(getString(R.string.keys_to_excitement_step_5_ways_to_give)))
        addAll(
            options
                .take(OPTIONS_IN_ONE_DATA_SET)
                .mapOptions()
        )
        add(DiscussItem.Title(getString(R.string.keys_to_excitement_step_5_ways_to_get)))
        addAll(
            options
                .takeLast(OPTIONS_IN_ONE_DATA_SET)
                .mapOptions()
        )
    }

    private fun List<String>.mapOptions() = map { DiscussItem.Content(it) }

    companion object {
        /**
         * Number of options taken for each section.
         */
        private const val OPTIONS_IN_ONE_DATA_SET = 3

        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack
        ) = KeysToExcitementDiscussFragment().apply {
            arguments = bundleOf(ARG_STEP_DATA to step)
            // The callback is kept only as a field, unlike the step, which goes into the arguments
            // bundle.
            this.stepCallBack = stepCallBack
        }
    }
}
