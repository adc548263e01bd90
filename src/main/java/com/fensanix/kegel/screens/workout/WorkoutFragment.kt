/*
 * Runs a timed exercise session screen. A start countdown runs first, then an animation manager
 * steps through a list of exercises that are shown as tabs. The view model supplies a pair of
 * (step, exercises). A step of -1 starts the countdown, and any other step restarts the animation
 * at that step and clicks the pause button. Until the countdown ends, isCanClick stays false,
 * which blocks the exit and pause buttons and the step navigator. Whether the session is running
 * or paused is read from the pause button's text. Completion routes come from three view-model
 * events. The step is saved when the view is destroyed and cleared when the fragment is destroyed.
 */
package com.fensanix.kegel.screens.workout

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentWorkoutBinding
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.extensions.doOnGlobalLayout
import com.fensanix.kegel.extensions.getTime
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import com.fensanix.kegel.screens.workout.debug.WorkoutDebugInitializerImpl
import com.fensanix.kegel.views.StepNavigatorActionListener
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.animation.AnimationManagerActionListener
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WorkoutFragment : BaseFragment<FragmentWorkoutBinding>(FragmentWorkoutBinding::class.java) {

    /**
     * The session number from the navigation arguments becomes a view-model constructor parameter.
     * Both delegates resolve lazily, so args being declared below is fine on first access.
     */
    private val viewModel: WorkoutViewModel by viewModel { parametersOf(args.currentSessionNumber) }
    private val args: WorkoutFragmentArgs by navArgs()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()

    private val animationManager: AnimationManager by inject()
    /**
     * A 4000 ms countdown that ticks every 1000 ms. Each tick shows the whole seconds left, so
     * 2500 ms shows "2". When it finishes, onStartTimerEnd runs.
     */
    private val startDownTimer: CountDownTimerPaused = CountDownTimerPausedImpl.create(
        START_COUNT_DOWN_TIMER_TIME,
        TIME_TO_CIRCLE_COUNT_DOWN_TIMER,
        { binding.startTimerTV.text = (it / 1000).toString() },
        { onStartTimerEnd() }
    )

    /**
     * Zero-based index shared by the tabs, the exercise list and the animation manager's steps.
     */
    private var currentStep = 0

    /**
     * Last valid step index: exercises.size - 1, so 5 exercises give 4. It decides when the right
     * step button is hidden.
     */
    private var totalCurrentStep = 0
    /**
     * Stays false until the start countdown ends, or until a pause cuts it short.
     */
    private var isCanClick = false

    private lateinit var textPause: String
    private lateinit var textContinue: String
    /**
     * Set true on each tick of the button-hiding timer and false when that timer finishes.
     * endTimerIfNeed reads it to decide whether to cancel.
     */
    var isRunningCountDownTimer = false
    /**
     * Assigned in setupHideIconsCounter during setupView, before any listener or lifecycle method
     * can start or cancel it.
     */
    private lateinit var countDownTimer: CountDownTimer

    private fun showStepInformation() {
        // Uses the selected tab position rather than currentStep. A null name id opens no dialog.
        viewModel.getExerciseNameIdByStep(binding.stepTabLayout.selectedTabPosition)?.let { exerciseNameId ->
            internalRouter.navigate(KegelDestination.StepInfoDialog(exerciseNameId))
        }
    }

    /**
     * Reached from the countdown's finish or from doOnPause when the countdown is still running.
     * It enables input, hides the preparation title and shadows, starts the animation and logs a
     * start event plus an in-progress event for the current step.
     */
    private fun onStartTimerEnd() {
        isCanClick = true
        toggleTitle(prepareTitle = false)
        binding.startTimerTV.isVisible = false
        animationManager.isViewEnable = true
        animationManager.startAnimation()
        binding.pauseBtn.isEnabled = true
        log(
            AnalyticsData.SingleEvent(KEGEL_TRAINING_STARTED)
        )

        log(
            AnalyticsData.KegelTrainingInProgress(
                KEGEL_TRAINING_IN_PROGRESS,
                viewModel.getExerciseNameByStep(currentStep)
            )
        )
    }

    override fun setupView() {
        super.setupView()

        // Cached because the pause button's text is compared against these strings to tell running
        // from paused.
        textPause = getString(R.string.pause)
        textContinue = getString(R.string.continue_)

        binding.exitBtn.setOnClickListener {
            if (isCanClick) {
                // Pauses first so the session does not keep running behind the exit dialog.
                pauseIfNeeded()
                showConfirmDialog()
            }
        }

        binding.faqBtn.setOnClickListener {
            pauseIfNeeded()
            externalRouter.openFAQFromWorkout()

        }

        binding.pauseBtn.setOnClickListener {
            if (isCanClick) {
                // The cast is valid because this listener is set on pauseBtn itself.
                doOnClick(it as MaterialButton)
            }
        }

        setupHideIconsCounter()

        binding.stepNavigatorView.setActionListener(object : StepNavigatorActionListener {
            override fun onLeftButtonClick() {
                if (!isCanClick) {
                    return
                }

                // Each arrow cancels the hide timer, moves one step and then logs. The rewind log
                // reads currentStep after the move, so it names the exercise it landed on.
                countDownTimer.cancel()
                scrollToPreviousStep()
                sendRewindLog(KEGEL_TRAINING_REWIND_ACTION_BACK)
            }

            override fun onRightButtonClick() {
                if (!isCanClick) {
                    return
                }

                countDownTimer.cancel()
                scrollToNextStep()
                sendRewindLog(KEGEL_TRAINING_REWIND_ACTION_NEXT)
            }

            override fun onCenterButtonClick() {
                if (!isCanClick) {
                    return
                }

                pauseIfNeeded()
                showStepInformation()
            }
        })

        // Selects the tab once the layout exists, so a restored currentStep is shown.
        binding.stepTabLayout.doOnGlobalLayout {
            binding.stepTabLayout.getTabAt(currentStep)?.select()
        }

        // Debug hook whose callback marks the session as done.
        initCheat()
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.viewStateWithExerciseData.observe(viewLifecycleOwner) {
            val (step, exercises) = it

            // first() throws if the exercise list is empty.
            binding.prepareExerciseNameTV.text = exercises.first().name

            // Tabs are added in list order, so a tab's index equals its exercise's index.
            exercises.map { name -> binding.stepTabLayout.newTab().setText(name.nameLocalized) }
                .forEach { tab -> binding.stepTabLayout.addTab(tab) }

            totalCurrentStep = exercises.size - 1

            animationManager.bind(binding.workoutPulseView)
            animationManager.setListener(animationListener)
            animationManager.setAnimationValue(exercises.toTypedArray())

            // A step of -1 means a fresh start: the animation view is disabled and the pause
            // button stays off until the countdown ends.
            if (step == -1) {
                toggleTitle(prepareTitle = true)
                animationManager.isViewEnable = false
                startDownTimer.start()
                binding.startTimerTV.isVisible = true
                binding.pauseBtn.isEnabled = false
            } else {
                currentStep = step
                animationManager.reStartAnimation(step)
                // performClick goes through the pause button's listener. That listener acts only
                // if isCanClick is already true.
                binding.pauseBtn.performClick()
            }
        }

        viewModel.navigateToFirstCompleteEvent.observe(viewLifecycleOwner) {
            // Only the first completion route logs the completed event. It forwards the event's
            // value together with the session number.
            log(AnalyticsData.SingleEvent(KEGEL_TRAINING_COMPLETED))
            internalRouter.navigate(
                KegelDestination.FirstCompletedWorkoutScreen(
                    args.currentSessionNumber,
                    it
                )
            )
        }
        viewModel.navigateToSecondCompleteEvent.observe(viewLifecycleOwner) {
            internalRouter.navigate(KegelDestination.SecondCompletedWorkoutScreen(it))
        }
        viewModel.navigateToThirdCompleteEvent.observe(viewLifecycleOwner) {
            internalRouter.navigate(KegelDestination.ThirdCompletedWorkoutScreen)
        }
    }

    private fun toggleTitle(prepareTitle: Boolean) {
        // isInvisible keeps the views' layout space while they are hidden.
        binding.prepareTitleTV.isInvisible = !prepareTitle
        binding.prepareExerciseNameTV.isInvisible = !prepareTitle

        toggleShadow(prepareTitle)
    }

    private fun toggleShadow(prepareTitle: Boolean) {
        binding.topShadowView.isVisible = prepareTitle
        binding.centerShadowView.isVisible = prepareTitle
        binding.bottomShadowView.isVisible = prepareTitle
    }

    private fun showConfirmDialog() {
        internalRouter.navigate(
            KegelDestination.ExitDialog(
                viewModel.getExerciseNameByStep(currentStep)
            )
        )
    }

    private fun updateTime(time: Long? = null) {
        // A null time falls back to the animation manager's total time. Nothing is updated while
        // no activity is attached.
        activity?.let { activity ->
            binding.timeLeftTv.text = getString(
                R.string.one_arg_left,
                (time ?: animationManager.getTotalTime()).getTime(activity)
            )
        }
    }

    private val animationListener = object : AnimationManagerActionListener {
        override fun onAnimationStart() {
            updateTime()
        }

        override fun onAnimationEnd() {
            // Marks the session done only when the last tab is current and the button reads the
            // pause text. For example, with 3 tabs currentStep must be 2 and the session running.
            if (binding.stepTabLayout.tabCount == currentStep + 1 && binding.pauseBtn.text == textPause) {
                viewModel.updateSessionAsDone()
            }
        }

        override fun onStepChanged() {
            updateTime()
            // Advances unless already at the last tab. With 3 tabs and currentStep 2, the step
            // stays at 2.
            if (binding.stepTabLayout.tabCount > currentStep + 1) {
                currentStep += 1
                binding.stepTabLayout.getTabAt(currentStep)?.select()
            }
            switchStepInfoButtonVisibility()
        }

        override fun onTotalTimeChanged(timeLeft: Long) {
            updateTime(timeLeft)
        }
    }

    private fun doOnClick(button: MaterialButton) {
        // Cancels the hide timer first. A text that matches neither string does nothing further.
        endTimerIfNeed()
        when (button.text) {
            textPause -> {
                doOnPause()
                log(
                    AnalyticsData.KegelTrainingPaused(
                        KEGEL_TRAINING_IN_PAUSED,
                        viewModel.getExerciseNameByStep(currentStep)
                    )
                )
            }

            textContinue -> {
                doOnContinue()
            }
        }
    }

    private fun endTimerIfNeed() {
        if (isRunningCountDownTimer) {
            countDownTimer.cancel()
        }
    }

    private fun doOnPause() {
        // Pausing during the start countdown ends the countdown early, so the animation starts and
        // then pauses at once.
        if (!isCanClick) {
            startDownTimer.cancel()
            onStartTimerEnd()
        }

        binding.pauseBtn.text = textContinue
        binding.pauseBtn.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_play, context?.theme)
        binding.pauseBtn.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.orange_red, context?.theme))
        // In the paused state, the navigation buttons appear and the step arrows appear where a
        // move is possible.
        animationManager.pause()
        showNavButtons()
        showStepButtons()
    }

    private fun doOnContinue() {
        binding.pauseBtn.text = textPause
        binding.pauseBtn.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_pause, context?.theme)
        binding.pauseBtn.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(R.color.dark_grey_blue_45, context?.theme))
        animationManager.resumeAnimation()
        hideNavButtons()
        hideStepButtons()
    }

    private fun hideStepButtons() {
        with(binding.stepNavigatorView) {
            leftButton.isInvisible = true
            rightButton.isInvisible = true
        }
    }

    private fun showStepButtons() {
        with(binding.stepNavigatorView) {
            // Hides the left arrow on the first step and the right arrow on the last.
            leftButton.isInvisible = currentStep == 0
            rightButton.isInvisible = currentStep == totalCurrentStep
        }
    }

    private fun scrollToPreviousStep() {
        // True only when currentStep is at least 1.
        if (currentStep - 1 > -1) {
            currentStep -= 1
            hideStepNavButtonIfNeed(currentStep)
            binding.stepTabLayout.getTabAt(currentStep)?.select()
            animationManager.goToStep(currentStep)
        }

        switchStepInfoButtonVisibility()
    }

    private fun scrollToNextStep() {
        if (binding.stepTabLayout.tabCount > currentStep + 1) {
            currentStep += 1
            hideStepNavButtonIfNeed(currentStep)
            animationManager.goToStep(currentStep)
            binding.stepTabLayout.getTabAt(currentStep)?.select()
        }

        switchStepInfoButtonVisibility()
    }

    private fun switchStepInfoButtonVisibility() {
        // An exercise named "Rest" toggles the info button between INVISIBLE and VISIBLE. When
        // exerciseData has no value, the comparison is false.
        binding.stepNavigatorView.centerButton.visibility = (viewModel.exerciseData.value
            ?.get(currentStep)
            ?.name == "Rest").choose(View.INVISIBLE, View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Starts the 8-second hide timer only while the exit button is visible and the view
        // state's step is -1.
        if (binding.exitBtn.isVisible && viewModel.viewStateWithExerciseData.value?.first == -1) {
            countDownTimer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen always forces the paused state. During the start countdown, this also
        // starts the session before pausing it.
        doOnPause()
    }

    override fun onDestroyView() {
        // The animation and hide timer are stopped, and currentStep is saved before the view is
        // torn down.
        animationManager.stopAnimation()
        animationManager.clear()
        countDownTimer.cancel()
        viewModel.saveState(currentStep)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing here means the saved step survives only a view recreation, not the fragment's
        // destruction.
        viewModel.clearState()
        super.onDestroy()
    }

    /**
     * The parameter shadows the field. Callers pass the step they just moved to.
     */
    private fun hideStepNavButtonIfNeed(currentStep: Int) {
        when (currentStep) {
            0 -> {
                binding.stepNavigatorView.leftButton.isInvisible = true
                binding.stepNavigatorView.rightButton.isInvisible = false
            }

            totalCurrentStep -> {
                binding.stepNavigatorView.leftButton.isInvisible = false
                binding.stepNavigatorView.rightButton.isInvisible = true
            }

            else -> {
                binding.stepNavigatorView.leftButton.isInvisible = false
                binding.stepNavigatorView.rightButton.isInvisible = false
            }
        }
    }

    private fun setupHideIconsCounter() {
        // Runs for 8000 ms with 1000 ms ticks and hides the navigation and step buttons when it
        // finishes.
        countDownTimer = object : CountDownTimer(TIME_HIDE_BUTTONS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isRunningCountDownTimer = true
            }

            override fun onFinish() {
                isRunningCountDownTimer = false
                hideNavButtons()
                hideStepButtons()
            }
        }
    }

    /**
     * Restores full opacity as well as visibility and clickability.
     */
    private fun showNavButtons() {
        with(binding.faqBtn) {
            isVisible = true
            alpha = 1f
            isClickable = true
        }
        with(binding.exitBtn) {
            isVisible = true
            alpha = 1f
            isClickable = true
            isEnabled = true
            isFocusable = true
        }
    }

    private fun hideNavButtons() {
        with(binding.faqBtn) {
            isInvisible = true
            isClickable = false
        }
        with(binding.exitBtn) {
            isInvisible = true
            isClickable = false
        }
    }

    private fun pauseIfNeeded() {
        // Pauses through performClick, so the isCanClick guard and the pause log apply. It does
        // nothing when already paused.
        if (binding.pauseBtn.text == textPause) {
            binding.pauseBtn.performClick()
        }
    }

    private fun sendRewindLog(action: String) {
        log(
            AnalyticsData.KegelTrainingRewind(
                KEGEL_TRAINING_REWIND,
                action,
                viewModel.getExerciseNameByStep(currentStep)
            )
        )
    }

    private fun initCheat() {
        WorkoutDebugInitializerImpl()
            .initialize(binding.root) { viewModel.updateSessionAsDone() }
    }

    /**
     * The back press is swallowed, so the exit button is the only way out.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) = Unit

    companion object {
        private const val TIME_HIDE_BUTTONS = 8 * DateUtils.SECOND_IN_MILLIS
        private const val START_COUNT_DOWN_TIMER_TIME = 4000L
        private const val TIME_TO_CIRCLE_COUNT_DOWN_TIMER = 1000L
        private const val KEGEL_TRAINING_STARTED = "Kegel Training Started"
        private const val KEGEL_TRAINING_IN_PROGRESS = "Kegel training in progress"
        private const val KEGEL_TRAINING_COMPLETED = "Kegel Training Completed"
        private const val KEGEL_TRAINING_IN_PAUSED = "Kegel Training paused"
        private const val KEGEL_TRAINING_REWIND = "Kegel Training Rewind"
        private const val KEGEL_TRAINING_REWIND_ACTION_BACK = "back"
        private const val KEGEL_TRAINING_REWIND_ACTION_NEXT = "next"
    }
}
