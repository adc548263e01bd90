/*
 * Shows the intimate age intro stories as either a full-screen or a pop-up composable, picked from
 * the view model's launch mode, and turns the view model's one-off events into navigation. The
 * source navigation argument feeds three places: the view model, the edge-to-edge choice and the
 * video stories destination. Events are gathered through collectWhenStarted. Billing results and
 * the dialog result both call back into the view model, and every resume reports the screen as
 * shown.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.intro.presentation.IntimateAgeIntroStoriesViewModel
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroEvent
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryLaunchMode
import com.fensanix.kegel.feature.intimateage.intro.ui.component.IntimateAgeIntroStoriesPopUp
import com.fensanix.kegel.feature.intimateage.intro.ui.component.IntimateAgeIntroStoriesScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IntimateAgeIntroStoriesFragment : BaseComposeFragment() {

    private val args: IntimateAgeIntroStoriesFragmentArgs by navArgs()

    /**
     * The source argument is passed as a Koin parameter, so the navigation args must be readable
     * when the view model is first created.
     */
    private val viewModel: IntimateAgeIntroStoriesViewModel by viewModel {
        parametersOf(args.source)
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig by lazy(LazyThreadSafetyMode.NONE) {
        // The when covers every entry point, so a new entry point must be given a config here.
        // Only AppStart maps to onlySystemBars, and every other source gets None.
        when (args.source) {
            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.VibroTraining,
            IntimateAgeFeatureEntryPointArg.Congrats, IntimateAgeFeatureEntryPointArg.AgeRecount,
                -> EdgeToEdgeConfig.None

            IntimateAgeFeatureEntryPointArg.AppStart -> EdgeToEdgeConfig.onlySystemBars
        }
    }
    override var isCanBackPress: Boolean = false

    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    override fun setupObservers() {
        super.setupObservers()

        collectWhenStarted(viewModel.event) { event ->
            when (event) {
                IntimateAgeIntroEvent.Billing -> externalRouter.openBilling()
                IntimateAgeIntroEvent.Close -> internalRouter.navigate(IntimateAgeDestination.CloseIntimateAge)
                IntimateAgeIntroEvent.LearnMore -> internalRouter.navigate(IntimateAgeDestination.VideoStories(args.source))
                // The result listener is registered just before the dialog opens.
                // setFragmentResultListener replaces any earlier listener for the same key, so
                // firing this event again does not stack callbacks.
                IntimateAgeIntroEvent.ShowDontWantToFindOut -> {
                    subscribeDialogResult()
                    internalRouter.navigate(IntimateAgeDestination.DontWantToFindOutDialog)
                }

                IntimateAgeIntroEvent.ReturnToEntryScreen -> externalRouter.returnToEntryScreen()
            }
        }

        // The callback takes no result data, so any billing result only triggers
        // handleBillingResult and the view model decides what follows.
        subscribeOnBillingFragmentResult {
            viewModel.handleBillingResult()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from billing or the video stories, so the
        // view model sees each time the screen reappears.
        viewModel.onScreenShown()
    }

    @Composable
    override fun ScreenContent() {
        val state = viewModel.viewState.collectAsStateWithLifecycle()

        // Both branches get the same state and callbacks, so only the layout depends on the launch
        // mode.
        when (state.value.launchMode) {
            IntimateAgeIntroStoryLaunchMode.FullScreen -> {
                IntimateAgeIntroStoriesScreen(
                    state = state.value,
                    onCloseClicked = viewModel::onCloseClicked,
                    onLearnMoreClicked = viewModel::onLearnMoreClicked,
                )
            }

            IntimateAgeIntroStoryLaunchMode.PopUp -> {
                IntimateAgeIntroStoriesPopUp(
                    state = state.value,
                    onCloseClicked = viewModel::onCloseClicked,
                    onLearnMoreClicked = viewModel::onLearnMoreClicked,
                )
            }
        }
    }

    private fun subscribeDialogResult() {
        // This key must match the one the dialog sends its result under. Any result for it,
        // whatever its bundle holds, calls onDontWantToFindOutClicked.
        setFragmentResultListener("IntimateAgeDontWantToFindOutDialog_RESULT_KEY") { _, _ ->
            viewModel.onDontWantToFindOutClicked()
        }
    }

}
