/*
 * Hosts the progress tracker main screen and forwards chart period choices and main button taps to
 * ProgressTrackerMainViewModel. It renders the view model's state flow and turns its event flow
 * into navigation. The measurement part of the state either shows an empty title or fills the
 * measurements view, while the progress part feeds the chart. Internal destinations go through the
 * internal router with the source argument taken from navigation args. Billing and the
 * before-you-start screen go through the external router. A billing result sends the measurement
 * request again.
 */
package com.fensanix.kegel.feature.progresstracker.main.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerMeasurementState
import com.fensanix.kegel.core.progresstracker.presentation.model.ProgressTrackerProgressState
import com.fensanix.kegel.databinding.FragmentProgressTrackerMainBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.external.ProgressTrackerExternalFeatureRouter
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.feature.progresstracker.common.ui.ProgressTrackerPfStoryNavigationController
import com.fensanix.kegel.feature.progresstracker.main.presentation.ProgressTrackerMainViewModel
import com.fensanix.kegel.feature.progresstracker.main.presentation.model.ProgressTrackerMainEvent
import com.fensanix.kegel.feature.progresstracker.main.presentation.model.ProgressTrackerMainViewState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The toolbar title may wrap to this many lines while it is auto-sized.
 */
private const val TOOLBAR_MAX_LINES = 2

/**
 * Upper bound in sp for the auto-sized toolbar title.
 */
private const val TOOLBAR_MAX_TEXT_SIZE_SP = 28

class ProgressTrackerMainFragment :
    BaseFragment<FragmentProgressTrackerMainBinding>(FragmentProgressTrackerMainBinding::class.java) {

    private val args: ProgressTrackerMainFragmentArgs by navArgs()

    private val viewModel: ProgressTrackerMainViewModel by viewModel()

    private val externalRouter: ProgressTrackerExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: ProgressTrackerInternalRouter by injectRouterWithNavController()

    /**
     * Koin resolves this lazily, so the nav controller, the internal router and args.source are
     * only read on first use in setupObservers.
     */
    private val pfStoryNavigationCoordinator: ProgressTrackerPfStoryNavigationController by inject {
        parametersOf(
            findNavController(),
            internalRouter,
            args.source
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs on every view creation, including a return from the back stack, so
        // onScreenShown is called each time the view is rebuilt.
        viewModel.onScreenShown()
    }

    override fun setupView() {
        super.setupView()
        setupToolBar()
        bindButtons()
    }

    private fun setupToolBar() {
        binding.progressTrackerToolbar.apply {
            setBackButtonVisibility(true)
            setAutoSizeTextTypeUniformAndMaxLines(
                maxTextSizeSp = TOOLBAR_MAX_TEXT_SIZE_SP,
                maxLines = TOOLBAR_MAX_LINES,
            )
            backButton.onClick {
                dispatchBackPressed()
            }
        }
    }

    private fun bindButtons() {
        with(binding) {
            // The chart reports the period the user picks, and the view model decides which new
            // state to emit for it.
            progressTrackerMainChartView.setOnPeriodSelectedListener { period ->
                viewModel.changePeriod(period)
            }
            progressTrackerMainButton.onClick {
                viewModel.takeMeasurement()
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewState = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // State is collected from CREATED onward, so the views keep updating while the screen
            // is stopped but still has a view.
            viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { handleViewState(it) }
        }

        val event = viewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are only collected while STARTED, so navigation is not attempted while the
            // screen is in the background. Collection restarts on the next start.
            event.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }

        pfStoryNavigationCoordinator.subscribeToPfStoryResult(viewLifecycleOwner)

        // When billing returns a result, the same measurement request that the main button makes
        // is sent again.
        subscribeOnBillingFragmentResult {
            viewModel.takeMeasurement()
        }
    }

    private fun handleViewState(viewState: ProgressTrackerMainViewState) {
        handleMeasurementState(viewState.measurementState)
        // Both parts are applied on every emission, even when only one of them changed.
        handleProgressState(viewState.progressState, viewState.hasAnyProgress)
    }

    private fun handleMeasurementState(state: ProgressTrackerMeasurementState) = with(binding) {
        when (state) {
            is ProgressTrackerMeasurementState.Data -> {
                // isInvisible sets INVISIBLE rather than GONE, so the hidden title still takes up
                // its layout space.
                progressTrackerMainEmptyTitle.isInvisible = true
                progressTrackerMainMeasurementsView.handleMeasurementState(state)
            }

            ProgressTrackerMeasurementState.Empty -> {
                // Only the empty title is shown here; the measurements view is left as it is.
                progressTrackerMainEmptyTitle.isVisible = true
            }
        }
    }

    private fun handleProgressState(
        state: ProgressTrackerProgressState,
        hasAnyProgress: Boolean
    ) = with(binding) {
        when (state) {
            is ProgressTrackerProgressState.Progress -> {
                progressTrackerMainChartView.handleViewState(state, hasAnyProgress)
            }

            // Initial leaves the chart untouched until the first Progress state arrives.
            ProgressTrackerProgressState.Initial -> Unit
        }
    }

    private fun handleEvent(event: ProgressTrackerMainEvent) {
        // Start-measurement and are-you-ready stay inside this feature and carry the source the
        // screen was opened with. The other two events leave the feature through the external
        // router.
        when (event) {
            ProgressTrackerMainEvent.OpenStartMeasurement -> internalRouter.navigate(
                ProgressTrackerDestination.StartMeasurementFromMainProgressTrackerScreen(sourceArg = args.source)
            )

            ProgressTrackerMainEvent.OpenAreYouReady -> internalRouter.navigate(
                ProgressTrackerDestination.AreYouReadyFromMainProgressTrackerScreen(sourceArg = args.source)
            )

            ProgressTrackerMainEvent.OpenBeforeYouStart -> externalRouter.openBeforeYouStart()

            ProgressTrackerMainEvent.OpenBilling -> externalRouter.openBilling()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the chart's listener so the chart no longer holds the lambda that references this
        // fragment's view model once the view is destroyed.
        binding.progressTrackerMainChartView.setOnPeriodSelectedListener(null)
    }
}
