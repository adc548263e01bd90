/*
 * Runs the measurement screen: the hold button reports press changes to the view model, which
 * publishes view state and navigation events for this fragment to render. Each collected state
 * sets the button's look, loads any exercise into the animation manager, and starts or stops the
 * pulse animation by phase. Events become router destinations. Toolbar back and system back both
 * go through the view model's navigateBack. The animation manager is bound to the pulse view
 * during setup and stopped again when the view is destroyed.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentTrackerMeasurementBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.feature.progresstracker.common.ui.BaseProgressTrackerScopedFragment
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.ProgressTrackerMeasurementViewModel
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ExerciseState
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.MeasurementState
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ProgressTrackerMeasurementNavEvent
import com.fensanix.kegel.feature.progresstracker.measurement.ui.presenter.model.ProgressTrackerMeasurementViewState
import com.fensanix.kegel.views.PulseView
import com.fensanix.kegel.views.animation.AnimationManager
import com.fensanix.kegel.views.tracker.HoldButton
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val TOOLBAR_MAX_TEXT_SIZE_SP = 28
private const val TOOLBAR_MAX_LINES = 2

class ProgressTrackerMeasurementFragment : BaseProgressTrackerScopedFragment<FragmentTrackerMeasurementBinding>(FragmentTrackerMeasurementBinding::class.java) {

    private val args: ProgressTrackerMeasurementFragmentArgs by navArgs()
    /**
     * The view model gets the navigation source as a construction parameter, so args must be
     * readable when it is first created.
     */
    private val viewModel by viewModel<ProgressTrackerMeasurementViewModel> { parametersOf(args.source) }

    private val internalRouter by injectRouterWithNavController<ProgressTrackerInternalRouter>()

    /**
     * Fetched from Koin when the fragment is constructed; this one instance is bound to the pulse
     * view and driven by every state.
     */
    private var animationManager: AnimationManager = getKoin().get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifies the view model once per view creation, after the base onViewCreated returns.
        viewModel.onScreenShown()
    }

    override fun setupView() {
        super.setupView()
        setupToolBar()
        setupHoldButton()
        setupPulseView()
    }

    override fun setupObservers() {
        super.setupObservers()
        val stateLifecycleOwner = viewLifecycleOwner
        // Collection pauses below STARTED and resubscribes when STARTED is reached again, so state
        // is redrawn after returning to the screen.
        stateLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(stateLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state -> handleViewState(state) }
        }
        val eventLifecycleOwner = viewLifecycleOwner
        eventLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event -> handleEvent(event) }
        }
    }

    private fun handleViewState(viewState: ProgressTrackerMeasurementViewState) {
        binding.holdButtonIV.handleViewState(viewState.holdButtonState)
        // The exercise is applied before the phase switch, so an InProgress state starts the
        // animation with its exercise already set.
        handleExerciseState(viewState.exerciseState)
        when (viewState.measurementState) {
            MeasurementState.Rest -> stopAnimation()
            MeasurementState.InProgress -> showHoldingState()
        }
    }

    private fun handleExerciseState(exerciseState: ExerciseState) {
        when (exerciseState) {
            ExerciseState.Nothing -> Unit
            is ExerciseState.Value -> animationManager.setAnimationValue(
                exercises = arrayOf(exerciseState.exercise),
            )
        }
    }

    private fun showHoldingState() {
        animationManager.startAnimation()
    }

    /**
     * Runs on every Rest state and again in onDestroyView, so repeated calls must not cause
     * problems.
     */
    private fun stopAnimation() {
        animationManager.setListener(null)
        animationManager.stopAnimation()
        binding.measurementPulseView.clearBeforeStart()
    }

    /**
     * Only the result destination carries the source argument onward; both back destinations take
     * none.
     */
    private fun handleEvent(event: ProgressTrackerMeasurementNavEvent) {
        when (event) {
            ProgressTrackerMeasurementNavEvent.ProgressMeasurementResult -> {
                internalRouter.navigate(
                    ProgressTrackerDestination.ProgressTrackerMeasurementResultScreen(
                        sourceArg = args.source,
                    ),
                )
            }
            ProgressTrackerMeasurementNavEvent.NavigateBackToAreYouReady -> {
                internalRouter.navigate(ProgressTrackerDestination.BackToAreYouReady)
            }
            ProgressTrackerMeasurementNavEvent.NavigateBackToMain -> {
                internalRouter.navigate(ProgressTrackerDestination.BackToMainProgressTracker)
            }
        }
    }

    private fun setupToolBar() {
        binding.measurementProgressToolbar.apply {
            setBackButtonVisibility(true)
            // The title shrinks uniformly from at most 28 sp and wraps to at most two lines.
            setAutoSizeTextTypeUniformAndMaxLines(TOOLBAR_MAX_TEXT_SIZE_SP, TOOLBAR_MAX_LINES)
            // Toolbar back goes to the view model instead of popping the back stack directly.
            backButton.onClick {
                viewModel.navigateBack()
            }
        }
    }

    private fun setupHoldButton() {
        binding.holdButtonIV.setupListener(holdButtonListener)
    }

    private fun setupPulseView() {
        binding.measurementPulseView.setMode(PulseView.PulseViewWorkMode.FilledPulseCircleMode)
        animationManager.bind(binding.measurementPulseView)
        binding.measurementPulseView.setCircleColor(resources.getColor(R.color.dark_two, null))
        binding.measurementPulseView.enableView(true)
    }

    /**
     * System back uses the same view model call as the toolbar button.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.navigateBack()
    }

    override fun onBindingCleanedUp(binding: FragmentTrackerMeasurementBinding) {
        super.onBindingCleanedUp(binding)
        // Detaches the listener from the old binding's button so presses stop reaching the view
        // model once the view is gone.
        binding.holdButtonIV.setupListener(null)
    }

    private val holdButtonListener = object : HoldButton.HoldButtonListener {
        override fun onHoldPressed(isPressed: Boolean) {
            viewModel.measurementStateChanged(isPressed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation when the view goes away, even if the last state was InProgress.
        stopAnimation()
    }
}
