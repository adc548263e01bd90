/*
 * Hosts a Compose screen driven by IntimateAgeMainViewModel. ScreenContent renders the view
 * model's state and passes user callbacks back to it, and the view model answers with one-off
 * events. setupObservers turns each of those events into a navigation call on one of two routers,
 * both tied to this fragment's nav controller. Data thus flows from the UI to the view model, then
 * as an event to a router, and the fragment keeps no screen state of its own.
 */
package com.fensanix.kegel.feature.intimateage.main.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.main.presentation.IntimateAgeMainViewModel
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainEvent
import com.fensanix.kegel.feature.intimateage.main.ui.components.IntimateAgeMainScreen
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.controller.initNoWiFiAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for IntimateAgeMainScreen.
 * Routes the screen's events to the intimate age destinations and to billing.
 */
class IntimateAgeMainFragment : BaseComposeFragment() {

    private val viewModel: IntimateAgeMainViewModel by viewModel()

    override val navbarState: NavBarState = NavBarState.Visible
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val internalRouter by injectRouterWithNavController<IntimateAgeInternalRouter>()
    private val externalRouter by injectRouterWithNavController<IntimateAgeExternalFeatureRouter>()

    /**
     * onScreenShown runs after super.onViewCreated, so the base class's view setup is done first.
     * It runs again each time the fragment's view is created, not only once per fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Billing is the only event that leaves the feature, through the external router. Every
        // other event navigates within the feature through the internal router.
        collectWhenStarted(viewModel.event) {
            when (it) {
                IntimateAgeMainEvent.Billing -> externalRouter.openMainScreenBilling()
                IntimateAgeMainEvent.OpenAnalyzing -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeAnalyzingScreen)
                IntimateAgeMainEvent.OpenInfoStories -> internalRouter.navigate(IntimateAgeDestination.MainInfoStories)
                IntimateAgeMainEvent.OpenRecountMeasure -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeRecountMeasureScreen)
                IntimateAgeMainEvent.OpenRecountAvailable -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeRecountAvailableScreen)
                IntimateAgeMainEvent.OpenUnlockMeasure -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeUnlockMeasureScreen)
                IntimateAgeMainEvent.OpenCongratsTwentyOne -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeUnlockTwentyOneCongratsScreen)
                // Both recap destinations get MainScreen as their source argument, which tells the
                // recap screens that they were opened from this screen.
                IntimateAgeMainEvent.OpenRecapFourteen -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeRecapFourteenAvailableScreen(source = IntimateAgeRecapAvailableSourceArg.MainScreen))
                IntimateAgeMainEvent.OpenRecapSeven -> internalRouter.navigate(IntimateAgeDestination.IntimateAgeRecapSevenAvailableScreen(source = IntimateAgeRecapAvailableSourceArg.MainScreen))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state updates stop recomposing while the screen is stopped.
        val viewState = viewModel.viewState.collectAsStateWithLifecycle().value
        // onNoWifiViewCreated is the one callback that does not go to the view model. It starts
        // no-Wi-Fi analytics on the created view with the IntimateAge source, using this fragment
        // as the receiver.
        IntimateAgeMainScreen(
            state = viewState,
            onItemActionClick = viewModel::openRecap,
            onInfoClick = viewModel::onInfoClicked,
            onItemClick = viewModel::onItemClick,
            onSurveyResultItemClick = viewModel::onSurveyResultItemClick,
            onRetryNoWifiClick = viewModel::onRetryClicked,
            onNoWifiViewCreated = { view -> this@IntimateAgeMainFragment.initNoWiFiAnalytics(view, NoWiFi.Source.IntimateAge) },
            onRecountItemClick = viewModel::updateAge
        )
    }
}
