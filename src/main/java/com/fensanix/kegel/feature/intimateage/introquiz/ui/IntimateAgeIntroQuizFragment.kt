/*
 * Hosts the intimate-age intro quiz screen in Compose and turns the view model's one-off events
 * into navigation. The view model is built from the navigation arguments and is told when the view
 * is shown. Button clicks, billing results and the dialog result go back to the view model. Each
 * event it emits is collected only while the view is at least started, and maps to one call on a
 * router or on the survey controller.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.introquiz.presentation.IntimateAgeIntroQuizViewModel
import com.fensanix.kegel.feature.intimateage.introquiz.presentation.model.IntimateAgeIntroQuizEvent
import com.fensanix.kegel.feature.intimateage.introquiz.ui.component.IntimateAgeIntroQuizScreen
import com.fensanix.kegel.feature.intimateage.survey.navigation.controller.IntimateAgeSurveyNavigationController
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IntimateAgeIntroQuizFragment : BaseComposeFragment() {

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override var isCanBackPress: Boolean = false

    private val args: IntimateAgeIntroQuizFragmentArgs by navArgs()

    /**
     * The arguments are passed to the view model as parameters in the order source, then
     * isFromIntro.
     */
    private val viewModel: IntimateAgeIntroQuizViewModel by viewModel {
        parametersOf(args.source, args.isFromIntro)
    }

    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()

    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    /**
     * The controller gets this fragment's NavController and lifecycleScope; it is resolved lazily
     * on first use, which happens in event handling after the view exists.
     */
    private val surveyController: IntimateAgeSurveyNavigationController by inject {
        parametersOf(findNavController(), lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to this fragment from the back stack reports
        // the screen again.
        viewModel.onScreenShown()
    }

    override fun setupObservers() {
        super.setupObservers()

        val event = viewModel.event
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle on the view lifecycle pauses collection below STARTED and restarts it
        // on return, so navigation is never attempted while the view is stopped or destroyed.
        lifecycleOwner.lifecycleScope.launch {
            event
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        IntimateAgeIntroQuizEvent.TakeSurvey -> {
                            // The same source argument given to the view model picks which survey
                            // is started or resumed.
                            surveyController.startOrResumeSurvey(args.source)
                        }

                        IntimateAgeIntroQuizEvent.Billing -> {
                            externalRouter.openBilling()
                        }

                        IntimateAgeIntroQuizEvent.Close -> {
                            internalRouter.navigate(IntimateAgeDestination.CloseIntimateAge)
                        }

                        IntimateAgeIntroQuizEvent.ReturnToEntryScreen -> {
                            externalRouter.returnToEntryScreen()
                        }

                        IntimateAgeIntroQuizEvent.ShowDontWantToFindOut -> {
                            // The listener is registered before the dialog opens so its result
                            // cannot arrive unobserved; registering again for the same key
                            // replaces the earlier listener.
                            subscribeDialogResult()
                            internalRouter.navigate(IntimateAgeDestination.SurveyDontWantToFindOutDialog)
                        }
                    }
                }
        }

        // The lambda takes no result data, so the view model decides what to do after billing on
        // its own.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }

    private fun subscribeDialogResult() {
        // The key and bundle are ignored; any result posted under this key counts as the user
        // confirming they don't want to find out.
        setFragmentResultListener("IntimateAgeDontWantToFindOutDialog_RESULT_KEY") { _, _ ->
            viewModel.onDontWantToFindOutClicked()
        }
    }

    @Composable
    override fun ScreenContent() {
        // Clicks go only to the view model, which answers through the events collected above.
        IntimateAgeIntroQuizScreen(
            onCloseClicked = viewModel::onCloseClicked,
            onSurveyStartClicked = viewModel::onTakeSurveyClicked,
        )
    }
}
