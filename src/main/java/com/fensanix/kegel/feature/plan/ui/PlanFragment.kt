/*
 * Shows the plan screen as a list whose content comes from a view model shared with the host
 * activity, and turns that model's events into navigation or scrolling. setupView sets status-bar
 * padding, attaches the adapter and installs a debug hook. setupObservers then collects view state
 * and events in separate coroutines. Adapter callbacks call view model methods directly. The
 * router is driven only by collected events and by the debug hook's openCheat.
 */
package com.fensanix.kegel.feature.plan.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentPlanBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.plan.common.navigation.router.external.PlanExternalFeatureRouter
import com.fensanix.kegel.feature.plan.presentation.PlanViewModel
import com.fensanix.kegel.feature.plan.presentation.model.PlanEvent
import com.fensanix.kegel.feature.plan.presentation.model.PlanViewState
import com.fensanix.kegel.feature.plan.ui.adapter.PlanAdapter
import com.fensanix.kegel.feature.plan.ui.debug.PlanDebugInitializerImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.launch

class PlanFragment : BaseFragment<FragmentPlanBinding>(FragmentPlanBinding::class.java) {

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's view
     * being destroyed and recreated.
     */
    private val viewModel: PlanViewModel by activityViewModel()
    private val externalRouter: PlanExternalFeatureRouter by injectRouterWithNavController()
    override val navbarState: NavBarState = NavBarState.Visible
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None
    private val insetsSubscriber: InsetsSubscriber by inject()
    /**
     * Created once per fragment instance on first access from the main thread, so it is reused and
     * reattached when the view is recreated.
     */
    private val planAdapter: PlanAdapter by lazy(LazyThreadSafetyMode.NONE) {
        with(viewModel) {
            PlanAdapter(
                ::startSignIn,
                ::startSignUp,
                ::openKegelTraining,
                ::openMeditations,
                ::openStretching,
                ::openFitness,
                ::openIntimateAge
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment returns from the back stack.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        setupAdapter()
        with(PlanDebugInitializerImpl()) {
            initialise(binding.root, externalRouter::openCheat)
        }
    }

    private fun subscribeInsets() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected while the view is at least CREATED, so padding is applied before the
            // screen is started.
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { insets ->
                    binding.planRecyclerView.updatePadding(top = insets.statusBar.height)
                }
        }
    }

    private fun setupAdapter() {
        binding.planRecyclerView.apply {
            adapter = planAdapter
            // With no item animator, list updates replace rows without change animations.
            itemAnimator = null
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::handleViewState)
        }
        // Events are collected in their own coroutine, so a slow state update never delays
        // navigation. Both collections pause below STARTED and resume on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::handleEvent)
        }
    }

    // region handlers

    @VisibleForTesting
    fun handleViewState(state: PlanViewState) = with(state) {
        planAdapter.submitList(items)
    }

    @VisibleForTesting
    fun handleEvent(event: PlanEvent) {
        // Sign-in and sign-up map to differently named router methods; every other case is
        // one-to-one apart from ScrollToTop.
        when (event) {
            PlanEvent.OpenSignInWith -> externalRouter.openSignInWith()
            PlanEvent.OpenChooseRegisterType -> externalRouter.openChooseRegisterType()
            PlanEvent.OpenKegelTraining -> externalRouter.openKegelTraining()
            PlanEvent.OpenMeditations -> externalRouter.openMeditations()
            PlanEvent.OpenStretching -> externalRouter.openStretchingMain()
            PlanEvent.OpenFitness -> externalRouter.openFitness()
            PlanEvent.OpenIntimateAge -> externalRouter.openIntimateAge()
            // Posting defers the scroll until after pending layout, such as one triggered by a
            // just-submitted list, so position 0 exists when scrolling starts.
            PlanEvent.ScrollToTop -> binding.planRecyclerView.post {
                binding.planRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    // endregion
}
