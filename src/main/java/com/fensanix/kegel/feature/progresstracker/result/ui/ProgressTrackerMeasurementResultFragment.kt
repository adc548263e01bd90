/*
 * Shows the result of a progress tracker measurement: a pulse view that shows the measured
 * seconds, a toolbar title, and two buttons whose labels and actions depend on the result. The
 * fragment collects the view model's state and navigation event flows while the view is at least
 * STARTED, and passes each state to separate button, animation and title handlers. Taps and back
 * presses go to the view model, which answers with navigation events that the fragment sends to
 * internal or external routers. The count-up animator is kept in a field so view teardown can
 * cancel it.
 */
package com.fensanix.kegel.feature.progresstracker.result.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentTrackerMeasurementResultBinding
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.external.ProgressTrackerExternalFeatureRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.feature.progresstracker.common.ui.BaseProgressTrackerScopedFragment
import com.fensanix.kegel.feature.progresstracker.result.presenter.ProgressTrackerMeasurementResultViewModel
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ButtonState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.MeasurementAnimationState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.MeasurementTitleState
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ProgressTrackerMeasurementResultNavEvent
import com.fensanix.kegel.feature.progresstracker.result.presenter.model.ProgressTrackerMeasurementResultViewState
import com.fensanix.kegel.model.PFStoryDestination
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProgressTrackerMeasurementResultFragment :
    BaseProgressTrackerScopedFragment<FragmentTrackerMeasurementResultBinding>(FragmentTrackerMeasurementResultBinding::class.java) {
    /**
     * Navigation arguments; only `source` is used, and it is handed to the view model when it is
     * created.
     */
    private val args by navArgs<ProgressTrackerMeasurementResultFragmentArgs>()

    /**
     * Koin passes args.source as a constructor parameter, so the view model knows where the
     * measurement flow started.
     */
    private val viewModel: ProgressTrackerMeasurementResultViewModel by viewModel {
        parametersOf(args.source)
    }

    /**
     * Holds the last animator started by showProgressAnimation, so onBindingCleanedUp can cancel
     * it and drop the reference.
     */
    private var progressValueAnimator: ValueAnimator? = null

    private val internalRouter: ProgressTrackerInternalRouter by injectRouterWithNavController()
    private val externalFeatureRouter: ProgressTrackerExternalFeatureRouter by injectRouterWithNavController()
    private val externalRouter: PfStoryExternalFeatureRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        setupToolBar()
    }

    /**
     * The callback is not used; the view model decides what back means and replies with a
     * navigation event.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.navigateBack()
    }

    /**
     * The toolbar back button calls the same view model method as the system back press, so both
     * take the same route.
     */
    private fun setupToolBar() {
        binding.measurementProgressToolbar.setBackButtonVisibility(true)
        binding.measurementProgressToolbar.backButton.onClick {
            viewModel.navigateBack()
        }
    }

    /**
     * Both flows are gated by flowWithLifecycle at STARTED, so collection stops when the view goes
     * below STARTED and starts again when it returns.
     */
    override fun setupObservers() {
        super.setupObservers()
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewState ->
                    handleViewState(viewState)
                }
        }
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    handleNavEvent(it)
                }
        }
    }

    /**
     * Pausing only tells the view model to stop the animation; the animator itself is cancelled in
     * onBindingCleanedUp.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopAnimation()
    }

    /**
     * Every state emission applies all three parts again, buttons first, then the progress view,
     * then the title.
     */
    private fun handleViewState(viewState: ProgressTrackerMeasurementResultViewState) {
        handleButtonState(viewState.buttonState)
        handleAnimationState(viewState.animationState)
        handleTitleState(viewState.titleState)
    }

    /**
     * Init leaves whatever text the toolbar already shows.
     */
    private fun handleTitleState(titleState: MeasurementTitleState) {
        when (titleState) {
            MeasurementTitleState.TryAgain -> {
                binding.measurementProgressToolbar.setShowText(getString(R.string.try_again))
            }

            MeasurementTitleState.Awesome -> {
                binding.measurementProgressToolbar.setShowText(getString(R.string.awesome))
            }

            MeasurementTitleState.Init -> Unit
        }
    }

    /**
     * Animation counts up to the measured seconds, Value shows them at once, and Nothing leaves
     * the pulse view unchanged.
     */
    private fun handleAnimationState(progressState: MeasurementAnimationState) {
        when (progressState) {
            is MeasurementAnimationState.Animation -> showProgressAnimation(progressState.durationSec)
            is MeasurementAnimationState.Value -> showProgressValue(progressState.durationSec)
            MeasurementAnimationState.Nothing -> Unit
        }
    }

    /**
     * Animates an integer from 0 to PROGRESS_RANGE_INT over ANIMATION_INTERVAL_MS with a
     * decelerating curve, and maps each step to whole seconds: with durationSec 12 and an animated
     * value of 500, 500 / 1000 * 12 = 6.0 shows "6". Because toInt truncates, the label can lag
     * just below the true fraction, so the end listener writes durationSec exactly.
     */
    private fun showProgressAnimation(durationSec: Int) {
        binding.resultPulseView.apply {
            setCentralBottomText(R.string.sec)
            progressValueAnimator =
                ValueAnimator.ofInt(0, PROGRESS_RANGE_INT).apply {
                    duration = ANIMATION_INTERVAL_MS
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val animatedProgress = it.animatedValue as Int
                        // The progress ring gets the raw 0..1000 value, and the label gets that
                        // value scaled to the measured seconds.
                        setCentralText(
                            ((animatedProgress.toFloat() / PROGRESS_RANGE_INT * durationSec).toInt()).toString(),
                        )
                        updateProgressValue(animatedProgress)
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            // Sets the final label to the exact measured duration, whatever the
                            // last rounded update showed.
                            override fun onAnimationEnd(animation: Animator) {
                                setCentralText(durationSec.toString())
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationRepeat(animation: Animator) = Unit

                            override fun onAnimationStart(animation: Animator) = Unit
                        },
                    )
                    start()
                }
        }
    }

    /**
     * Static form of the result: the label shows the seconds and the ring is set to the full
     * range, with no animation.
     */
    private fun showProgressValue(durationSec: Int) {
        binding.resultPulseView.apply {
            setCentralText(durationSec.toString())
            setCentralBottomText(R.string.sec)
            updateProgressValue(PROGRESS_RANGE_INT)
        }
    }

    /**
     * RepeatMeasurement and WatchTutorial show a failure hint and offer the same two actions on
     * swapped buttons; the positive button carries the action that state recommends. Save hides
     * the hint and offers retry or save. Init leaves the buttons as they are.
     */
    private fun handleButtonState(buttonState: ButtonState) {
        when (buttonState) {
            ButtonState.RepeatMeasurement -> {
                binding.resultHintTV.text = getString(R.string.result_failed)
                binding.resultHintTV.show()
                binding.negativeButton.text = getString(R.string.watch_tutorial)
                binding.positiveButton.text = getString(R.string.result_button_repeat_measurement)
                binding.negativeButton.onClick {
                    viewModel.onWatchTutorial()
                }
                binding.positiveButton.onClick {
                    viewModel.onRepeatMeasurement()
                }
            }

            ButtonState.WatchTutorial -> {
                binding.resultHintTV.text = getString(R.string.result_failed_2)
                binding.resultHintTV.show()
                binding.negativeButton.text =
                    getString(R.string.result_button_repeat_measurement)
                binding.positiveButton.text = getString(R.string.watch_tutorial)
                binding.negativeButton.onClick {
                    viewModel.onRepeatMeasurement()
                }
                binding.positiveButton.onClick {
                    viewModel.onWatchTutorial()
                }
            }

            // Only the Save state makes the positive button call saveMeasurement; the view model
            // may answer with OverwriteProgress.
            ButtonState.Save -> {
                binding.resultHintTV.hide()
                binding.negativeButton.text = getString(R.string.try_again)
                binding.positiveButton.text = getString(R.string.save_result)
                binding.negativeButton.onClick {
                    viewModel.onRepeatMeasurement()
                }
                binding.positiveButton.onClick {
                    viewModel.saveMeasurement()
                }
            }

            ButtonState.Init -> Unit
        }
    }

    /**
     * Turns each one-off view model event into a navigation call; back-stack and cross-feature
     * moves go through the routers, and a repeat goes through navigateUp.
     */
    private fun handleNavEvent(event: ProgressTrackerMeasurementResultNavEvent) {
        when (event) {
            ProgressTrackerMeasurementResultNavEvent.RepeatMeasurement -> {
                // Sets the base fragment's back-press flag to true before navigating up to repeat
                // the measurement.
                isCanBackPress = true
                navigateUp()
            }

            ProgressTrackerMeasurementResultNavEvent.WatchTutorial -> {
                externalRouter.openHowToFindMuscles(PFStoryDestination.PROGRESS_TRACKER_RESULT)
            }

            ProgressTrackerMeasurementResultNavEvent.BackToAreYouReady -> {
                internalRouter.navigate(
                    ProgressTrackerDestination.BackToAreYouReady,
                )
            }

            ProgressTrackerMeasurementResultNavEvent.MainProgressTracker -> {
                internalRouter.navigate(
                    ProgressTrackerDestination.BackToMainProgressTracker,
                )
            }

            // The result listener is registered before the overwrite screen opens, so a result
            // posted by that dialog finds a listener.
            ProgressTrackerMeasurementResultNavEvent.OverwriteProgress -> {
                subscribeDialogResult()
                internalRouter.navigate(ProgressTrackerDestination.ProgressTrackerOverwriteResultScreen)
            }

            ProgressTrackerMeasurementResultNavEvent.OpenIntimateAgeCongrats -> {
                externalFeatureRouter.openIntimateAgeTimerCongrats()
            }

            ProgressTrackerMeasurementResultNavEvent.OpenIntimateAgeAnalyzing -> {
                externalFeatureRouter.openIntimateAgeAnalyzing()
            }
        }
    }

    /**
     * The same RESULT_KEY is both the request key and the boolean's key in the bundle. A bundle
     * without that key reads as false, so nothing is saved. Registering again under the same key
     * replaces the earlier listener instead of adding another.
     */
    private fun subscribeDialogResult() {
        setFragmentResultListener(ProgressTrackerMeasurementResultOverwriteDialog.RESULT_KEY) { _, bundle ->
            val isOverwrite =
                bundle.getBoolean(ProgressTrackerMeasurementResultOverwriteDialog.RESULT_KEY)
            if (isOverwrite) viewModel.saveMeasurementWithOverwrite()
        }
    }

    /**
     * Cancels the stored animator when the binding is released and clears the field, so update
     * callbacks are no longer driven after teardown.
     */
    override fun onBindingCleanedUp(binding: FragmentTrackerMeasurementResultBinding) {
        super.onBindingCleanedUp(binding)
        progressValueAnimator?.cancel()
        progressValueAnimator = null
    }

    /**
     * PROGRESS_RANGE_INT sets the resolution of the progress ring and of the seconds mapping.
     * ANIMATION_INTERVAL_MS keeps the count-up at one second however long the measurement was.
     */
    companion object {
        private const val PROGRESS_RANGE_INT = 1000
        private const val ANIMATION_INTERVAL_MS = 1000L
    }
}

private const val MAX_PROGRESS_ANIM_VALUE = 1000

private const val INIT_PROGRESS_ANIM_VALUE = 0

private const val PROGRESS_ANIM_DURATION_MS = 1000L
