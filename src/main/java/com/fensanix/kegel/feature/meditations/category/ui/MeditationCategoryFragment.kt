/*
 * Shows one meditation category as a toolbar title over a list of meditation items, both filled
 * from the view model's category flow. A tap on an item does not navigate directly: it calls
 * openMeditation, and the view model answers through its event flow. A Meditation event goes to
 * the internal router and a Billing event to the external router. A billing-result subscription
 * calls continueAfterSuccessBilling so the view model can resume after a successful purchase.
 */
package com.fensanix.kegel.feature.meditations.category.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentMeditationCategoryBinding
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.meditations.category.presentation.MeditationCategoryViewModel
import com.fensanix.kegel.feature.meditations.category.presentation.model.NavigationEvent
import com.fensanix.kegel.feature.meditations.category.ui.adapter.getMeditationCategoryAdapter
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.external.MeditationExternalFeatureRouter
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationCategoryData
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import com.fensanix.kegel.framework.util.VerticalMarginDecorator
import com.fensanix.kegel.screens.course.sexology_practice.SexologyPracticesFragmentArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MeditationCategoryFragment :
    BaseFragment<FragmentMeditationCategoryBinding>(FragmentMeditationCategoryBinding::class.java) {
    /**
     * Only categoryId is read from these arguments, and it is passed to the view model factory
     * below.
     */
    private val args: SexologyPracticesFragmentArgs by navArgs()
    private val viewModel: MeditationCategoryViewModel by viewModel { parametersOf(args.categoryId) }
    private val router: MeditationsInternalRouter by injectRouterWithNavController()
    private val externalRouter: MeditationExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Built lazily on first access, in setupView, and shared with the category collector that
     * feeds it lists.
     */
    private val adapter: DelegatesAdapter<MeditationCategoryData> by lazy {
        DelegatesAdapter(
            getMeditationCategoryAdapter {
                // Passes the tapped item to the view model instead of navigating here; the
                // resulting event comes back through viewModel.event.
                viewModel.openMeditation(it)
            }
        )
    }


    override fun setupView() {
        super.setupView()
        binding.toolbar.setAutoSizeText(R.dimen.sp12, R.dimen.sp24, R.dimen.sp1)
        binding.toolbar.leftContainer.setDebounceClick {
            goBack()
        }
        binding.meditationRecyclerView.adapter = adapter
        // Decorations are added on every setupView call, with 8 and 4 passed through toDp for the
        // vertical and horizontal margins.
        binding.meditationRecyclerView.addItemDecoration(
            VerticalMarginDecorator(requireContext().toDp(8))
        )
        binding.meditationRecyclerView.addItemDecoration(
            HorizontalMarginDecorator(requireContext().toDp(4))
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each emission replaces both the toolbar title and the whole list with that category's
        // data.
        collectWhenStarted(viewModel.category) { category ->
            binding.toolbar.setShowText(category.headerTitle)
            adapter.submitList(category.dataList)
        }
        val event = viewModel.event
        val lifecycleOwner = viewLifecycleOwner
        // Uses the view lifecycle scope with flowWithLifecycle, so events are collected only while
        // the view is at least STARTED and collection ends with the view.
        lifecycleOwner.lifecycleScope.launch {
            event.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Exhaustive over the sealed NavigationEvent, so a new event subclass must get a
                // branch here.
                when (it) {
                    is NavigationEvent.Meditation -> {
                        router.navigate(
                            MeditationDestination.MeditationFromCategory(
                                it.meditationId
                            )
                        )
                    }

                    NavigationEvent.Billing -> {
                        externalRouter.openBilling()
                    }
                }
            }
        }
        // Called when the billing screen reports a result, letting the view model continue the
        // action that needed billing.
        subscribeOnBillingFragmentResult {
            viewModel.continueAfterSuccessBilling()
        }
    }
}
