/*
 * Hosts a Compose screen whose content comes from the view model's state flow, with back presses
 * turned off and edge-to-edge set to none. Each time the view is created, the view model is told
 * the screen was shown. One-off events are collected on the view lifecycle, and Finish hands
 * navigation to the external router.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.IntimateAgeTimerCongratsViewModel
import com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model.IntimateAgeTimerCongratsEvent
import com.fensanix.kegel.feature.intimateage.timercongrats.ui.component.IntimateAgeTimerCongratsScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntimateAgeTimerCongratsFragment : BaseComposeFragment() {
    override var isCanBackPress = false
    private val viewModel: IntimateAgeTimerCongratsViewModel by viewModel()
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view reports the screen as shown again.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Using the view lifecycle stops collection when the view is destroyed, which avoids
        // duplicate collectors after view recreation.
        val lifecycleOwner = viewLifecycleOwner
        // Events are only handled while the view is at least started
        lifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        IntimateAgeTimerCongratsEvent.Finish -> externalRouter.returnToPlanAndOpenMain()
                    }
                }
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        // The finish click is only forwarded to the view model, and navigation here happens only
        // through the collected Finish event.
        IntimateAgeTimerCongratsScreen(state = state, onFinishClicked = viewModel::onFinishClicked)
    }
}
