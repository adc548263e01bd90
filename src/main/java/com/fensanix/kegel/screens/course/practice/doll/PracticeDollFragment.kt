/*
 * Runs a practice one step at a time by putting one child fragment per step into a shared
 * container and adding a back-stack entry for each swap. The view model drives the screen through
 * observed events. It sends step data, progress-bar changes and close or finish signals, and the
 * fragment responds by replacing children, advancing the progress view or navigating away. Child
 * step fragments call back through StepCallBack to ask for the next step or to go back. A back
 * press first closes an open info pop-up. Otherwise it steps back one child entry and tells the
 * view model and the progress view to move back as well.
 */
package com.fensanix.kegel.screens.course.practice.doll

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentPracticeDollBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import com.fensanix.kegel.screens.course.practice.single.ProgressData
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PracticeDollFragment :
    BasePracticeInfoFragment<FragmentPracticeDollBinding>(FragmentPracticeDollBinding::class.java),
    StepCallBack {

    private val router: SexologyInternalRouter by injectRouterWithNavController()

    /**
     * Each read starts a new transaction, so every use must chain through to commit. Reading it
     * twice gives two separate transactions.
     */
    private val transaction: FragmentTransaction
        get() = childFragmentManager.beginTransaction()

    private val args: PracticeDollFragmentArgs by navArgs()

    /**
     * The view model receives the course and practice ids from the navigation arguments as
     * parameters.
     */
    private val viewModel: PracticeDollViewModel by viewModel {
        parametersOf(args.courseId, args.practiceId)
    }

    /**
     * A missing course id becomes an empty string here, while the router call below passes
     * args.courseId unchanged.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()

    override val practiceId: String
        get() = args.practiceId

    override fun setupView() {
        super.setupView()
        binding.practiceDollCloseButton.setDebounceClick {
            viewModel.onCloseClicked()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // When the practice is finished, the last progress segment is filled first and navigation
        // waits for that callback. Otherwise the screen leaves at once.
        observe(viewModel.closePracticeEvent) { isFinished ->
            if (isFinished) {
                binding.practiceDollProgressView.increaseProgressOfLastIndex { navigateBack() }
            } else {
                navigateBack()
            }
        }
        observe(viewModel.updateProgressEvent) {
            when (it) {
                is ProgressData.Increase -> {
                    binding.practiceDollProgressView.smartIncrease()
                }
                is ProgressData.IncreaseHalf -> {
                    // IncreaseHalf passes a fixed 2 to increaseProgress, while IncreasePartOf
                    // passes its own part count.
                    binding.practiceDollProgressView.increaseProgress(2)
                }
                // Decrease changes nothing here. Moving back is done in handleOnBackPressed
                // through decreaseIndex.
                ProgressData.Decrease -> {}
                is ProgressData.IncreasePartOf -> binding.practiceDollProgressView.increaseProgress(it.amountOfParts)
            }
        }

        observe(viewModel.openRateScreenEvent) { isThirdLevel ->
            binding.practiceDollProgressView.increaseProgressOfLastIndex {
                router.navigate(
                    SexologyDestination.EndLessonFromDollPracticeScreen(
                        courseId = args.courseId,
                        lessonId = args.practiceId,
                        courseName = viewModel.courseName,
                        lessonName = viewModel.practiceName,
                        isNeedShowAllLesson = false
                    )
                )
            }
        }
        observe(viewModel.showStepProgressEvent) {
            binding.practiceDollProgressView.prepare(it)
        }
        observe(viewModel.showStepEvent) {
            handleStepEvent(it)
        }
    }

    private fun handleStepEvent(stepData: DollStepData) {
        // A null title gives an empty back-stack name, so several entries can share that name.
        val backStackName = stepData.delightPracticeStepData.title?.getString(requireContext()) ?: ""
        showStepFragment(
            stepFragment = getStepFragment(stepData.delightPracticeStepData, stepData.stepNumber),
            backStackName = backStackName,
            isNeedAnimation = stepData.isNeedAnimation
        )
    }

    private fun getStepFragment(practiceStepData: PracticeStepData, stepNumber: Int): BaseFragment<*> {
        val stepType = PracticeStepType.getTypeByValue(practiceStepData.type)
        // TEXT_BOLD and every other type except GREEN get the bold-text fragment. The host passes
        // itself as the callback in both cases.
        val stepFragment = when (stepType) {
            PracticeStepType.TEXT_BOLD -> PracticeStepBoldTextFragment.newInstance(
                practiceStepData,
                this
            )
            PracticeStepType.GREEN -> PracticeStepGreenFragment.newInstance(practiceStepData, this)
            else -> PracticeStepBoldTextFragment.newInstance(practiceStepData, this)
        }
        return stepFragment
    }

    private fun showStepFragment(stepFragment: BaseFragment<*>, backStackName: String, isNeedAnimation: Boolean) {
        // The animations are set before replace so that they apply to it. The four ids are the
        // forward enter and exit pair followed by the pair used when this entry is popped.
        transaction
            .apply {
                if (isNeedAnimation) {
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
            }
            .replace(R.id.practiceFragmentContainer, stepFragment)
            .addToBackStack(backStackName)
            .commit()
    }

    override fun continueStep() {
        viewModel.showNextStep()
    }

    /**
     * Both continueStep overloads only advance the view model, and the callback data is not read.
     */
    override fun continueStep(data: StepCallBackData) {
        viewModel.showNextStep()
    }

    /**
     * Half-step requests do nothing in this practice.
     */
    override fun continueHalfStep(data: StepCallBackData) = Unit

    /**
     * A child's back request closes an open info pop-up first. Otherwise it is sent as a regular
     * back press.
     */
    override fun previousStep(data: StepCallBackData?) {
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
        } else {
            dispatchBackPressed()
        }
    }

    override fun onInfoPupUpClicked() {
        hideKeyboard()
        showInfoPopUp()
    }

    override fun finish() {
        navigateBack()
    }

    /**
     * If no pop-up is shown and isCanBackPress is false, no branch matches and nothing is done.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        when {
            isInfoPopUpShown() -> super.handleOnBackPressed(callback)
            isCanBackPress -> {
                // The view model and the progress index step back before the child entry is
                // popped, so all three stay in line.
                viewModel.shownPreviousStep()
                binding.practiceDollProgressView.decreaseIndex()
                // With one entry left, popping it empties the container, so the press is also
                // passed to the base handling. With more entries, only the top step is popped, so
                // 3 entries become 2.
                if (childFragmentManager.backStackEntryCount == 1) {
                    childFragmentManager.popBackStack()
                    super.handleOnBackPressed(callback)
                } else {
                    childFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Every exit path (closing, finishing and finish()) calls backToFirstSexologyLaunchFragment
     * with false.
     */
    private fun navigateBack() {
        backToFirstSexologyLaunchFragment(false)
    }
}
