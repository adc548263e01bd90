/*
 * Runs a multi-step bridge practice by turning each step emitted by the practice view model into a
 * child step fragment and showing it under its stage title. Button presses inside those child
 * fragments come back through the callback objects held here and are forwarded to the same view
 * model, which then emits the next step. When the view model signals the rate screen, progress for
 * the last index is increased first, and only then does the router open the end-of-lesson screen.
 * Back presses are resolved against the child fragment manager's back stack, finishing the
 * practice only when one entry or none is left.
 */
package com.fensanix.kegel.screens.course.practice.bridge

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
import com.fensanix.kegel.screens.course.practice.step.text_bold_repeat.TextBoldRepeatStepCallBack
import com.fensanix.kegel.screens.course.practice.step.text_bold_repeat.TextBoldRepeatStepFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeBridgeFragment : SinglePracticeBaseFragment<BridgeStepData>() {

    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val args: PracticeBridgeFragmentArgs by navArgs()
    /**
     * Created lazily with courseId and practiceId, which both read navigation arguments, so the
     * first access must happen once the fragment has its arguments.
     */
    private val practiceViewModel: PracticeBridgeViewModel by viewModel {
        parametersOf(courseId, practiceId)
    }

    override val courseId get() = args.courseId.orEmpty()
    override val practiceId get() = args.practiceId
    override val viewModel: SinglePracticeBaseVM<BridgeStepData> get() = practiceViewModel

    override fun setupObservers() {
        super.setupObservers()
        // Navigation sits inside the increaseProgressOfLastIndex callback, so the end screen opens
        // only after that progress step completes; the destination gets the raw nullable
        // args.courseId rather than the orEmpty value used for the view model.
        observe(viewModel.openRateScreenEvent) {
            increaseProgressOfLastIndex {
                router.navigate(
                    SexologyDestination.EndLessonFromBridgePracticeScreen(
                        courseId = args.courseId,
                        lessonId = args.practiceId,
                        courseName = viewModel.courseName,
                        lessonName = viewModel.practiceName,
                        isNeedShowAllLesson = false,
                    ),
                )
            }
        }
    }

    override fun handleStepEvent(stepData: BridgeStepData) {
        val fragment = getStepFragment(stepData.bridgeStepData, stepData.currentStepNumber)
        // Resolving the title needs requireContext, so this must only run while the fragment is
        // attached.
        val stageTitle = stepData.bridgeStepData.title.getString(requireContext())
        showStepFragment(fragment, stageTitle, stepData.withPreviousButton)
    }

    /**
     * Maps the step's type value to a step fragment; any type not listed, including one
     * getTypeByValue cannot match, falls back to the bold-text step, and CHOOSE_PROBLEM uses
     * neither the step data nor the step number.
     */
    private fun getStepFragment(bridgeStepData: BridgePracticeStepData, stepNumber: Int): BaseFragment<*> {
        return when (PracticeStepType.getTypeByValue(bridgeStepData.type)) {
            // GREEN and TEXT_BOLD steps receive this fragment itself as their listener, whereas
            // the other types get one of the dedicated callback objects below.
            PracticeStepType.GREEN -> PracticeStepGreenFragment.newInstance(bridgeStepData.toPracticeStepData(stepNumber), this)
            PracticeStepType.CHOOSE -> PracticeChooseStepFragment.newInstance(bridgeStepData.toChooseStepData(stepNumber), chooseCallBack)
            PracticeStepType.CHOOSE_PROBLEM -> PracticeChooseProblemFragment.newInstance(chooseProblemCallBack)
            PracticeStepType.TEXT_BOLD -> PracticeStepBoldTextFragment.newInstance(bridgeStepData.toPracticeStepData(stepNumber), this)
            PracticeStepType.TEXT_BOLD_CHOSE -> TextBoldRepeatStepFragment.newInstance(bridgeStepData.toDelightStepData(), stepNumber, textBoldRepeatStepCallBack)
            else -> PracticeStepBoldTextFragment.newInstance(bridgeStepData.toPracticeStepData(stepNumber), this)
        }
    }

    /**
     * Kept as a field so every choose step shares one listener; the positive and negative answers
     * call different view model methods so it can branch on the choice.
     */
    private val chooseCallBack = object : ChooseCallBack {
        override fun onPositiveButtonClick() {
            practiceViewModel.continueWithPositiveChose()
        }

        override fun onNegativeButtonClick() {
            practiceViewModel.continueWithNegativeChose()
        }

        override fun previousStep() {
            practiceViewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    /**
     * Lets the repeat step either advance, repeat, or go back, each mapped to one view model call.
     */
    private val textBoldRepeatStepCallBack = object : TextBoldRepeatStepCallBack {
        override fun continueStep() {
            practiceViewModel.showNextStep()
        }

        override fun repeat() {
            practiceViewModel.repeat()
        }

        override fun previousStep() {
            practiceViewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    /**
     * Hands the selected problem to the view model, which decides the following step from it.
     */
    private val chooseProblemCallBack = object : ChooseProblemCallBack {
        override fun onButtonClick(problem: Problem) {
            practiceViewModel.onProblemSelected(problem)
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // While the info pop-up is visible, back is left to the base handling and the step stack
        // is not touched.
        if (isInfoPopUpShown()) {
            super.handleOnBackPressed(callback)
            return
        }
        with(childFragmentManager) {
            when {
                backStackEntryCount > 1 -> {
                    // With exactly two entries, back only pops when the second entry is named "The
                    // Bridge Technique (Stage 1/5)", and the view model is told to step back as
                    // well; every other depth above one does nothing here.
                    if (backStackEntryCount == 2 && getBackStackEntryAt(1).name == "The Bridge Technique (Stage 1/5)")
                        {
                            popBackStack()
                            practiceViewModel.shownPreviousStep()
                        }
                }
                else -> {
                    // One entry or none left means there is no earlier step to return to.
                    finish()
                }
            }
        }
    }

    override fun onInfoPupUpClicked() {
        // Hides the keyboard first so it does not stay over the pop-up.
        hideKeyboard()
        showInfoPopUp()
    }
}
