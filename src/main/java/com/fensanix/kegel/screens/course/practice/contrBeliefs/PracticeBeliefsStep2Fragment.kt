/*
 * Shows one step of the beliefs practice: the toolbar is set up from the PracticeStepData in the
 * arguments, and the belief strings are listed in a RecyclerView through BeliefsAdapter. Picking
 * an item enables the continue button. Pressing it sends the adapter's current selection to the
 * StepCallBack as SubmitIdentifyCoreBelief and keeps its index, so the adapter gets that selection
 * back when the view is built again.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.os.Build
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeBeliefsStep2Binding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.util.LastItemBottomMarginDecorator
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData

class PracticeBeliefsStep2Fragment : BaseFragment<FragmentPracticeBeliefsStep2Binding>(
    FragmentPracticeBeliefsStep2Binding::class.java
) {
    /**
     * The lambda only ever enables the continue button; nothing in this fragment disables it again
     * after a pick.
     */
    private val selectionAdapter by lazy {
        BeliefsAdapter {
            binding.practiceBeliefsStep2ContinueBtn.isEnabled = true
        }
    }

    /**
     * When the field is null, as in a fragment the system re-created, the getter falls back to the
     * parent fragment if it implements StepCallBack; otherwise calls through it are skipped.
     */
    private var stepCallBack: StepCallBack? = null
        get() = field ?: parentFragment as? StepCallBack

    /**
     * Stays -1 until continue is pressed, then holds the selected position so setIndex can restore
     * it.
     */
    private var currentIndex = -1

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlyIme

    override fun setupView() {
        super.setupView()
        with(binding) {
            // If the step data is missing, the whole toolbar block is skipped, including the back
            // and info click handlers.
            arguments?.let { arg ->
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arg.getParcelable(ARG_STEP_DATA, PracticeStepData::class.java)
                } else {
                    // Before API 33 the untyped call is used, and the safe cast turns a wrong type
                    // into null.
                    @Suppress("DEPRECATION")
                    arg.getParcelable(ARG_STEP_DATA) as? PracticeStepData
                }
                data?.let { stepData ->
                    practiceBeliefsStep2Toolbar.setShowText(getStepTitle(stepData.stepNumber))
                    practiceBeliefsStep2Toolbar.setTextFont(R.font.roboto_medium)
                    practiceBeliefsStep2Toolbar.setTextSize(16)
                    practiceBeliefsStep2Toolbar.setTitleColor(R.color.white_70)
                    practiceBeliefsStep2SubtitleTextToolbar.text = stepData.title?.getString(requireContext())
                    // Step 1 hides the back button; any later step shows it.
                    practiceBeliefsStep2Toolbar.setBackButtonVisibility(isVisible = stepData.stepNumber > 1)

                    // backButton
                    practiceBeliefsStep2Toolbar.backButton.setDebounceClick {
                        stepCallBack?.previousStep()
                    }
                    practiceBeliefsStep2Toolbar.rightContainer.onClick {
                        stepCallBack?.onInfoPupUpClicked()
                    }
                }
            }

            // With no belief list in the arguments, the adapter keeps whatever data it already
            // had.
            arguments?.getStringArrayList(ARG_STEP_BELIEFS)?.let { list ->
                selectionAdapter.setData(list)
            }
            beliefsRV.adapter = selectionAdapter.apply {
                setIndex(currentIndex)
            }
            // Gives the last list item a bottom margin of 16 converted by toDp; it is skipped when
            // the fragment has no context.
            context?.toDp(16)?.let {
                beliefsRV.addItemDecoration(LastItemBottomMarginDecorator(it))
            }

            practiceBeliefsStep2ContinueBtn.apply {
                // Starts enabled only when the adapter already reports a selected belief, for
                // example one restored through setIndex.
                isEnabled = selectionAdapter.getCurrentSelection().first != null

                setDebounceClick {
                    val currentSelection = selectionAdapter.getCurrentSelection()
                    // The index is stored before the callback, so it survives if the host replaces
                    // this view.
                    currentIndex = currentSelection.second
                    stepCallBack?.continueStep(
                        StepCallBackData.SubmitIdentifyCoreBelief(currentSelection.first)
                    )
                }
            }
        }
    }

    companion object {

        private const val ARG_STEP_DATA = "PracticeBeliefsStep2Fragment.arg_prac_step_data"
        private const val ARG_STEP_BELIEFS = "PracticeBeliefsStep2Fragment.arg_prac_step_beliefs_data"


        fun newInstance(
            step: PracticeStepData,
            stepCallBack: StepCallBack,
            beliefs: List<String>
        ): PracticeBeliefsStep2Fragment {
            return PracticeBeliefsStep2Fragment().apply {
                arguments = bundleOf(
                    ARG_STEP_DATA to step,
                    ARG_STEP_BELIEFS to beliefs
                )
                // The callback is kept in a plain field, not in the arguments. A fragment the
                // system re-creates gets its arguments back and takes its host, which passes
                // itself as the callback.
                this.stepCallBack = stepCallBack
            }
        }
    }
}
