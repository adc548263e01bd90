/*
 * Shows the fourteen-day recap screen and turns view model events into navigation. The Compose
 * content forwards close and open clicks to the view model, which emits events collected by the
 * fragment. Each event either pops the back stack, opens the fourteen-day recap story through the
 * internal router, or opens billing through the external router. When billing returns, its result
 * is reported back to the view model.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.fourteen

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen.IntimateAgeRecapFourteenDaysAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen.model.IntimateAgeRecapFourteenDaysEvent
import com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets.IntimateAgeRecapAvailableScreen
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeRecapFourteenDaysAvailableFragment : BaseComposeFragment() {

    override var isCanBackPress: Boolean = false

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val args by navArgs<IntimateAgeRecapFourteenDaysAvailableFragmentArgs>()
    /**
     * The source navigation argument is passed as a Koin parameter, so the view model is built
     * knowing where the screen was opened from. The view model must not be touched before the
     * fragment has its arguments, since they are read lazily.
     */
    private val viewModel: IntimateAgeRecapFourteenDaysAvailableViewModel by viewModel {
        parametersOf(args.source)
    }
    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack reports
        // the screen as shown again.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        collectWhenStarted(viewModel.event) { event ->
            when (event) {
                IntimateAgeRecapFourteenDaysEvent.Close -> findNavController().popBackStack()
                IntimateAgeRecapFourteenDaysEvent.OpenRecap -> {
                    internalRouter.navigate(
                        IntimateAgeDestination.IntimateAgeRecapStoryScreen(
                            storyType = IntimateAgeRecapStoryTypeArg.FOURTEEN,
                        )
                    )
                }

                IntimateAgeRecapFourteenDaysEvent.Billing -> externalRouter.openBilling()
            }
        }

        // The lambda reads no data from the billing result, so the view model is told only that
        // billing finished.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }

    @Composable
    override fun ScreenContent() {
        // The resources make the shared available-recap layout show its fourteen-day variant. The
        // clicks are method references, so the view model alone decides which event follows.
        IntimateAgeRecapAvailableScreen(
            imageDrawableRes = R.drawable.img_intimate_age_14,
            titleRes = R.string.recap_day14_title,
            subtitleRes = R.string.recap_progress_subtitle_14_days,
            buttonLabelRes = R.string.recap_open_action,
            onCloseClicked = viewModel::onCloseClicked,
            onPrimaryButtonClicked = viewModel::onOpenRecapClicked,
        )
    }
}
