/*
 * Shows the fitness landing as one RecyclerView whose sections come from the view model's state,
 * and reports scroll progress back to it. setupView wires the list and buttons. setupObservers
 * starts two collections on the view lifecycle: one merges view states and navigation events and
 * is given the fragment so they can reach handleViewState and handleNavigationEvent, and the other
 * feeds window insets, with the binding, to an insets collection. The navigation source read from
 * the arguments both parameterises the view model and decides where Close leads. Video players
 * held by the shared VideoItemBinder are released when the binding is cleaned up.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import android.util.TypedValue
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentFitnessLandingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.external.FitnessExternalFeatureRouter
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.landing.presentation.FitnessLandingViewModel
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingViewState
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingDiscoverAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingEasyBusyAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingGoodFlowAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingHowItWorksAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingIncreaseAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingPerformAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingSingleVideoAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLandingWelcomeAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLinedCombineTextAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getFitnessLinedTextTrustedSourcesAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getProfessionalCoachFitnessAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.getScienceBehindFitnessAdapter
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key under which the arguments hold the FitnessLandingNavigationSource, read back as a
 * Serializable.
 */
private const val ARG_SOURCE = "source"
/**
 * Text size for both lined-text sections in sp; it is converted to pixels once, when the adapter
 * is built.
 */
private const val LINED_TEXT_SIZE_SP = 18f

/**
 * The fitness landing: a scrolling story about the fitness addon, opened from the plan (with a
 * continue button into the fitness main screen) or from the fitness main screen's info button.
 */
class FitnessLandingFragment : BaseFitnessScopeFragment<FragmentFitnessLandingBinding>(
    FragmentFitnessLandingBinding::class.java,
) {

    private val source: FitnessLandingNavigationSource by lazy(LazyThreadSafetyMode.NONE) {
        // The non-null cast fails if the key is missing or holds another type, so the arguments
        // must carry a source before this is first read.
        FitnessLandingNavArgsProvider(this)().getSerializable(ARG_SOURCE) as FitnessLandingNavigationSource
    }

    /**
     * The source is the view model's parameter, so creating the view model forces source to be
     * read.
     */
    private val viewModel: FitnessLandingViewModel by viewModel { parametersOf(source) }
    private val router: FitnessInternalRouter by injectRouterWithNavController()
    private val externalRouter: FitnessExternalFeatureRouter by injectRouterWithNavController()
    private val videoItemBinder: VideoItemBinder by inject()
    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * A fragment field, so the same adapter is reused when the view is recreated. The six video
     * sections share one videoItemBinder, which is why one releaseAll covers them all.
     */
    private val landingAdapter: DelegatesAdapter<FitnessLandingUIItem> by lazy(LazyThreadSafetyMode.NONE) {
        // Example: 18 sp at a scaled density of 2.0 gives 36 pixels.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, LINED_TEXT_SIZE_SP, resources.displayMetrics
        )
        DelegatesAdapter(
            getFitnessLandingWelcomeAdapter(videoItemBinder),
            getFitnessLinedCombineTextAdapter(textSize),
            getFitnessLandingEasyBusyAdapter(),
            getFitnessLandingGoodFlowAdapter(),
            getFitnessLandingDiscoverAdapter(videoItemBinder),
            getFitnessLandingHowItWorksAdapter(videoItemBinder),
            getFitnessLandingIncreaseAdapter(videoItemBinder),
            getScienceBehindFitnessAdapter(),
            getFitnessLinedTextTrustedSourcesAdapter(textSize),
            getFitnessLandingPerformAdapter(),
            getProfessionalCoachFitnessAdapter(videoItemBinder),
            getFitnessLandingSingleVideoAdapter(videoItemBinder),
        )
    }

    override fun setupView() {
        super.setupView()
        with(binding.landingRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = landingAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The cast holds because the layout manager set just above is a
                    // LinearLayoutManager.
                    val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Sent on every scroll callback, so the view model receives the same position
                    // many times during one scroll.
                    viewModel.updateViewedItemPosition(lastVisible)
                    // The continue button appears once the reader has reached the end.
                    if (!recyclerView.canScrollVertically(1)) viewModel.showContinueButton()
                }
            })
        }
        // Clicks only notify the view model; the navigation comes back as an event handled in
        // handleNavigationEvent.
        binding.landingCloseButton.onClick { viewModel.onCloseClicked() }
        binding.landingContinueBtn.onClick { viewModel.onContinueClicked() }
        // Sent each time setupView runs.
        viewModel.sendScreenShownEvent()
    }

    override fun setupObservers() {
        super.setupObservers()
        val owner = viewLifecycleOwner
        // Both collections run in the view lifecycle's scope, so they end when the view is
        // destroyed. States and events share one merged flow and therefore one collector.
        owner.lifecycleScope.launch {
            FitnessLandingObserversCollection(
                flow = merge(viewModel.viewState, viewModel.event),
                lifecycleOwner = owner,
                minActiveState = Lifecycle.State.STARTED,
                fragment = this@FitnessLandingFragment,
            )()
        }
        // Insets are collected from CREATED rather than STARTED, so they keep being applied while
        // the fragment is stopped.
        owner.lifecycleScope.launch {
            FitnessLandingInsetsCollection(
                flow = insetsSubscriber.insets,
                lifecycleOwner = owner,
                minActiveState = Lifecycle.State.CREATED,
                binding = binding,
            )()
        }
    }

    /**
     * Sets the list and the continue button's visibility from the same state, so the two always
     * match the latest state.
     */
    internal fun handleViewState(viewState: FitnessLandingViewState) {
        landingAdapter.submitList(viewState.dataList)
        binding.landingContinueBtn.isVisible = viewState.isContinueButtonVisible
    }

    internal fun handleNavigationEvent(event: FitnessLandingViewModel.NavigationEvent) {
        when (event) {
            // Continue leads to the main screen whatever the source.
            FitnessLandingViewModel.NavigationEvent.Continue ->
                router.navigate(FitnessDestination.MainScreenFromLanding)

            // From the plan, Close leaves the whole fitness flow through the external router; from
            // fitness info, it returns to the fitness main screen.
            FitnessLandingViewModel.NavigationEvent.Close -> when (source) {
                FitnessLandingNavigationSource.Plan -> externalRouter.closeFitnessFlow()
                FitnessLandingNavigationSource.FitnessInfo ->
                    router.navigate(FitnessDestination.BackToFitnessMainScreen)
            }
        }
    }

    override fun onBindingCleanedUp(binding: FragmentFitnessLandingBinding) {
        super.onBindingCleanedUp(binding)
        // Runs when the binding is cleared; the players of all video sections are freed here even
        // though the adapter itself is kept.
        videoItemBinder.releaseAll()
    }
}
