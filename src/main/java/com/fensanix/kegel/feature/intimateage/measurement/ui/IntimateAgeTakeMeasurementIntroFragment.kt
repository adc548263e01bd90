/*
 * Hosts the Compose intro screen shown before an intimate-age measurement and turns the view
 * model's one-shot events into navigation. Screen clicks go to the view model, which emits events.
 * The fragment collects those events while its view is at least STARTED and sends each one to the
 * internal router (destinations in this feature) or the external router (other features). Results
 * from billing and from the "don't want to find out" dialog are passed back to the view model,
 * which decides what comes next.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.measurement.presentation.IntimateAgeTakeMeasurementIntroViewModel
import com.fensanix.kegel.feature.intimateage.measurement.presentation.model.IntimateAgeTakeMeasurementIntroEvent
import com.fensanix.kegel.feature.intimateage.measurement.ui.component.IntimateAgeTakeMeasurementIntroScreen
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeTakeMeasurementIntroFragment : BaseComposeFragment() {
    private val args by navArgs<IntimateAgeTakeMeasurementIntroFragmentArgs>()
    /**
     * The view model gets its source and measureSource from the navigation arguments, which are
     * read the first time the view model is accessed.
     */
    private val viewModel by viewModel<IntimateAgeTakeMeasurementIntroViewModel> {
        parametersOf(
            args.source,
            args.measureSource,
        )
    }
    private val internalRouter by injectRouterWithNavController<IntimateAgeInternalRouter>()
    private val externalRouter by injectRouterWithNavController<IntimateAgeExternalFeatureRouter>()
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None
    override var isCanBackPress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the fragment comes back from the back
        // stack with a new view.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Uses the view's lifecycle rather than the fragment's, so collection ends when the view
        // is destroyed.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle cancels collection below STARTED and restarts it on the next
            // start, so no navigation runs while the fragment is stopped.
            viewModel.event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is IntimateAgeTakeMeasurementIntroEvent.TakeMeasurement -> {
                            externalRouter.openProgressTracker(
                                measure = event.measure,
                            )
                        }

                        IntimateAgeTakeMeasurementIntroEvent.Billing -> {
                            externalRouter.openBilling()
                        }

                        IntimateAgeTakeMeasurementIntroEvent.Close -> {
                            internalRouter.navigate(IntimateAgeDestination.CloseIntimateAge)
                        }

                        IntimateAgeTakeMeasurementIntroEvent.ReturnToEntryScreen -> {
                            externalRouter.returnToEntryScreen()
                        }

                        IntimateAgeTakeMeasurementIntroEvent.ShowDontWantToFindOut -> {
                            // The listener must be registered before navigating, or the dialog's
                            // result would have no receiver. Setting it again for the same key
                            // replaces the earlier listener, so showing the dialog repeatedly does
                            // not add handlers.
                            subscribeDialogResult()
                            internalRouter.navigate(
                                IntimateAgeDestination.TakeMeasurementDontWantToFindOutDialog,
                            )
                        }

                        IntimateAgeTakeMeasurementIntroEvent.ReturnBeforeMeasurementIntro -> {
                            internalRouter.navigate(
                                IntimateAgeDestination.ReturnMeasurementEntryPoint,
                            )
                        }
                    }
                }
        }

        // Only reports that billing returned. The view model decides the outcome and may emit a
        // new event.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }

    @Composable
    override fun ScreenContent() {
        IntimateAgeTakeMeasurementIntroScreen(
            onCloseClicked = remember(viewModel) { viewModel::onCloseClicked },
            onTakeMeasurementClicked = remember(viewModel) { viewModel::onTakeMeasurementClicked },
        )
    }

    private fun subscribeDialogResult() {
        // The key must match the one the dialog sends. The bundle is ignored, so any result under
        // this key triggers onDontWantToFindOutClicked.
        setFragmentResultListener(
            "IntimateAgeDontWantToFindOutDialog_RESULT_KEY",
        ) { _, _ ->
            viewModel.onDontWantToFindOutClicked()
        }
    }
}
