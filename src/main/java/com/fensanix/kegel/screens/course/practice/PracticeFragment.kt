/*
 * Runs one practice as a sequence of child step fragments. The view model emits step events, and
 * handleStepEvent maps each typed step to a fragment and pushes it onto the child back stack,
 * while the progress view in the binding is moved along with it. Steps report back through
 * StepCallBack (continueStep, continueHalfStep, previousStep), which advance or rewind the view
 * model and the progress view and pop the child stack. On back, an open info pop-up is handled
 * first; otherwise steps are popped, and when one entry remains the press also goes to the base
 * class. Two back-stack listeners share state with these paths: one repeats pops down to a target
 * depth, and one tells the view model when a newly committed step is shown.
 */
package com.fensanix.kegel.screens.course.practice

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentPracticeBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.hideKeyboard
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import com.fensanix.kegel.screens.course.practice.info.ui.BasePracticeInfoFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepBoldTextFragment
import com.fensanix.kegel.screens.course.practice.step.PracticeStepRegularTextFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.screens.course.practice.step.achievement.AchievementStep1Fragment
import com.fensanix.kegel.screens.course.practice.step.achievement.AchievementStep2Fragment
import com.fensanix.kegel.screens.course.practice.step.audio.PracticeStepAudioFragment
import com.fensanix.kegel.screens.course.practice.step.body_map.BodyMapStepFragment
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep1Fragment
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep2Fragment
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep6Fragment
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep7Fragment
import com.fensanix.kegel.screens.course.practice.step.decart_square.DecartSquareStep8Fragment
import com.fensanix.kegel.screens.course.practice.step.domestics.DomesticStep2Fragment
import com.fensanix.kegel.screens.course.practice.step.domestics.DomesticStep3Fragment
import com.fensanix.kegel.screens.course.practice.step.domestics.DomesticStep4Fragment
import com.fensanix.kegel.screens.course.practice.step.green.PracticeStepGreenFragment
import com.fensanix.kegel.screens.course.practice.step.hero.HeroFragmentAnimationUtil
import com.fensanix.kegel.screens.course.practice.step.hero.HeroStep1Fragment
import com.fensanix.kegel.screens.course.practice.step.hero.HeroStep2Fragment
import com.fensanix.kegel.screens.course.practice.step.hero.HeroStep3Fragment
import com.fensanix.kegel.screens.course.practice.step.keys_to_excitement.KeysToExcitementDiscussFragment
import com.fensanix.kegel.screens.course.practice.step.keys_to_excitement.KeysToExcitementPerceptionFragment
import com.fensanix.kegel.screens.course.practice.step.keys_to_excitement.KeysToExcitementPleasureFragment
import com.fensanix.kegel.screens.course.practice.step.letter.LetterReadStepFragment
import com.fensanix.kegel.screens.course.practice.step.letter.LetterWriteMessageStepFragment
import com.fensanix.kegel.screens.course.practice.step.question.EyeContactStepFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the StepCallBack for every step it creates, since each step fragment is built with this
 * instance passed in.
 */
class PracticeFragment : BasePracticeInfoFragment<FragmentPracticeBinding>(FragmentPracticeBinding::class.java), StepCallBack {

    private val router: SexologyInternalRouter by injectRouterWithNavController()

    private val args: PracticeFragmentArgs by navArgs()
    /**
     * The view model is keyed by the course and practice ids from the navigation arguments, passed
     * through Koin parameters.
     */
    private val viewModel: PracticeViewModel by viewModel { parametersOf(args.courseId, args.practiceId) }
    private val notificationManager: KegelNotificationManager by inject()

    /**
     * Backing value for isCanBackPress; handleOnBackPressed pops steps only while it is true.
     */
    private var isCanBackPressChild = true
    /**
     * Reads always return isCanBackPressChild, and the setter discards the assigned value, so
     * callers through the base type cannot change it.
     */
    override var isCanBackPress: Boolean
        get() = isCanBackPressChild
        set(value) {}

    /**
     * A null courseId argument becomes an empty string here.
     */
    override val courseId: String
        get() = args.courseId.orEmpty()
    override val practiceId: String
        get() = args.practiceId

    /**
     * Records whether `listener` is registered, so popFragments adds it at most once and removes
     * it only when it was added.
     */
    var isBackStackListenerAdded = false

