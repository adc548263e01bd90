/*
 * Shows a progress badge whose text follows the view model's progress event flow, and makes the
 * whole root view open the in-progress destination through the internal router. setupView wires
 * the click and setupObservers starts the collection, and each first calls the BaseFragment
 * version.
 */
package com.fensanix.kegel.screens.in_progress.view

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentSexologyInProgressComponentBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination
import com.fensanix.kegel.screens.course.common.navigation.router.internal.SexologyInternalRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SexologyInProgressFragmentComponent : BaseFragment<FragmentSexologyInProgressComponentBinding>(
    FragmentSexologyInProgressComponentBinding::class.java
) {
    companion object {
        const val TAG = "SexologyInProgressFragment"
    }

    private val router: SexologyInternalRouter by injectRouterWithNavController()
    private val viewModel: SexologyInProgressComponentViewModel by viewModel()

    override var navbarState: NavBarState = NavBarState.Undefined
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    override fun setupView() {
        super.setupView()
        // The whole root view is the tap target, so a tap anywhere in this fragment leads to the
        // same destination.
        binding.root.setDebounceClick {
            router.navigate(SexologyDestination.SexologyInProgress)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each emitted value overwrites the badge text through toString, so the badge always shows
        // the latest emission.
        collectWhenStarted(viewModel.progressEvent) {
            binding.progressBadgeTV.text = it.toString()
        }
    }
}
