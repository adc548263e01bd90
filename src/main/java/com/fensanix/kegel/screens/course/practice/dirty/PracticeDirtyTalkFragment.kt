/*
 * Runs a practice as a series of child step fragments driven by the view model. Each emitted
 * DirtyTalkStepData goes to handleStepEvent, which picks a fragment by the step's type and shows
 * it with its resolved title. Step fragments report back either to this fragment or, for choice
 * steps, to chooseCallBack, which forwards to the view model. Back presses are decided by the info
 * pop-up, the child back-stack size and the name of its bottom entry, and the rate-screen event
 * leads to the end-lesson destination.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseFragment
import com.fensanix.kegel.screens.course.practice.single.SinglePracticeBaseVM
import com.fensanix.kegel.screens.course.practice.step.ChooseCallBack
import com.fensanix.kegel.screens.course.practice.step.PracticeChooseStepFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenFragment
import com.fensanix.kegel.screens.course.practice.step.green_list.PracticeStepGreenListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeDirtyTalkFragment : SinglePracticeBaseFragment<DirtyTalkStepData>(){

    /**
     * Bound to the navigation controller; used here only for the end-lesson navigation.
     */
    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val args: PracticeDirtyTalkFragmentArgs by navArgs()

    /**
     * A missing course id in the arguments falls back to an empty string here, while the
     * end-lesson navigation passes the raw argument instead.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()
    override val practiceId: String
        get() = args.practiceId

    /**
     * Same instance as practiceViewModel, exposed to the base class through its generic type.
     */
    override val viewModel: SinglePracticeBaseVM<DirtyTalkStepData>
        get() = practiceViewModel

    override fun setupObservers() {
        super.setupObservers()
        // The base observers are registered first, then the navigation is passed as the block to
        // increaseProgressOfLastIndex rather than called directly.
        observe(viewModel.openRateScreenEvent) {
            increaseProgressOfLastIndex {
                router.navigate(
                    SexologyDestination.EndLessonFromBridgePracticeScreen(
                        args.courseId,
                        args.practiceId,
                        viewModel.courseName,
                        viewModel.practiceName,
                        false
                    )
                )
            }
        }
    }

    /**
     * Created lazily by Koin with the course and practice ids, which are read from the navigation
     * arguments when it is first accessed.
     */
    private val practiceViewModel: PracticeDirtyTalkViewModel by viewModel {
        parametersOf(
            courseId,
            practiceId
        )
    }

    override fun handleStepEvent(stepData: DirtyTalkStepData) {
        val stepFragment = getStepFragment(
            stepData.dirtyTalkPracticeStepData, stepData.stepNumber
        )
        // The title is resolved with requireContext, so this must run while the fragment is
        // attached.
        showStepFragment(
            stepFragment,
            stepData.dirtyTalkPracticeStepData.title.getString(requireContext()),
            stepData.isNeedAnimation
        )
    }

    /**
     * Maps the step's type value to a fragment. Every branch except CHOOSE builds its data with
     * toPracticeStepData and passes this fragment as the callback. CHOOSE uses toChooseStepData
     * and chooseCallBack instead. Unmatched types fall back to the bold-text step.
     */
    private fun getStepFragment(
        delightPracticeStepData: PracticeDirtyTalkHelper.DirtyTalkPracticeStepData,
        stepNumber: Int
    ): BaseFragment<*> {
        return when (PracticeStepType.getTypeByValue(delightPracticeStepData.type)) {
            PracticeStepType.DIRTY_TALK -> {
                WriteDownPhrasesStepFragment.newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber), this
                )
            }
            PracticeStepType.GREEN_LIST -> {
                PracticeStepGreenListFragment.newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber), this
                )
            }
            PracticeStepType.TEXT_BOLD -> {
                PracticeStepBoldTextFragment.newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber), this
                )
            }
            PracticeStepType.CHOOSE -> {
                PracticeChooseStepFragment.newInstance(
                    delightPracticeStepData.toChooseStepData(stepNumber), this.chooseCallBack
                )
            }
            PracticeStepType.GREEN -> {
                PracticeStepGreenFragment.newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber), this
                )
            }
            else -> {
                PracticeStepBoldTextFragment.newInstance(
                    delightPracticeStepData.toPracticeStepData(stepNumber), this
                )
            }
        }
    }

    companion object  {
        /**
         * Compared with the name of the bottom back-stack entry to recognise the first step of the
         * first stage.
         */
        private const val FIRST_STAGE_FIRST_FRAGMENT_NAME = "Write down phrases"
    }

    /**
     * Example: with two child entries whose bottom entry has this name, the top one is popped.
     * With three or more entries, or two entries whose bottom name differs, no branch runs.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        when {
            // If the info pop up is shown, let the base class handle back press.
            isInfoPopUpShown() -> super.handleOnBackPressed(callback)
            // If back stack size is 1 or less, finish the practice.
            (childFragmentManager.backStackEntryCount <= 1) -> finish()

            // If back stack size is 2 and entry at 0's name equals FIRST_STAGE_FIRST_FRAGMENT_NAME, pop last fragment and sync VM's current step.
            (
                (childFragmentManager.backStackEntryCount == 2) && (
                    childFragmentManager.getBackStackEntryAt(
                        0
                    ).name == FIRST_STAGE_FIRST_FRAGMENT_NAME
                    )
                ) -> {
                // Popping the child and stepping the view model back together keeps its current
                // step matched to the fragment shown; popBackStack only enqueues the pop.
                childFragmentManager.popBackStack()
                practiceViewModel.shownPreviousStep()
            }
        }
    }

    override fun onInfoPupUpClicked() {
        // The keyboard is hidden before the pop-up opens; the choice callback's version shows the
        // pop-up without doing this.
        hideKeyboard()
        showInfoPopUp()
    }

    /**
     * Used only for choice steps. It routes positive and negative answers to the view model's two
     * continue paths.
     */
    private val chooseCallBack = object : ChooseCallBack {

        override fun onPositiveButtonClick() {
            practiceViewModel.continueWithPositiveChose()
        }

        override fun onNegativeButtonClick() {
            practiceViewModel.continueWithNegativeChose()
        }

        override fun previousStep() {
            // Unlike a back press, this moves only the view model back and pops no child fragment
            // here.
            practiceViewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }
}
