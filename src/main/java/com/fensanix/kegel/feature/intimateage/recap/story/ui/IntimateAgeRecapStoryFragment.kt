/*
 * Shows a timed story of recap slides. A Compose view draws either a loading background or the
 * current slide from the view model's state, while the inherited story machinery turns taps and
 * timer ticks into previous, next, pause, resume and end callbacks that go straight to the view
 * model. Each view state sets whether the poor-internet overlay is shown and whether the tap layer
 * accepts input, and progress states feed slide durations into the progress bar. Status bar insets
 * push the progress bar down, and the poor-internet analytics created in setupView is disposed in
 * onDestroyView.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui

import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentIntimateAgeRecapStoryBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.info.ui.BaseStoryFragment
import com.fensanix.kegel.feature.intimateage.common.analytics.PoorInternetIntimateAgeAnalyticsManager
import com.fensanix.kegel.feature.intimateage.common.analytics.initPoorInternetAnalytics
import com.fensanix.kegel.feature.intimateage.common.navigation.model.IntimateAgeDestination
import com.fensanix.kegel.feature.intimateage.common.navigation.router.internal.IntimateAgeInternalRouter
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.IntimateAgeRecapStoryViewModel
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryEvent
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryProgressState
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryScreenState
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStoryViewState
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.IntimateAgeRecapStoryScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapBackgroundLayer
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.views.animation.StoryProgressView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IntimateAgeRecapStoryFragment :
    BaseStoryFragment<FragmentIntimateAgeRecapStoryBinding>(FragmentIntimateAgeRecapStoryBinding::class.java, true) {

    /**
     * Assigned in setupPoorInternet during setupView, so onDestroyView relies on setupView having
     * run before it.
     */
    private lateinit var poorInternetAnalytics: PoorInternetIntimateAgeAnalyticsManager

    private val args by navArgs<IntimateAgeRecapStoryFragmentArgs>()

    /**
     * The story type from the navigation arguments is the view model's construction parameter.
     */
    private val viewModel by viewModel<IntimateAgeRecapStoryViewModel> { parametersOf(args.storyType) }

    private val internalRouter by injectRouterWithNavController<IntimateAgeInternalRouter>()

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * Base top margin in pixels, read only by the main-thread insets collector, which adds the
     * status bar height to it.
     */
    private val storyProgressViewTopMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.space24).toInt()
    }

    /**
     * Id and view that the base class uses as its tap layer and progress bar.
     */
    override val storyEventViewGroupId = R.id.intimateAgeRecapStoryEventsViewGroup

    override val storyProgressViewId: StoryProgressView
        get() = binding.intimateAgeRecapStoryProgressView

    /**
     * setupPoorInternet must run here so the lateinit analytics exists before onDestroyView
     * disposes it.
     */
    override fun setupView() {
        super.setupView()
        subscribeInsets()
        setupStoryEventsViewGroup()
        bindButtons()
        setupPoorInternet()
        setupComposeContent()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Collected only while STARTED; because viewState exposes value, it holds a current state
        // that is delivered again whenever collection restarts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    handleViewState(it)
                }
        }

        // Events that arrive while the view is below STARTED are not collected until it is started
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    handleEvent(it)
                }
        }
    }

    /**
     * Story callbacks from the base class are forwarded to the view model unchanged.
     */
    override fun onPauseCallback() {
        viewModel.onPause()
    }

    override fun onResumeCallback() {
        viewModel.onResume()
    }

    override fun onPreviousCallback() {
        viewModel.onPrevious()
    }

    override fun onNextCallback() {
        viewModel.onNext()
    }

    override fun onEndCallback() {
        viewModel.onEnd()
    }

    override fun onDestroyView() {
        // Disposed before the base class tears the view down.
        poorInternetAnalytics.dispose()
        super.onDestroyView()
    }

    private fun setupStoryEventsViewGroup() {
        // Runs once, before the first draw, so the close button already has its laid-out size and
        // screen position.
        OneShotPreDrawListener.add(binding.root) {
            val positionXY = IntArray(2)
            binding.intimateAgeRecapStoryCloseButton.getLocationOnScreen(positionXY)
            // Passes the button's bottom-right corner in screen coordinates to the base class,
            // e.g. a 48 by 48 button at (300, 40) gives (348, 88).
            setNotHandleCoordinates(
                positionXY[0].toFloat() + binding.intimateAgeRecapStoryCloseButton.width to positionXY[1].toFloat() + binding.intimateAgeRecapStoryCloseButton.height,
            )
        }
    }

    private fun bindButtons() {
        binding.intimateAgeRecapStoryCloseButton.onClick {
            viewModel.onClose()
        }
    }

    private fun setupPoorInternet() {
        val poorInternetView = binding.intimateAgeRecapStoryPoorInternetView
        poorInternetAnalytics = initPoorInternetAnalytics(poorInternetView, PoorInternet.IntimateAgeSource.RecapStory)

        // Retry asks the view model to reload and restarts the poor-internet timer.
        poorInternetView.setOnRetryClickListener {
            viewModel.onRetryClicked()
            poorInternetView.showPoorInternetWithTimer()
        }

        // The timer starts at once only if the state is still Loading when the view is built.
        if (viewModel.viewState.value.screenState is IntimateAgeRecapStoryScreenState.Loading) {
            poorInternetView.showPoorInternetWithTimer()
        }
    }

    private fun setupComposeContent() {
        binding.intimateAgeRecapContentComposeView.setContent {
            // Recomposes whenever the screen state changes: Loading shows a static background,
            // Ready shows the current slide.
            when (val screenState = viewModel.viewState.collectAsStateWithLifecycle().value.screenState) {
                IntimateAgeRecapStoryScreenState.Loading -> {
                    IntimateAgeRecapBackgroundLayer(R.drawable.img_intimate_age_recap_story_training)
                }

                is IntimateAgeRecapStoryScreenState.Ready -> {
                    IntimateAgeRecapStoryScreen(
                        screenState.currentSlide,
                    )
                }
            }
        }
    }

    private fun handleViewState(state: IntimateAgeRecapStoryViewState) {
        handleScreenState(state.screenState)
        handleProgressState(state.progressState)
    }

    private fun handleScreenState(screenState: IntimateAgeRecapStoryScreenState) {
        val poorInternetView = binding.intimateAgeRecapStoryPoorInternetView
        val storyEventsViewGroup = binding.intimateAgeRecapStoryEventsViewGroup

        // While loading, the overlay is visible and the tap layer ignores input, so no slide
        // navigation happens before slides exist; Ready hides the overlay and enables taps again.
        when (screenState) {
            IntimateAgeRecapStoryScreenState.Loading -> {
                poorInternetView.isVisible = true
                storyEventsViewGroup.setCanHandle(false)
            }

            is IntimateAgeRecapStoryScreenState.Ready -> {
                poorInternetView.hidePoorInternet()
                poorInternetView.isVisible = false
                storyEventsViewGroup.setCanHandle(true)
            }
        }
    }

    private fun handleProgressState(progressState: IntimateAgeRecapStoryProgressState) {
        // Initial only sets durations, Start sets them and starts the bar, Finished pauses the
        // progress manager, and every other state leaves the bar as it is.
        when (progressState) {
            is IntimateAgeRecapStoryProgressState.Initial -> setTimes(progressState.durationList)
            IntimateAgeRecapStoryProgressState.Finished -> storyProgressManager.pause()
            IntimateAgeRecapStoryProgressState.Next,
            IntimateAgeRecapStoryProgressState.Previous,
            IntimateAgeRecapStoryProgressState.Resumed,
            IntimateAgeRecapStoryProgressState.Paused,
            IntimateAgeRecapStoryProgressState.NoChanges,
            -> Unit

            is IntimateAgeRecapStoryProgressState.Start -> initProgressAndStart(progressState.durationList)
        }
    }

    private fun handleEvent(event: IntimateAgeRecapStoryEvent) {
        when (event) {
            // Close is the only event, and it navigates through the internal router.
            IntimateAgeRecapStoryEvent.Close -> internalRouter.navigate(IntimateAgeDestination.CloseRecapStory)
        }
    }

    /**
     * The durations must be set before startProgress so the bar runs on the new timings.
     */
    private fun initProgressAndStart(durationList: List<Long>) {
        setTimes(durationList)
        startProgress(true)
    }

    private fun subscribeInsets() {
        viewLifecycleOwner.lifecycleScope.launch {
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect {
                    binding.intimateAgeRecapStoryProgressView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // For example, a 60 px base margin with a 72 px status bar gives a top
                        // margin of 132 px.
                        topMargin = storyProgressViewTopMargin + it.statusBar.height
                    }
                }
        }
    }
}
