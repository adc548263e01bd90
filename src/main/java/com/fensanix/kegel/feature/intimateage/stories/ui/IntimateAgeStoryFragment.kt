/*
 * Shows the intimate-age intro story on top of the shared story video screen and turns the view
 * model's navigation events into screen changes. Finish, close and back presses are all forwarded
 * to the view model, which decides the outcome. The fragment only acts when an event arrives on
 * navigationEvent. Poor-internet analytics is created with the view in setupView and disposed in
 * onDestroyView, so those two calls stay paired for each view.
 */
package com.fensanix.kegel.feature.intimateage.stories.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseStoryVideoFragment
import com.fensanix.kegel.feature.intimateage.common.analytics.PoorInternetIntimateAgeAnalyticsManager
import com.fensanix.kegel.feature.intimateage.common.analytics.initPoorInternetAnalytics
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.stories.presentation.IntimateAgeStoryViewModel
import com.fensanix.kegel.feature.intimateage.stories.presentation.model.IntimateAgeStoryEvent
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class IntimateAgeStoryFragment : BaseStoryVideoFragment() {

    override val finishButtonTextRes: Int = R.string.find_PC_main_button

    private val args: IntimateAgeStoryFragmentArgs by navArgs()
    /**
     * The nav arguments source and origin are passed in this order as the view model's creation
     * parameters, so the arguments must be readable when the view model is first accessed.
     */
    private val viewModel: IntimateAgeStoryViewModel by viewModel(
        parameters = { parametersOf(args.source, args.origin) }
    )

    private val internalRouter: IntimateAgeInternalRouter by injectRouterWithNavController()
    private val externalRouter: IntimateAgeExternalFeatureRouter by injectRouterWithNavController()

    /**
     * The strategy is looked up by its named qualifier, so this string must match the name it is
     * registered under in Koin.
     */
    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(
        named("INTIMATE_AGE_STORY_VIDEO_STRATEGY")
    )

    override val viewModelQualifier: String
        get() = "INTIMATE_AGE_STORY_VIEW_MODEL"
    override val canShowToggleSound = false

    /**
     * Assigned in setupView and disposed in onDestroyView. Reading it before setupView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var poorInternetAnalytics: PoorInternetIntimateAgeAnalyticsManager

    override fun setupView() {
        super.setupView()
        // This is set after super.setupView(), so the base setup cannot leave the close icon
        // hidden.
        binding.closeImageView.visibility = View.VISIBLE
        // Binds the poor-internet view to analytics tagged with the IntroStory source and keeps
        // the returned manager for disposal.
        poorInternetAnalytics = initPoorInternetAnalytics(
            binding.poorInternetView,
            PoorInternet.IntimateAgeSource.IntroStory
        )
    }

    override fun onDestroyView() {
        // This is disposed before super.onDestroyView() runs, while the view it was attached to
        // still exists.
        poorInternetAnalytics.dispose()
        super.onDestroyView()
    }

    /**
     * Finish, close and back never navigate directly. Each one asks the view model, and its answer
     * comes back as a navigationEvent.
     */
    override fun finish() = viewModel.finish()

    override fun close() = viewModel.close()

    /**
     * Back is treated exactly like close. The callback is not disabled here, so repeated presses
     * keep reaching the view model.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) = viewModel.close()

    override fun setupObservers() {
        super.setupObservers()
        // Collection is bound to the view lifecycle and runs only while the view is at least
        // STARTED, so no navigation is attempted while stopped or after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        // Opens the intro quiz with the same source this story was started with.
                        IntimateAgeStoryEvent.OpenQuiz -> internalRouter.navigate(
                            IntimateAgeDestination.IntroQuiz(
                                args.source,
                                true
                            )
                        )

                        IntimateAgeStoryEvent.Close -> {
                            internalRouter.navigate(
                                IntimateAgeDestination.CloseIntimateAge
                            )
                        }

                        IntimateAgeStoryEvent.ReturnToEntryScreen -> {
                            // Leaves the feature through the external router rather than the
                            // internal one.
                            externalRouter.returnToEntryScreen()
                        }

                        IntimateAgeStoryEvent.ReturnToMain -> {
                            // Pops one step up this fragment's own nav controller instead of using
                            // either router.
                            findNavController().navigateUp()
                        }
                    }
                }
        }
    }
}
