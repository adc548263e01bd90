/*
 * Runs the analyzing step of the intimate age flow as a Compose screen driven by a Koin view
 * model. The view model's view state picks one of three screens and also sets whether system back
 * is allowed. Its one-off events either pop this screen or route to the main user age destination.
 * Both flows are collected on the view lifecycle and only while it is at least STARTED.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.analyz.presentation.IntimateAgeAnalyzingViewModel
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingEvent
import com.fensanix.kegel.feature.intimateage.analyz.presentation.model.IntimateAgeAnalyzingViewState
import com.fensanix.kegel.feature.intimateage.analyz.ui.component.IntimateAgeAnalyzingConnectionErrorScreen
import com.fensanix.kegel.feature.intimateage.analyz.ui.component.IntimateAgeAnalyzingNoWifiScreen
import com.fensanix.kegel.feature.intimateage.analyz.ui.component.IntimateAgeAnalyzingScreen
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.controller.initNoWiFiAnalytics
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntimateAgeAnalyzingFragment : BaseComposeFragment() {

    private val viewModel by viewModel<IntimateAgeAnalyzingViewModel>()
    internal val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()

    /**
     * Starts false, so back is blocked until the first view state arrives; the state observer
     * overwrites it on each emission.
     */
    override var isCanBackPress = false

    override val edgeToEdgeConfig: EdgeToEdgeConfig
        get() = EdgeToEdgeConfig.None

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the view model is notified again if the view is
        // recreated while the fragment instance survives.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collecting on the view lifecycle rather than the fragment cancels these coroutines when
        // the view is destroyed, so a recreated view does not leave duplicate collectors behind.
        val stateLifecycleOwner = viewLifecycleOwner
        stateLifecycleOwner.lifecycleScope.launch {
            // For example, Analyzing with isCloseButtonVisible false keeps back blocked, while
            // NoWifi or ConnectionError always allow it.
            viewModel.viewState
                .flowWithLifecycle(stateLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Back press is allowed while analyzing only if the close button is shown
                    isCanBackPress = when (it) {
                        is IntimateAgeAnalyzingViewState.ConnectionError,
                        is IntimateAgeAnalyzingViewState.NoWifi -> true

                        is IntimateAgeAnalyzingViewState.Analyzing -> it.data.isCloseButtonVisible
                    }
                }
        }

        val eventLifecycleOwner = viewLifecycleOwner
        eventLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        // Close pops this fragment directly through the nav controller, while the
                        // other event goes through the injected internal router.
                        IntimateAgeAnalyzingEvent.Close -> findNavController().popBackStack()
                        IntimateAgeAnalyzingEvent.NavigateToMainScreen ->
                            internalRouter.navigate(IntimateAgeDestination.IntimateAgeMainUserAge)
                    }
                }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Reads the same view state flow as the back-press observer, so the rendered screen and
        // the back flag are both derived from each emission but independently of each other.
        val screenState by viewModel.viewState.collectAsStateWithLifecycle()

        // onClose is wired into all three screens, and retry into both error screens, so each path
        // leads back into the view model.
        when (val state = screenState) {
            is IntimateAgeAnalyzingViewState.Analyzing ->
                IntimateAgeAnalyzingScreen(
                    state = state.data,
                    onCloseClicked = viewModel::onClose,
                    onProgressFinished = viewModel::onProgressFinished
                )

            is IntimateAgeAnalyzingViewState.NoWifi ->
                IntimateAgeAnalyzingNoWifiScreen(
                    state = state.state,
                    onRetryClick = viewModel::retry,
                    onCloseClicked = viewModel::onClose,
                    onViewCreated = { view: NoWiFiAnalyticsView ->
                        initNoWiFiAnalytics(view, NoWiFi.Source.IntimateAge)
                    },
                )

            is IntimateAgeAnalyzingViewState.ConnectionError ->
                IntimateAgeAnalyzingConnectionErrorScreen(
                    userId = state.userId,
                    isLoading = state.isLoading,
                    onRetryClick = viewModel::retry,
                    onCloseClicked = viewModel::onClose
                )
        }
    }
}
