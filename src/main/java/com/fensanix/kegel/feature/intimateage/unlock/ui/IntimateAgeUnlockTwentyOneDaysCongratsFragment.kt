/*
 * Shows the day-21 recap screen and turns view-model events into navigation. The view model is
 * built with the origin from the navigation arguments and is told each time the view is created.
 * The Compose content routes the close and start-survey clicks back to it. Events collected while
 * started map Close to navigating up, StartSurvey to the survey controller with the Congrats entry
 * point, and Billing to the external router. A billing fragment result is then handed back to the
 * view model.
 */
package com.fensanix.kegel.feature.intimateage.unlock.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets.IntimateAgeRecapAvailableScreen
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationController
import com.fensanix.kegel.feature.intimateage.unlock.presentation.IntimateAgeUnlockTwentyOneDaysCongratsViewModel
import com.fensanix.kegel.feature.intimateage.unlock.presentation.model.IntimateAgeUnlockTwentyOneDaysCongratsEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IntimateAgeUnlockTwentyOneDaysCongratsFragment : BaseComposeFragment() {

    override var isCanBackPress: Boolean = false

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val args: IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs by navArgs()

    /**
     * Built lazily with the navigation origin, so the arguments must be readable before the first
     * access.
     */
    private val viewModel: IntimateAgeUnlockTwentyOneDaysCongratsViewModel by viewModel {
        parametersOf(args.origin)
    }

    /**
     * Gets this fragment's nav controller and lifecycle scope; Koin injection is lazy, so these
     * are resolved only when the controller is first used.
     */
    private val surveyController: IntimateAgeSurveyNavigationController by inject {
        parametersOf(findNavController(), lifecycleScope)
    }

    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on each view creation, so a recreated view reports again.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        collectWhenStarted(viewModel.event) { event ->
            when (event) {
                IntimateAgeUnlockTwentyOneDaysCongratsEvent.Close -> findNavController().navigateUp()
                IntimateAgeUnlockTwentyOneDaysCongratsEvent.StartSurvey -> {
                    surveyController.startOrResumeSurvey(IntimateAgeFeatureEntryPointArg.Congrats)
                }

                IntimateAgeUnlockTwentyOneDaysCongratsEvent.Billing -> {
                    externalRouter.openBilling()
                }
            }
        }

        // Reacts to a result from the billing screen opened by the Billing event;
        // handleBillingResult gets no data from this callback.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }

    @Composable
    override fun ScreenContent() {
        // Passes the day-21 image and texts, with the close and start-survey callbacks, to the
        // shared recap layout.
        IntimateAgeRecapAvailableScreen(
            R.drawable.img_intimate_age_21,
            R.string.recap_day21_title,
            R.string.recap_day21_subtitle,
            R.string.recap_day21_action,
            viewModel::onCloseClicked,
            viewModel::onStartSurveyClicked
        )
    }
}