    /**
     * Drives a chain of single pops back to the second step: each back-stack change calls
     * popFragments again, which pops once more while the count is above 2. Example with 5 entries:
     * pop to 4, listener pops to 3, then to 2, and at 2 popFragments takes its else branch and
     * unregisters this listener.
     */
    private val listener: FragmentManager.OnBackStackChangedListener = object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            if (childFragmentManager.backStackEntryCount > 0) {
                popFragments(StepCallBackData.BackToDomestics2Step)
            } else if (isBackStackListenerAdded) {
                childFragmentManager.removeOnBackStackChangedListener(this)
                isBackStackListenerAdded = false
            }
        }
    }

    /**
     * One-shot listener: it unregisters itself on the first back-stack change, which is the commit
     * of the step that handleStepEvent was showing.
     */
    private val shownStepListener : FragmentManager.OnBackStackChangedListener = object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            childFragmentManager.removeOnBackStackChangedListener(this)
            // Re-enables the hero animation that handleStepEvent turned off before committing the
            // step.
            HeroFragmentAnimationUtil.isAnimationEnabled = true
            viewModel.stepShown()
        }
    }

    /**
     * Rewinds steps based on the type of data; any other StepCallBackData type does nothing here.
     */
    fun popFragments(data: StepCallBackData) {
        if (data is StepCallBackData.BackToDomestics2Step) {
            // The progress is reset to index 1 only when it is at or past 1; the view model index
            // is set to 1 in either case.
            if (binding.practiceStepProgressView.currentIndex >= 1) {
                binding.practiceStepProgressView.clearProgress()
                binding.practiceStepProgressView.setIndex(1)
            }
            viewModel.setPracticeStepsIndex(1)
            // More than two entries means steps remain above the second one, so one is popped and
            // `listener` continues popping after each change.
            if (childFragmentManager.backStackEntryCount > 2) {
                childFragmentManager.popBackStack()
                if (!isBackStackListenerAdded) {
                    isBackStackListenerAdded = true
                    childFragmentManager.addOnBackStackChangedListener(listener)
                }
            } else {
                // Reached when two or fewer entries remain, which ends the chain that `listener`
                // started.
                if (isBackStackListenerAdded) {
                    childFragmentManager.removeOnBackStackChangedListener(listener)
                    isBackStackListenerAdded = false
                }
            }
        } else if (data is StepCallBackData.ThirtySixQuestionBackHalfTo) {
            // Half-step back: the view model is rewound first, then the step is popped and the
            // progress lowered by amountOfSteps, matching the increase made in continueHalfStep.
            viewModel.previous(data, requireContext())
            childFragmentManager.popBackStack()
            binding.practiceStepProgressView.decreaseProgress(data.amountOfSteps)
        } else if (data is StepCallBackData.ThirtySixQuestionBackTo) {
            // With only one step on the stack there is nothing earlier to show, so the practice is
            // closed.
            if (childFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                viewModel.previous(data, requireContext())
                binding.practiceStepProgressView.decreaseIndex(data.amountOfSteps)
                childFragmentManager.popBackStack()
            }
        } else if (data is StepCallBackData.ThirtySixQuestionBackFromTimer) {
            // The index is lowered while keeping progress, then the progress is set to the fixed
            // value 916 before the view model is rewound and the step popped.
            binding.practiceStepProgressView.decreaseIndexSaveProgress()
            binding.practiceStepProgressView.setProgress(916)
            viewModel.previous(data, requireContext())
            childFragmentManager.popBackStack()
        }
    }

    override fun setupView() {
        // Default notifications are cleared before the base setup runs.
        notificationManager.clearDefaultNotifications()
        super.setupView()
        binding.apply {
            practiceCloseButton.onClick {
                // The close button uses the one-argument-less call, while finish and the close
                // event both pass false.
                backToFirstSexologyLaunchFragment()
            }
            practiceContinueBtn.onClick {
                viewModel.finishPractice()
            }
        }
    }

    /**
     * While isCanBackPress is false and no info pop-up is open, the back press is consumed with no
     * effect.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        if (isInfoPopUpShown()) {
            super.handleOnBackPressed(callback)
        } else {
            if (isCanBackPress) {
                // View model and progress index are stepped back before the fragment is popped, so
                // both move together with the stack.
                viewModel.showPreviousStep()
                binding.practiceStepProgressView.decreaseIndex()
                // The last step is popped and the press is handed to the base class, which leaves
                // the practice.
                if (childFragmentManager.backStackEntryCount == 1) {
                    childFragmentManager.popBackStack()
                    super.handleOnBackPressed(callback)
                } else {
                    childFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun getTransaction(): FragmentTransaction = childFragmentManager.beginTransaction()

    /**
     * Each step replaces the previous one in the container and adds a back-stack entry, so the
     * entry count equals the number of steps shown and popBackStack restores the previous step.
     */
    private fun showStepFragment(stepFragment: BaseFragment<*>, backStackName: String) {
        val transaction = getTransaction()
        // The third and fourth animations apply on pop, so going back slides in from the left and
        // out to the right.
        if (viewModel.isNeedAnimation){
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right)
        }
        transaction.replace(R.id.practiceFragmentContainer, stepFragment)
            .addToBackStack(backStackName)
            .commit()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Closing waits for the progress view's last-index animation to end before navigating
        // back.
        observe(viewModel.closePracticeScreenEvent) {
            with(binding) {
                practiceStepProgressView.increaseProgressOfLastIndex(endAnimation = {
                    backToFirstSexologyLaunchFragment(false)
                })
            }
        }
        // Opens the end-lesson screen with the ids from the arguments and the names held by the
        // view model, again only after the last-index animation ends.
        observe(viewModel.openRateScreenEvent) {
            with(binding) {
                practiceStepProgressView.increaseProgressOfLastIndex(endAnimation = {
                    router.navigate(SexologyDestination.EndLessonFromPracticeScreen(
                        args.courseId,
                        args.practiceId,
                        viewModel.courseName,
                        viewModel.practiceName,
                        false
                    ))
                })
            }
        }
        observe(viewModel.showStepProgressEvent) {
            // Sets up the progress view with the data carried by the event before steps are shown.
            binding.practiceStepProgressView.prepare(it)
        }
        observe(viewModel.showStepEvent) {
            handleStepEvent(it)
        }
    }

    private fun handleStepEvent(event: ShowStepData) {
        // A negative progressIndex leaves the current index unchanged.
        if (event.progressIndex >= 0) {
            binding.practiceStepProgressView.setIndex(event.progressIndex)
        }
        // The listener is registered before the commit in showStepFragment, so the next back-stack
        // change it sees is this step's commit.
        if (event.isNeedSetListener) {
            HeroFragmentAnimationUtil.isAnimationEnabled = false
            childFragmentManager.addOnBackStackChangedListener(shownStepListener)
        }
        // Several step types share a fragment: DecartSquare Step2 to Step5 all use
        // DecartSquareStep2Fragment, KeysToExcitement Step1 and Step3 use the perception fragment,
        // Step2 and Step4 the pleasure fragment, and any unmatched type falls back to bold text.
        val stepFragment = when(event.practiceStepTyped) {
            is PracticeStepTyped.TextRegularStep -> PracticeStepRegularTextFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.TextBoldStep -> PracticeStepBoldTextFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.AudioStep -> PracticeStepAudioFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.GreenStep -> PracticeStepGreenFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this,
                isGreenPractice = true
            )
            is PracticeStepTyped.DomesticDebtStep.Step2 -> DomesticStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DomesticDebtStep.Step3 -> DomesticStep3Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DomesticDebtStep.Step4 -> DomesticStep4Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.HeroStep.Step1 -> HeroStep1Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.HeroStep.Step2 -> HeroStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.HeroStep.Step3 -> HeroStep3Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.AchievementStep.Step1 -> AchievementStep1Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.AchievementStep.Step2 -> AchievementStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step1 -> DecartSquareStep1Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step2 -> DecartSquareStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step3 -> DecartSquareStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step4 -> DecartSquareStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step5 -> DecartSquareStep2Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step6 -> DecartSquareStep6Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step7 -> DecartSquareStep7Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.DecartSquareStep.Step8 -> DecartSquareStep8Fragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
            is PracticeStepTyped.EyeContactStep -> EyeContactStepFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.KeysToExcitementStep.Step1 -> KeysToExcitementPerceptionFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.KeysToExcitementStep.Step2 -> KeysToExcitementPleasureFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.KeysToExcitementStep.Step3 -> KeysToExcitementPerceptionFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.KeysToExcitementStep.Step4 -> KeysToExcitementPleasureFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.KeysToExcitementStep.Step5 -> KeysToExcitementDiscussFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.BodyMapStep -> BodyMapStepFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.LetterStep.WriteMessage -> LetterWriteMessageStepFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            is PracticeStepTyped.LetterStep.ReadLetter -> LetterReadStepFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )

            else -> PracticeStepBoldTextFragment.newInstance(
                event.practiceStepTyped.practiceStepData,
                this
            )
        }
        // The back-stack entry is named from the step title resolved with the context; a null
        // title gives an empty name.
        showStepFragment(
            stepFragment = stepFragment,
            backStackName = event.practiceStepTyped.practiceStepData.title?.getString(requireContext()) ?: ""
        )
    }

    /**
     * The progress index is advanced by one before the view model is asked for the next step.
     */
    override fun continueStep() {
        binding.practiceStepProgressView.increaseIndex()
        viewModel.showNextStep()
    }

    /**
     * Same advance as continueStep, but the callback data is passed on to the view model.
     */
    override fun continueStep(data: StepCallBackData) {
        binding.practiceStepProgressView.increaseIndex()
        viewModel.showNextStep(data)
    }

    override fun continueHalfStep(data: StepCallBackData) {
        // increaseAutoPartly selects the view's default increment; otherwise progress rises by
        // amountOfSteps, which the half-back branch of popFragments later subtracts.
        if (data.increaseAutoPartly) {
            binding.practiceStepProgressView.increaseProgress()
        } else {
            binding.practiceStepProgressView.increaseProgress(data.amountOfSteps)
        }
        viewModel.showHalfNextStep(data, requireContext())
    }

    /**
     * An open info pop-up is closed first and takes the whole request; otherwise null data goes
     * through the normal back dispatch and non-null data through popFragments.
     */
    override fun previousStep(data: StepCallBackData?) {
        if (isInfoPopUpShown()) {
            closeInfoPopUp()
        } else {
            if (data == null) {
                dispatchBackPressed()
            } else {
                popFragments(data)
            }
        }
    }

    override fun onInfoPupUpClicked() {
        // The keyboard is hidden before the pop-up appears over the step.
        hideKeyboard()
        showInfoPopUp()
    }

    /**
     * Called by popFragments when the first step is left; it uses the same false argument as the
     * close event.
     */
    override fun finish() {
        backToFirstSexologyLaunchFragment(false)
    }
}
