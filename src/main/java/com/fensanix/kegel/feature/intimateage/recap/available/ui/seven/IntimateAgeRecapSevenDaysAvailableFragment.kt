/*
 * Shows a compose screen announcing that the seven-day recap is ready, and turns the view model's
 * one-off events into navigation. The view model is built with the source navigation argument.
 * Both buttons only notify the view model, which answers with events collected in setupObservers:
 * Close pops this screen, OpenRecap opens the seven-day recap story, and Billing opens billing.
 * Results coming back from billing are passed on to the view model.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.seven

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
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven.IntimateAgeRecapSevenDaysAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven.model.IntimateAgeRecapSevenDaysEvent
import com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets.IntimateAgeRecapAvailableScreen
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * [IntimateAgeRecapSevenDaysAvailableFragment] is the screen that notifies user that 7 days recap is available.
 */
class IntimateAgeRecapSevenDaysAvailableFragment : BaseComposeFragment() {
    override var isCanBackPress: Boolean = false
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val args: IntimateAgeRecapSevenDaysAvailableFragmentArgs by navArgs()

    /**
     * The factory passes args.source as the view model's parameter, so the view model is first
     * created from the navigation arguments when it is first accessed.
     */
    private val viewModel: IntimateAgeRecapSevenDaysAvailableViewModel by viewModel {
        parametersOf(args.source)
    }

    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    @Composable
    override fun ScreenContent() {
        // The image, title and button label are specific to the seven-day recap, while the
        // subtitle resource is shared by name with other recap progress screens.
        val imageRes = R.drawable.img_intimate_age_7

        val titleRes = R.string.recap_day7_title
        val subtitleRes = R.string.recap_progress_subtitle
        val openActionRes = R.string.recap_open_action

        IntimateAgeRecapAvailableScreen(
            imageDrawableRes = imageRes,
            titleRes = titleRes,
            subtitleRes = subtitleRes,
            buttonLabelRes = openActionRes,
            onCloseClicked = viewModel::onCloseClicked,
            onPrimaryButtonClicked = viewModel::onOpenRecapClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated on each view creation, so a recreated view reports the
        // screen as shown again.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()

        with(viewModel) {
            collectWhenStarted(event) { event ->
                when (event) {
                    IntimateAgeRecapSevenDaysEvent.Close -> {
                        findNavController().popBackStack()
                    }

                    IntimateAgeRecapSevenDaysEvent.OpenRecap -> {
                        // The SEVEN story type tells the recap story screen which recap to show,
                        // matching this screen's seven-day content.
                        internalRouter.navigate(IntimateAgeDestination.IntimateAgeRecapStoryScreen(IntimateAgeRecapStoryTypeArg.SEVEN))
                    }

                    IntimateAgeRecapSevenDaysEvent.Billing -> {
                        externalRouter.openBilling()
                    }
                }
            }
        }

        // The billing result payload is ignored here, and the view model alone decides what
        // follows a return from billing.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }
}
