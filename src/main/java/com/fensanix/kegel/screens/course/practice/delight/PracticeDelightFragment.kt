/*
 * Runs a multi-step practice screen that a view model drives through events. Each step event
 * becomes a child step fragment, which is swapped into a container and given a back-stack entry.
 * Step fragments report user actions through this fragment, as StepCallBack, or through two
 * anonymous callback objects. These forward to view model methods such as showNextStep, repeat and
 * shownPreviousStep. Progress events drive the progress view. The close and rate-screen events run
 * their navigation inside the lambda passed to increaseProgressOfLastIndex.
 */
package com.fensanix.kegel.screens.course.practice.delight

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentPracticeDelightBinding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import com.fensanix.kegel.screens.course.practice.single.ProgressData
import com.fensanix.kegel.screens.course.practice.step.ChooseCallBack
import com.fensanix.kegel.screens.course.practice.step.PracticeChooseStepFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenFragment
import com.fensanix.kegel.screens.course.practice.step.text_bold_repeat.TextBoldRepeatStepCallBack
import com.fensanix.kegel.screens.course.practice.step.text_bold_repeat.TextBoldRepeatStepFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeDelightFragment :
    BasePracticeInfoFragment<FragmentPracticeDelightBinding>(FragmentPracticeDelightBinding::class.java),
    StepCallBack {

    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val args: PracticeDelightFragmentArgs by navArgs()

    /**
     * A null courseId argument becomes an empty string through orEmpty. The view model, however,
     * receives the raw nullable value.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()

    override val practiceId: String
        get() = args.practiceId

    /**
     * Koin passes courseId and practiceId, in that order, as constructor parameters to the view
     * model.
     */
    private val viewModel: PracticeDelightViewModel by viewModel {
        parametersOf(args.courseId, args.practiceId)
    }

    /**
     * Every read of this getter begins a new transaction on the child fragment manager. Callers
     * must read it once and reuse the result.
     */
    private val transaction: FragmentTransaction
        get() = childFragmentManager.beginTransaction()

    override fun setupView() {
        super.setupView()
        binding.practiceDelightCloseButton.setDebounceClick {
            // This is the only call that passes exit = true; finish and the close event use the
            // default false.
            navigateBack(exit = true)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.apply {
            observe(closePracticeEvent) {
                binding.practiceDelightProgressView.increaseProgressOfLastIndex {
                    navigateBack()
                }
            }
            // Each ProgressData case maps to a different call. IncreaseHalf calls increaseProgress
            // with 2, IncreasePartOf passes its own amountOfParts, and Decrease leaves the view
            // unchanged.
            observe(updateProgressEvent) {
                when (it) {
                    is ProgressData.Increase -> binding.practiceDelightProgressView.smartIncrease()
                    is ProgressData.IncreaseHalf -> binding.practiceDelightProgressView.increaseProgress(
                        2
                    )

                    is ProgressData.Decrease -> {}
                    is ProgressData.IncreasePartOf -> binding.practiceDelightProgressView.increaseProgress(it.amountOfParts)
                }
            }
            observe(openRateScreenEvent) {
                binding.practiceDelightProgressView.increaseProgressOfLastIndex {
                    // The end-lesson destination gets the raw args, plus courseName and
                    // practiceName from the base class, with isNeedShowAllLesson fixed to false.
                    router.navigate(
                        SexologyDestination.EndLessonFromDelightPracticeScreen(
                            args.courseId, args.practiceId,
                            courseName, practiceName,
                            isNeedShowAllLesson = false
                        )
                    )
                }
            }
            observe(showStepProgressEvent) {
                binding.practiceDelightProgressView.prepare(it)
            }
            observe(showStepEvent) {
                handleStepEvent(it)
            }
        }
    }

    private fun handleStepEvent(stepData: DelightStepData) {
        val stepFragment = getStepFragment(stepData.delightPracticeStepData, stepData.stepNumber)
        // The step title is resolved against the current context and later serves as the
        // back-stack entry name.
        val title = stepData.delightPracticeStepData.title.getString(requireContext())
        showStepFragment(stepFragment, title, stepData.isNeedAnimation)
    }

    private fun getStepFragment(
        delightPracticeStepData: DelightPracticeStepData,
        stepNumber: Int
    ): BaseFragment<*> {
        // A step type that matches no branch falls back to the bold-text step. TEXT_BOLD_CHOSE is
        // the only branch that gets the raw step data and step number; the others get converted
        // data.
        return when (PracticeStepType.getTypeByValue(delightPracticeStepData.type)) {
            PracticeStepType.TEXT_BOLD -> PracticeStepBoldTextFragment.newInstance(
                delightPracticeStepData.toPracticeStepData(stepNumber),
                stepCallBack = this
            )

            PracticeStepType.CHOOSE -> PracticeChooseStepFragment.newInstance(
                delightPracticeStepData.toChooseStepData(stepNumber),
                stepCallBack = chooseCallBack
            )

            PracticeStepType.TEXT_BOLD_CHOSE -> TextBoldRepeatStepFragment.newInstance(
                delightPracticeStepData,
                stepNumber,
                callBack = textBoldRepeatStepCallBack
            )

            PracticeStepType.GREEN -> PracticeStepGreenFragment.newInstance(
                delightPracticeStepData.toPracticeStepData(stepNumber),
                stepCallBack = this
            )

            else -> PracticeStepBoldTextFragment.newInstance(
                delightPracticeStepData.toPracticeStepData(stepNumber),
                stepCallBack = this
            )
        }
    }

    private fun showStepFragment(
        stepFragment: BaseFragment<*>,
        backStackName: String,
        isNeedAnimation: Boolean
    ) {
        // The local copy ensures the animations and the replace below land on one transaction
        // rather than on two separate ones.
        val transaction = transaction
        if (isNeedAnimation) {
            transaction.apply {
                // The four animations are enter, exit, pop-enter and pop-exit, so going back plays
                // in the mirrored direction.
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
        }
        // replace drops the previous step fragment from the container. addToBackStack keeps it
        // restorable under the step title. commit schedules the change rather than running it at
        // once.
        transaction
            .replace(R.id.practiceFragmentContainer, stepFragment)
            .addToBackStack(backStackName)
            .commit()
    }

    /**
     * Positive and negative choices go to separate view model methods. Unlike onInfoPupUpClicked
     * below, this path does not hide the keyboard before showing the pop-up.
     */
    private val chooseCallBack: ChooseCallBack = object : ChooseCallBack {

        override fun onPositiveButtonClick() {
            viewModel.continueWithPositiveChose()
        }

        override fun onNegativeButtonClick() {
            viewModel.continueWithNegativeChose()
        }

        override fun previousStep() {
            viewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    /**
     * The repeat step can advance, repeat the current step through viewModel.repeat, or go back.
     */
    private val textBoldRepeatStepCallBack: TextBoldRepeatStepCallBack = object : TextBoldRepeatStepCallBack {
        override fun continueStep() {
            viewModel.showNextStep()
        }

        override fun repeat() {
            viewModel.repeat()
        }

        override fun previousStep() {
            viewModel.shownPreviousStep()
        }

        override fun onInfoPupUpClicked() {
            showInfoPopUp()
        }
    }

    override fun continueStep(data: StepCallBackData) {
    }

    /**
     * Of the continue methods in this class, only this parameterless one advances the view model.
     */
    override fun continueStep() {
        viewModel.showNextStep()
    }

    override fun continueHalfStep(data: StepCallBackData) {
    }

    /**
     * When the info pop-up is open, a back request only closes it and the step stays. Otherwise
     * the view model shows the previous step. data is ignored.
     */
    override fun previousStep(data: StepCallBackData?) {
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
            return
        }
        viewModel.shownPreviousStep()
    }

    override fun onInfoPupUpClicked() {
        // The keyboard is hidden before the pop-up appears, so it does not stay over the pop-up.
        hideKeyboard()
        showInfoPopUp()
    }

    override fun finish() {
        navigateBack()
    }

    // Back press is only passed on while the info pop-up is open.
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // When the pop-up is closed, this override does nothing, so back presses do not move
        // between steps or leave the screen here.
        if (isInfoPopUpShown()) {
            super.handleOnBackPressed(callback)
        }
    }

    private fun navigateBack(exit: Boolean = false) {
        // Both the close button (exit = true) and the other exits (exit = false) return to the
        // first sexology launch fragment, differing only in this flag.
        backToFirstSexologyLaunchFragment(exit)
    }
}
