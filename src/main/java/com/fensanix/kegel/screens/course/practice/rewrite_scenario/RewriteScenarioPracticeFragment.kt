/*
 * Runs a rewrite-scenario practice as a chain of child step fragments driven by the view model's
 * events. Each step event chooses a fragment class from the step's adapter type, updates the
 * segmented progress view, and puts the fragment into the container with a new back-stack entry.
 * User actions come back through this fragment's StepCallBack methods, or through chooseCallBack
 * for choice steps, and are passed to the view model. The view model then sends the next step or a
 * close or rate event. The close and rate events first fill the last progress segment and only
 * then leave or navigate to the end-lesson screen. A back press closes an open info pop-up first.
 * It is ignored while more than one child entry is stacked, and otherwise exits the practice.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentRewriteScenarioPracticeBinding
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import com.fensanix.kegel.screens.course.practice.step.ChooseCallBack
import com.fensanix.kegel.screens.course.practice.step.PracticeChooseStepFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepRegularTextFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RewriteScenarioPracticeFragment :
    BasePracticeInfoFragment<FragmentRewriteScenarioPracticeBinding>(
        FragmentRewriteScenarioPracticeBinding::class.java
    ), StepCallBack {

    companion object {
        /**
         * Passed to the progress view's prepare call. It equals the number of numbered steps,
         * STEP_1 to STEP_9, that the manager handles.
         */
        private const val STEP_QUANTITY = 9
    }

    /**
     * A missing course id becomes an empty string here. The view model, however, receives the raw
     * nullable value.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()

    override val practiceId: String
        get() = args.practiceId

    /**
     * Both ids come from the navigation arguments. args is a lazy delegate declared below, so it
     * resolves on first use and its position in the class does not matter.
     */
    private val viewModel: RewriteScenarioPracticeViewModel by viewModel {
        parametersOf(args.courseId, args.practiceId)
    }

    /**
     * Choice steps get this object instead of the fragment, so the two answers go to separate
     * view-model calls. Its previousStep goes straight to the view model without first checking
     * for an open info pop-up.
     */
    private val chooseCallBack = object : ChooseCallBack {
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
     * Every read starts a new transaction. showStepFragment therefore reads it once and works
     * inside apply, because reading it twice would produce two separate transactions.
     */
    private val transaction: FragmentTransaction get() = childFragmentManager.beginTransaction()

    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val args: RewriteScenarioPracticeFragmentArgs by navArgs()

    override fun setupView() {
        super.setupView()

        with(binding) {
            rewriteScenarioPracticeCloseButton.setDebounceClick {
                back()
            }
            rewriteScenarioPracticeStepProgressView.prepare(STEP_QUANTITY)
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.closePracticeEvent) {
            // The exit runs in the completion lambda, so it waits until the last segment finishes
            // filling.
            binding.rewriteScenarioPracticeStepProgressView.increaseProgressOfLastIndex {
                back()
            }
        }

        observe(viewModel.openRateScreenEvent) {
            binding.rewriteScenarioPracticeStepProgressView.increaseProgressOfLastIndex {
                val destination = SexologyDestination.EndLessonFromRewriteScenarioPracticeScreen(
                    args.courseId,
                    args.practiceId,
                    viewModel.courseName,
                    viewModel.practiceName,
                    false,
                )
                router.navigate(destination)
            }
        }

        observe(viewModel.showStepEvent) { stepData ->
            handleStepEvent(stepData)
        }
    }

    private fun handleStepEvent(stepData: RewriteScenarioStepData) {
        val stepFragment = getStepFragment(
            rewriteScenarioPracticeStepData = stepData.rewriteScenarioPracticeStepData,
            stepNumber = stepData.stepNumber
        )
        with(binding.rewriteScenarioPracticeStepProgressView) {
            // A null progress advances the bar by one index. Any other value sets the bar directly
            // to that progress.
            if (stepData.progress == null) {
                increaseIndex()
            } else {
                setProgress(stepData.progress)
            }
        }
        showStepFragment(
            stepFragment = stepFragment,
            backStackName = stepData.rewriteScenarioPracticeStepData.title.getString(requireContext()),
            isNeedAnimation = stepData.isNeedAnimation,
        )
    }

    private fun getStepFragment(
        rewriteScenarioPracticeStepData: RewriteScenarioPracticeStepData,
        stepNumber: Int,
    ): BaseFragment<*> {
        // Any type other than the three listed, including an unrecognised value, falls back to the
        // bold text fragment.
        return when (PracticeStepType.getTypeByValue(rewriteScenarioPracticeStepData.adapterType)) {
            PracticeStepType.TEXT_BOLD -> {
                PracticeStepBoldTextFragment.newInstance(
                    step = rewriteScenarioPracticeStepData.toPracticeStepData(),
                    stepCallBack = this,
                )
            }

            PracticeStepType.TEXT_REGULAR -> {
                PracticeStepRegularTextFragment.newInstance(
                    step = rewriteScenarioPracticeStepData.toPracticeStepData(),
                    stepCallBack = this,
                )
            }

            PracticeStepType.CHOOSE -> {
                PracticeChooseStepFragment.newInstance(
                    step = rewriteScenarioPracticeStepData.toChooseStepData(stepNumber),
                    stepCallBack = chooseCallBack,
                )
            }

            else -> {
                PracticeStepBoldTextFragment.newInstance(
                    step = rewriteScenarioPracticeStepData.toPracticeStepData(),
                    stepCallBack = this,
                )
            }
        }
    }

    private fun showStepFragment(
        stepFragment: BaseFragment<*>,
        backStackName: String,
        isNeedAnimation: Boolean,
    ) {
        transaction.apply {
            if (isNeedAnimation) {
                // The four animations are enter, exit, pop-enter and pop-exit, so popping the back
                // stack slides the other way. Without animation, the replace happens with no
                // transition.
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
            replace(R.id.rewriteScenarioPracticeFragmentContainer, stepFragment)
            // Each shown step adds one entry. handleOnBackPressed depends on this count.
            addToBackStack(backStackName)
            commit()
        }
    }

    override fun continueStep() {
        viewModel.showNextStep()
    }

    /**
     * Continues that carry data are ignored. Only the no-argument continueStep moves to the next
     * step.
     */
    override fun continueStep(data: StepCallBackData) {
        // NO OP
    }

    override fun continueHalfStep(data: StepCallBackData) {
        // NO OP
    }

    override fun previousStep(data: StepCallBackData?) {
        // An open pop-up takes priority, so this press only closes it and the step does not
        // change.
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
            return
        }
        viewModel.shownPreviousStep()
    }

    override fun onInfoPupUpClicked() {
        hideKeyboard()
        showInfoPopUp()
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The base class handles the back press while the pop-up is shown.
        if (isInfoPopUpShown()) {
            super.handleOnBackPressed(callback)
            return
        }
        // With more than one step stacked, the system back press is swallowed. It only exits when
        // a single entry remains.
        if (childFragmentManager.backStackEntryCount > 1) {
            // NO OP
        } else {
            back()
        }
    }

    private fun back() {
        backToFirstSexologyLaunchFragment()
    }

    override fun finish() {
        // Differs from back() only in explicitly passing false to
        // backToFirstSexologyLaunchFragment.
        backToFirstSexologyLaunchFragment(false)
    }
}
