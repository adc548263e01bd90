/*
 * Hosts the steps of a single practice in a child container and mirrors the view model's events
 * onto a progress view. The subclass turns each step event into a fragment and shows it through
 * showStepFragment, which pushes it onto the child back stack. Step fragments report back through
 * StepCallBack, and those calls go on to the view model. Back presses first close any info pop-up;
 * otherwise they roll the view model and the progress bar back one step and pop the child stack.
 */
package com.fensanix.kegel.screens.course.practice.single

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentPracticeSingleBaseBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData

/**
 *  Base fragment with practice single steps logic
 */
abstract class SinglePracticeBaseFragment<SD : SinglePracticeData> :
    BasePracticeInfoFragment<FragmentPracticeSingleBaseBinding>(
        FragmentPracticeSingleBaseBinding::class.java
    ),
    StepCallBack {

    /**
     * A getter, so each read begins a new child transaction; showStepFragment reads it once inside
     * apply, so all its calls land on that one transaction.
     */
    private val transaction: FragmentTransaction
        get() = childFragmentManager.beginTransaction()

    override fun setupView() {
        super.setupView()
        binding.practiceSingleCloseButton.setDebounceClick { finish() }
    }

    override fun setupObservers() {
        super.setupObservers()

        observe(viewModel.showStepEvent, ::handleStepEvent)
        observe(viewModel.showStepProgressEvent) {
            binding.practiceSingleProgressView.prepare(it)
        }
        observe(viewModel.closePracticeEvent) {
            // The navigation back is handed over as a callback to the progress view's last-index
            // increase, not run straight away.
            increaseProgressOfLastIndex {
                backToFirstSexologyLaunchFragment(false)
            }
        }
        observe(viewModel.updateProgressEvent) { progressData ->
            when (progressData) {
                is ProgressData.Increase -> {
                    binding.practiceSingleProgressView.smartIncrease()
                }

                is ProgressData.IncreaseHalf -> {
                    // Uses the part-based increase with 2 parts, which is the same call that
                    // IncreasePartOf(2) would make.
                    binding.practiceSingleProgressView.increaseProgress(2)
                }

                ProgressData.Decrease -> {
                    binding.practiceSingleProgressView.decreaseIndex()
                }

                is ProgressData.IncreasePartOf -> {
                    binding.practiceSingleProgressView.increaseProgress(progressData.amountOfParts)
                }
            }
        }
        observe(viewModel.showProgressEvent) { show ->
            if (show) {
                binding.practiceSingleProgressView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the bar's layout space.
                binding.practiceSingleProgressView.visibility = View.INVISIBLE
            }
        }
    }

    protected fun increaseProgressOfLastIndex(onEnd: () -> Unit) {
        binding.practiceSingleProgressView.increaseProgressOfLastIndex {
            onEnd.invoke()
        }
    }

    /**
     *  Show Step Fragment and add it to backStack
     */
    protected fun showStepFragment(
        stepFragment: BaseFragment<*>,
        backStackName: String,
        isNeedAnimation: Boolean
    ) {
        transaction.apply {
            if (isNeedAnimation) {
                // The last two animations apply when this entry is popped, giving a slide in from
                // the right on push and the reverse on back.
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
            // Replacing and adding to the back stack means a pop restores the previous step
            // fragment.
            replace(R.id.practiceSingleFragmentContainer, stepFragment)
                .addToBackStack(backStackName)
                .commit()
        }
    }

    /**
     *  Implementations from [StepCallBack]
     */
    override fun continueStep() {
        viewModel.continueStep()
    }

    override fun continueStep(data: StepCallBackData) {
        viewModel.continueStep(data)
    }

    override fun continueHalfStep(data: StepCallBackData) {
        viewModel.continueHalfStep(data)
    }

    override fun previousStep(data: StepCallBackData?) {
        // An open info pop-up takes precedence, so the step is not changed while it is shown.
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
        } else {
            // A null payload is treated as a plain back press instead of a view model step change.
            if (data == null) {
                dispatchBackPressed()
            } else {
                viewModel.previousStep(data)
            }
        }
    }

    override fun finish() {
        backToFirstSexologyLaunchFragment()
    }

    /**
     *  On back pressed when first or more Step fragments is shown
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // When the pop-up is closed and isCanBackPress is false, no branch matches and nothing
        // happens here.
        when {
            isInfoPopUpShown() -> {
                // case when info popUp is shown
                super.handleOnBackPressed(callback)
            }
            isCanBackPress -> {
                viewModel.showPreviousStep()

                // Keeps the bar's index in step with the view model's move back.
                binding.practiceSingleProgressView.decreaseIndex()

                // With one entry left, popping empties the container, so super's handling also
                // runs; with 3 entries, only the top step is popped.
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
     * Supplies the step, progress and close events observed above and receives the forwarded step
     * callbacks.
     */
    abstract val viewModel: SinglePracticeBaseVM<SD>

    /**
     * Turns a step event into a step fragment, normally through showStepFragment.
     */
    abstract fun handleStepEvent(stepData: SD)
}
