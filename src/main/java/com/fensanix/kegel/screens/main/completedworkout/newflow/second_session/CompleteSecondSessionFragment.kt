/*
 * Shows the screen after a second training session and plays a chained sequence of animations: the
 * session circle fills, the days grid redraws, the day counter advances, an optional
 * exercise-unlock card expands, its progress bar advances, and the continue button is enabled.
 * View state arrives as a flow from CompleteSecondSessionVM and configures every widget. The
 * circle manager, the days layout, the day counter, the unlock progress view and a height animator
 * all report back through onAnimationEnd. That method advances viewModel.animationState one step
 * per callback, so the step order is held by the view model rather than the fragment. onStop
 * detaches the listeners and tells the view model to finish the animation.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnStart
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentCompleteSecondSessionBinding
import com.fensanix.kegel.extensions.dpToPx
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.toPx
import com.fensanix.kegel.framework.managers.KegelTrainingProgress
import com.fensanix.kegel.framework.managers.KegelTrainingProgressAnimationListener
import com.fensanix.kegel.framework.managers.KegelTrainingProgressManager
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CircleProgressState
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteCurrentDayData
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.CompleteDaysData
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.ProgressState
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model.ViewState
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CompleteSecondSessionFragment :
    BaseFragment<FragmentCompleteSecondSessionBinding>(FragmentCompleteSecondSessionBinding::class.java),
    KegelTrainingProgressAnimationListener {

    private val viewModel by viewModel<CompleteSecondSessionVM>()
    private val externalRouter by injectRouterWithNavController<KegelTrainingExternalFeatureRouter>()
    private val internalRouter by injectRouterWithNavController<KegelTrainingInternalRouter>()
    /**
     * Resolved lazily with both routers as Koin parameters, so the routers are first created when
     * this controller is first used; it ends the whole training flow when showMainEvent fires.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController by inject<KegelTrainingFinishVibroTrainingNavigationController>(
        parameters = { parametersOf(externalRouter, internalRouter) }
    )

    private val progressViewManager = KegelTrainingProgressManager()

    /**
     * Set from each view state and true only while the progress state is an UnlockedProgress;
     * showUnlockView reads it later to choose between expanding the unlock card and skipping
     * straight to the button step.
     */
    private var isCanShowUnlockView = false
    /**
     * Target height in pixels for the unlock card's expand animation, and also the divisor that
     * turns the animated height into an alpha.
     */
    private var maxUnlockViewHeight = 112f.dpToPx().toInt()

    override fun setupView() {
        super.setupView()
        // Stays "1/2" until the circle animation starts, when onAnimationStart sets "2/2", or the
        // circle state is Finished.
        binding.completeSecondSessionProgressTV.text = "1/2"

        binding.completeSecondSessionContinueBtn.onClick {
            viewModel.processToNextScreen()
        }

        // The manager draws into the circle view and reports its animation start and end back to
        // this fragment; onStop undoes the binding.
        progressViewManager.bind(binding.completeSecondSessionProgress)
        progressViewManager.kegelTrainingProgressAnimationListener = this

        // Both the days layout and the day counter send their animation ends to onAnimationEnd,
        // and each of those calls advances the step chain.
        binding.completeProgressDaysLL.completeProgressDaysLinearLayout.setKegelTrainingProgressAnimation(this)
        binding.completeProgressDaysLL.completeProgressDaysDayTV.doOnAnimationEnd {
            onAnimationEnd()
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        val viewState = viewModel.viewState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs from CREATED until the view is destroyed, and handleViewState
            // applies every emitted state in full.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewState.collect { state ->
                    handleViewState(state)
                }
            }
        }

        observe(viewModel.showMainEvent) {
            kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
        }
        observe(viewModel.showClosesToOpenEvent) {
            internalRouter.navigate(KegelDestination.ClosesToOpenExerciseScreenFromCompleteSecondSession)
        }
        observe(viewModel.showDifficultyOpenEvent) {
            internalRouter.navigate(KegelDestination.RateDifficultyScreenFromCompleteSecondSession)
        }
        // The event carries text that is resolved against the current context here, and the
        // resulting string becomes the argument of the unlocked-exercise destination.
        observe(viewModel.showOpenedNewExerciseOpenEvent) { nativeText ->
            val exercise = nativeText.getString(requireContext())
            internalRouter.navigate(KegelDestination.NewExerciseUnlockedScreenFromCompleteSecondSession(exercise))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens this one navigates to.
        viewModel.onScreenShown()
    }

    // region ViewState
    private fun handleViewState(state: ViewState) {
        // Recorded before anything else, so showUnlockView sees the latest state even when an
        // animation callback triggers it much later.
        isCanShowUnlockView = state.progressState is ProgressState.UnlockedProgress

        handleDaysDataState(state.completeDaysData)
        handleCircleProgressState(state.circleProgressState)

        val completeProgressDaysLL = binding.completeProgressDaysLL
        completeProgressDaysLL.completeProgressDaysMonthTV.text = getString(R.string.month) + " " + state.currentMonth

        // The day counter is set to the current day out of a fixed maximum of 30; increaseProgress
        // advances it later, during the DAYS_PROGRESS step.
        completeProgressDaysLL.completeProgressDaysDayTV.initProgress(
            current = state.currentDay,
            max = 30,
        )

        handleProgressState(state.progressState)
    }

    private fun handleDaysDataState(completeDaysData: CompleteDaysData) {
        when (completeDaysData) {
            // NotInitialized keeps whatever days are already shown.
            CompleteDaysData.NotInitialized -> {}
            is CompleteDaysData.DaysData -> {
                updateCompleteDays(completeDaysData.doneDaysList)
            }

            is CompleteDaysData.Finished -> {
                updateCompleteDays(completeDaysData.daysList)
            }
        }
    }

    private fun updateCompleteDays(data: List<CompleteCurrentDayData>) {
        binding.completeProgressDaysLL.completeProgressDaysLinearLayout.setDaysData(data)
    }

    private fun handleCircleProgressState(state: CircleProgressState) {
        when (state) {
            CircleProgressState.NoChanges -> {}
            // Animates the circle to SECOND_COMPLETED while shifting its colour from orange-red to
            // green. The start callback sets the label to 2/2, and the end callback starts the
            // step chain at START_PROGRESS.
            CircleProgressState.Start -> {
                val startColor = resources.getColor(R.color.orange_red, null)
                val endColor = resources.getColor(R.color.green, null)
                progressViewManager.processProgressWithAnimation(KegelTrainingProgress.SECOND_COMPLETED, startColor, endColor)
            }

            // Jumps straight to the completed circle with no animation, so no callbacks fire and
            // the label and the continue button have to be set here.
            CircleProgressState.Finished -> {
                progressViewManager.processProgress(KegelTrainingProgress.SECOND_COMPLETED)
                binding.completeSecondSessionProgressTV.text = "2/2"
                binding.completeSecondSessionContinueBtn.isEnabled = true
            }
        }
    }

    private fun handleProgressState(state: ProgressState) {
        when (state) {
            is ProgressState.Initial.Unlocked -> handleInitialProgressState(state)
            is ProgressState.Finished.Unlocked -> handleFinishedProgressState(state)
            // Locked and not-yet-initialized states leave the unlock card untouched;
            // isCanShowUnlockView is also false for them, so the chain skips the card.
            ProgressState.Locked, ProgressState.NotInitialized -> Unit
        }
    }

    private fun handleInitialProgressState(progressState: ProgressState.Initial.Unlocked) {
        updateProgress(progressState)
        // Only the initial state registers this callback, so the end of the unlock progress
        // animation runs the BUTTON step; the finished state shows the card at once instead.
        binding.completeSecondSessionUnlockInclude.unlockExerciseProgressView.onAnimationEnd { onAnimationEnd() }
    }

    private fun handleFinishedProgressState(progressState: ProgressState.Finished.Unlocked) {
        updateProgress(progressState)
        binding.completeSecondSessionUnlockInclude.root.visibility = View.VISIBLE
    }

    private fun updateProgress(progressState: ProgressState.UnlockedProgress) {
        val exerciseItem = progressState.exerciseItem

        val unlockExerciseInclude = binding.completeSecondSessionUnlockInclude
        unlockExerciseInclude.unlockExerciseIRV.loadDrawable(exerciseItem.bigImage)
        unlockExerciseInclude.unlockExerciseIRV.setCircleBackground(R.drawable.bg_small_ring_dark_gray_blue_45_8dp)
        // 64 is converted to pixels for both width and height, which gives a square image.
        unlockExerciseInclude.unlockExerciseIRV.setImageSize(64.toPx(), 64.toPx())
        unlockExerciseInclude.unlockExerciseTitleTV.text = getString(R.string.unlock_exercise, getString(exerciseItem.nameId))

        unlockExerciseInclude.practiceCenterCompleteTV.text = getString(R.string.practiceCenter_complete) + " " + progressState.completeProgress + " " +
            getString(R.string.practiceCenter_trainingDays)

        // Starts the bar at the exercise's stored progress; increaseProgress in the
        // UNLOCK_PROGRESS step moves it on.
        unlockExerciseInclude.unlockExerciseProgressView.initProgress(
            startProgress = exerciseItem.currentProgress,
            maxProgress = exerciseItem.maxProgress,
        )
    }
    // endregion

    override fun onStop() {
        super.onStop()
        progressViewManager.unbind()
        binding.completeProgressDaysLL.completeProgressDaysLinearLayout.setKegelTrainingProgressAnimation(null)

        // Runs after the listeners are detached, so the circle manager and the days layout no
        // longer call back into this fragment.
        viewModel.finishAnimation()
    }

    override fun onProgressChanged(percent: Float, timeLeft: Float) {}

    override fun onAnimationStart() {
        binding.completeSecondSessionProgressTV.text = "2/2"
    }

    /**
     * Each animation end advances the chain by one step. With an unlockable exercise, the circle's
     * end (START_PROGRESS) redraws the days. The next end (DAYS_PROGRESS) advances the day
     * counter, and the one after (UNLOCK_ANIMATION) expands the card. The animator's end
     * (UNLOCK_PROGRESS) advances the unlock bar, and the bar's end (BUTTON) enables the button and
     * resets the chain to START_PROGRESS.
     */
    override fun onAnimationEnd() {
        when (viewModel.animationState) {
            CompleteSecondSessionVM.AnimationState.START_PROGRESS -> {
                startDaysAnimation()
                viewModel.animationState = CompleteSecondSessionVM.AnimationState.DAYS_PROGRESS
            }

            CompleteSecondSessionVM.AnimationState.DAYS_PROGRESS -> {
                binding.completeProgressDaysLL.completeProgressDaysDayTV.increaseProgress()
                viewModel.animationState = CompleteSecondSessionVM.AnimationState.UNLOCK_ANIMATION
            }

            CompleteSecondSessionVM.AnimationState.UNLOCK_ANIMATION -> {
                // The state moves before showUnlockView runs because its skip branch resets the
                // state to START_PROGRESS; setting the state afterwards would overwrite that
                // reset.
                viewModel.animationState = CompleteSecondSessionVM.AnimationState.UNLOCK_PROGRESS
                showUnlockView()
            }

            CompleteSecondSessionVM.AnimationState.UNLOCK_PROGRESS -> {
                binding.completeSecondSessionUnlockInclude.unlockExerciseProgressView.increaseProgress()
                viewModel.animationState = CompleteSecondSessionVM.AnimationState.BUTTON
            }

            CompleteSecondSessionVM.AnimationState.BUTTON -> {
                binding.completeSecondSessionContinueBtn.setEnabledWithAnimation()
                viewModel.onAnimationEnd()
                viewModel.animationState = CompleteSecondSessionVM.AnimationState.START_PROGRESS
            }
        }
    }

    private fun showUnlockView() {
        if (isCanShowUnlockView) {
            val binding = this.binding
            // Grows the card from 1 pixel to maxUnlockViewHeight over 500 ms, with alpha following
            // the height. For example, with a 336 px target, a value of 168 gives an alpha of 0.5.
            ValueAnimator.ofInt(1, maxUnlockViewHeight)
                .apply {
                    addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        // The layout params are reassigned on every frame so that each new height
                        // causes a relayout.
                        val layoutParams = binding.completeSecondSessionUnlockInclude.root.layoutParams
                        layoutParams.height = animatedValue
                        binding.completeSecondSessionUnlockInclude.root.layoutParams = layoutParams
                        binding.completeSecondSessionUnlockInclude.root.alpha = animatedValue.toFloat() / maxUnlockViewHeight
                    }
                    doOnStart {
                        binding.completeSecondSessionUnlockInclude.root.visibility = View.VISIBLE
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                // The end of the expansion feeds the step chain, which is now in
                                // UNLOCK_PROGRESS.
                                this@CompleteSecondSessionFragment.onAnimationEnd()
                            }

                            override fun onAnimationCancel(p0: Animator) {
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                            }
                        }
                    )
                    duration = 500
                    start()
                }
        } else {
            // Without an unlockable exercise, the unlock steps are skipped and the BUTTON step is
            // done inline, which returns the chain to START_PROGRESS.
            binding.completeSecondSessionContinueBtn.setEnabledWithAnimation()
            viewModel.onAnimationEnd()
            viewModel.animationState = CompleteSecondSessionVM.AnimationState.START_PROGRESS
        }
    }

    private fun startDaysAnimation() {
        // Reads the latest state straight from the view model instead of waiting for an emission,
        // and redraws the days grid from its days list.
        updateCompleteDays((viewModel.viewState.value as ViewState).completeDaysData.daysList)
    }

    /**
     * The getter always returns false, and any assignment is ignored.
     */
    override var isCanBackPress: Boolean
        get() = false
        set(value) {}

}

private const val DAYS_IN_MONTH = 30
