/*
 * Hosts the intimate-age recount screen and turns its view model's one-off events into navigation.
 * The origin from the navigation arguments is handed to the view model when it is created. The
 * screen's close and survey clicks go to the view model, which answers with a Close, StartSurvey
 * or Billing event handled in setupObservers. When billing returns a result, the view model is
 * told again so it can choose what happens next.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.recountavailable.presentation.IntimateAgeRecountAvailableViewModel
import com.fensanix.kegel.feature.intimateage.recountavailable.presentation.model.IntimateAgeRecountAvailableEvent
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.component.IntimateAgeRecountAvailableScreen
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IntimateAgeRecountAvailableFragment : BaseComposeFragment() {
    private val args: IntimateAgeRecountAvailableFragmentArgs by navArgs()
    /**
     * The origin is read from navArgs when the view model is first accessed, so the arguments must
     * be present by then.
     */
    private val viewModel: IntimateAgeRecountAvailableViewModel by viewModel {
        parametersOf(args.origin)
    }

    // The survey controller navigates with this fragment's NavController and lifecycle scope.
    private val surveyController: IntimateAgeSurveyNavigationController by inject {
        parametersOf(findNavController(), lifecycleScope)
    }
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it is reported again when the view is rebuilt, for
        // example on return from the back stack.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()
        collectWhenStarted(viewModel.event) { event ->
            when (event) {
                IntimateAgeRecountAvailableEvent.Close -> findNavController().navigateUp()
                // The survey is always tagged with the AgeRecount entry point, whatever origin
                // opened this screen.
                IntimateAgeRecountAvailableEvent.StartSurvey -> surveyController.startOrResumeSurvey(
                    source = IntimateAgeFeatureEntryPointArg.AgeRecount,
                )
                IntimateAgeRecountAvailableEvent.Billing -> externalRouter.openBilling()
            }
        }

        // The billing result's payload is ignored; the view model only learns that billing has
        // returned.
        subscribeOnBillingFragmentResult { _ ->
            viewModel.handleBillingResult()
        }
    }

    @Composable
    override fun ScreenContent() {
        // No billing callback is passed to the screen, so the Billing event can only come from
        // inside the view model.
        IntimateAgeRecountAvailableScreen(
            onCloseClicked = viewModel::onCloseClicked,
            onTakeFinalSurveyClicked = viewModel::onStartSurveyClicked,
        )
    }
}
